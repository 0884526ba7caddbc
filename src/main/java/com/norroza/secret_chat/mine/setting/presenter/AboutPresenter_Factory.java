/*
 * Dagger factory for AboutPresenter. Each get() takes an Activity and an HttpApi from their
 * providers, passes them to the @Inject constructor, and then runs the members injector on the new
 * instance before returning it. create is a static shortcut for the constructor with the same
 * three arguments.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
    /**
     * Runs after construction to fill any injected fields or methods on the presenter.
     */
    private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public AboutPresenter_Factory(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.aboutPresenterMembersInjector = membersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public AboutPresenter get() {
        // No instance is cached: every get() builds a new presenter.
        return MembersInjectors
                .injectMembers(aboutPresenterMembersInjector,
                        new AboutPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<AboutPresenter> create(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new AboutPresenter_Factory(membersInjector, mContextProvider, mHttpApiProvider);
    }
}
