/*
 * Builds UserDynamicsListPresenter instances on demand for dependency injection. get() pulls an
 * Activity and an HttpApi from the two providers and passes them to the presenter's constructor.
 * It then runs the members injector over the new object before returning it. create() is a static
 * shortcut that wraps the same three arguments in a new factory.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDynamicsListPresenter_Factory implements Factory<UserDynamicsListPresenter> {
    private final MembersInjector<UserDynamicsListPresenter> userDynamicsListPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public UserDynamicsListPresenter_Factory(MembersInjector<UserDynamicsListPresenter> userDynamicsListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.userDynamicsListPresenterMembersInjector = userDynamicsListPresenterMembersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public UserDynamicsListPresenter get() {
        // Every call constructs a new presenter and queries both providers again, so nothing is
        // cached here. The members injector runs only after construction, so anything it sets is
        // not yet present while the constructor executes.
        return MembersInjectors.injectMembers(userDynamicsListPresenterMembersInjector, new UserDynamicsListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<UserDynamicsListPresenter> create(MembersInjector<UserDynamicsListPresenter> userDynamicsListPresenterMembersInjector, Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        return new UserDynamicsListPresenter_Factory(userDynamicsListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
    }
}
