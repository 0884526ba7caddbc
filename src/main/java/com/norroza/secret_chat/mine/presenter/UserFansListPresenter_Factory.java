/*
 * Creates UserFansListPresenter objects for dependency injection. It holds two providers and a
 * members injector. get() resolves the Activity and HttpApi providers, constructs the presenter
 * with them, and then applies the members injector to it. The static create() simply wraps the
 * same three arguments in a new factory.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFansListPresenter_Factory implements Factory<UserFansListPresenter> {
    private final MembersInjector<UserFansListPresenter> userFansListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserFansListPresenter_Factory(MembersInjector<UserFansListPresenter> userFansListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userFansListPresenterMembersInjector = userFansListPresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserFansListPresenter get() {
        // The providers are queried and a presenter is built on every call, so two calls yield two
        // separate instances. Member injection happens after the constructor has returned.
        return MembersInjectors.injectMembers(userFansListPresenterMembersInjector, new UserFansListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserFansListPresenter> create(MembersInjector<UserFansListPresenter> userFansListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        return new UserFansListPresenter_Factory(userFansListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
    }
}
