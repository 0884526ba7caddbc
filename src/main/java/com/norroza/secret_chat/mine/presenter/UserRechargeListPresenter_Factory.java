/*
 * Builds UserRechargeListPresenter instances for dependency injection. get() takes an Activity and
 * an HttpApi from the two providers and constructs the presenter with them. It then runs the
 * members injector over the new presenter before returning it. create() is a static shortcut to
 * the constructor.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRechargeListPresenter_Factory implements Factory<UserRechargeListPresenter> {
    private final MembersInjector<UserRechargeListPresenter> userRechargeListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserRechargeListPresenter_Factory(MembersInjector<UserRechargeListPresenter> userRechargeListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userRechargeListPresenterMembersInjector = userRechargeListPresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserRechargeListPresenter get() {
        // Each call yields a new presenter built from freshly resolved providers. The members
        // injector runs only once construction has finished, so anything it sets is missing inside
        // the constructor.
        return MembersInjectors.injectMembers(userRechargeListPresenterMembersInjector, new UserRechargeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserRechargeListPresenter> create(MembersInjector<UserRechargeListPresenter> userRechargeListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        return new UserRechargeListPresenter_Factory(userRechargeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
    }
}
