/*
 * Supplies UserFocusListPresenter instances for dependency injection. get() obtains an Activity
 * and an HttpApi from the stored providers and builds the presenter from them. It then lets the
 * members injector fill in any injected members before returning it. create() is a static
 * equivalent of calling the constructor with the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFocusListPresenter_Factory implements Factory<UserFocusListPresenter> {
    private final MembersInjector<UserFocusListPresenter> userFocusListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserFocusListPresenter_Factory(MembersInjector<UserFocusListPresenter> userFocusListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userFocusListPresenterMembersInjector = userFocusListPresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserFocusListPresenter get() {
        // A fresh presenter is built on each call and both providers are asked again each time.
        // The members injector runs after construction, so members it sets are unavailable inside
        // the constructor.
        return MembersInjectors.injectMembers(userFocusListPresenterMembersInjector, new UserFocusListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserFocusListPresenter> create(MembersInjector<UserFocusListPresenter> userFocusListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        return new UserFocusListPresenter_Factory(userFocusListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
    }
}
