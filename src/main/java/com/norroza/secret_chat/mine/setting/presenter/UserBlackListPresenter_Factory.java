/*
 * Dagger factory for UserBlackListPresenter. Each get() asks the two providers for an Activity and
 * an HttpApi, constructs the presenter through its @Inject constructor, and then passes it through
 * the members injector, which returns the same instance. The static create builds the factory from
 * the same three dependencies.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserBlackListPresenter_Factory implements Factory<UserBlackListPresenter> {
    /**
     * Applied to each new presenter after construction to fill any injected fields or methods.
     */
    private final MembersInjector<UserBlackListPresenter> userBlackListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserBlackListPresenter_Factory(
            MembersInjector<UserBlackListPresenter> membersInjector,
            Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userBlackListPresenterMembersInjector = membersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserBlackListPresenter get() {
        // Every call yields a new presenter; the factory keeps no instance.
        return MembersInjectors
                .injectMembers(userBlackListPresenterMembersInjector,
                        new UserBlackListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserBlackListPresenter> create(
            MembersInjector<UserBlackListPresenter> membersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new UserBlackListPresenter_Factory(membersInjector, mContextProvider, mHttpApiProvider);
    }
}
