/*
 * Supplies UserBuyRedWomanServicePresenter objects to the dependency graph. It holds a members
 * injector plus providers for the Activity and the HttpApi. On each call, get() asks each provider
 * for a value, constructs a new presenter with those values and applies the members injector
 * before returning it, so callers never share an instance through this factory. create() wraps the
 * constructor for use by the wiring code.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserBuyRedWomanServicePresenter_Factory
        implements Factory<UserBuyRedWomanServicePresenter> {
    private final MembersInjector<UserBuyRedWomanServicePresenter>
    userBuyRedWomanServicePresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserBuyRedWomanServicePresenter_Factory(
            MembersInjector<UserBuyRedWomanServicePresenter>
                    userBuyRedWomanServicePresenterMembersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        this.userBuyRedWomanServicePresenterMembersInjector =
                userBuyRedWomanServicePresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserBuyRedWomanServicePresenter get() {
        // The providers are queried inside get() rather than when the factory is built, so each
        // presenter receives whatever instances the providers yield at that moment.
        return MembersInjectors.injectMembers(
                userBuyRedWomanServicePresenterMembersInjector,
                new UserBuyRedWomanServicePresenter(
                        mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserBuyRedWomanServicePresenter> create(
            MembersInjector<UserBuyRedWomanServicePresenter>
                    userBuyRedWomanServicePresenterMembersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new UserBuyRedWomanServicePresenter_Factory(
                userBuyRedWomanServicePresenterMembersInjector,
                mContextProvider,
                mHttpApiProvider);
    }
}
