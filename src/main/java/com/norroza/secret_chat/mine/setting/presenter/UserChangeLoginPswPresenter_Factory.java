/*
 * Dagger factory for UserChangeLoginPswPresenter. Each get() takes an Activity and an HttpApi from
 * their providers and passes them to the @Inject constructor. It then runs the members injector on
 * the new presenter and returns it. The static create assembles the factory from the same three
 * dependencies.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeLoginPswPresenter_Factory implements Factory<UserChangeLoginPswPresenter> {
    /**
     * Applied to each freshly built presenter to fill any injected fields or methods.
     */
    private final MembersInjector<UserChangeLoginPswPresenter> userChangeLoginPswPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserChangeLoginPswPresenter_Factory(
            MembersInjector<UserChangeLoginPswPresenter> membersInjector,
            Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userChangeLoginPswPresenterMembersInjector = membersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserChangeLoginPswPresenter get() {
        // Nothing is cached, so each call constructs and injects a separate presenter.
        return MembersInjectors.injectMembers(userChangeLoginPswPresenterMembersInjector, new UserChangeLoginPswPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserChangeLoginPswPresenter> create(
            MembersInjector<UserChangeLoginPswPresenter> membersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new UserChangeLoginPswPresenter_Factory(membersInjector, mContextProvider, mHttpApiProvider);
    }
}
