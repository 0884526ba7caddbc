/*
 * Produces UserHomePageDynamicsListPresenter instances for dependency injection. get() resolves
 * the Activity and HttpApi providers and constructs the presenter with those values. The members
 * injector is then applied to the new object before it is returned. create() is a static helper
 * that wraps the same three arguments in a new factory instance.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserHomePageDynamicsListPresenter_Factory implements Factory<UserHomePageDynamicsListPresenter> {
    private final MembersInjector<UserHomePageDynamicsListPresenter> userHomePageDynamicsListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserHomePageDynamicsListPresenter_Factory(MembersInjector<UserHomePageDynamicsListPresenter> userHomePageDynamicsListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userHomePageDynamicsListPresenterMembersInjector = userHomePageDynamicsListPresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserHomePageDynamicsListPresenter get() {
        // Each call creates a new presenter and resolves both providers again, so no instance is
        // shared between calls. Member injection happens only after the constructor has finished.
        return MembersInjectors.injectMembers(userHomePageDynamicsListPresenterMembersInjector, new UserHomePageDynamicsListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserHomePageDynamicsListPresenter> create(MembersInjector<UserHomePageDynamicsListPresenter> userHomePageDynamicsListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        return new UserHomePageDynamicsListPresenter_Factory(userHomePageDynamicsListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
    }
}
