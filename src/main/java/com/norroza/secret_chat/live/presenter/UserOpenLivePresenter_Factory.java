/*
 * Creates UserOpenLivePresenter instances for Dagger. get() takes an Activity and an HttpApi from
 * their providers, constructs the presenter, and then runs the members injector on it. create
 * wraps the three dependencies in a new factory.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserOpenLivePresenter_Factory implements Factory<UserOpenLivePresenter> {

    private final MembersInjector<UserOpenLivePresenter> userOpenLivePresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserOpenLivePresenter_Factory(MembersInjector<UserOpenLivePresenter>
                                                 userOpenLivePresenterMembersInjector,
                                         Provider<Activity> mContextProvider,
                                         Provider<HttpApi> mHttpApiProvider) {
        this.userOpenLivePresenterMembersInjector = userOpenLivePresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserOpenLivePresenter get() {
        // Each get() call builds a new presenter from fresh provider values. Nothing is cached in
        // this factory.
        return MembersInjectors.injectMembers(userOpenLivePresenterMembersInjector,
                new UserOpenLivePresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserOpenLivePresenter> create
            (MembersInjector<UserOpenLivePresenter> userOpenLivePresenterMembersInjector,
                                         Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
                return new UserOpenLivePresenter_Factory(userOpenLivePresenterMembersInjector,
                        mContextProvider, mHttpApiProvider);
    }
}
