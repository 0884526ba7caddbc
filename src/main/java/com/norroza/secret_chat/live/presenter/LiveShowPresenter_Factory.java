/*
 * Creates LiveShowPresenter instances for dependency injection. get() pulls an Activity and an
 * HttpApi from the two providers, passes them to the constructor, then runs the members injector
 * on the new object and returns it, so each call builds a fresh presenter. create() is the static
 * way to build the factory from the same three collaborators.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveShowPresenter_Factory implements Factory<LiveShowPresenter> {
    private final MembersInjector<LiveShowPresenter> liveShowPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public LiveShowPresenter_Factory(
            MembersInjector<LiveShowPresenter> liveShowPresenterMembersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        this.liveShowPresenterMembersInjector = liveShowPresenterMembersInjector;

        this.mContextProvider = mContextProvider;

        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public LiveShowPresenter get() {
        // Constructor injection runs first and member injection after it, so injected members are
        // set only once the base class already holds its context and HttpApi.
        return MembersInjectors.injectMembers(
                liveShowPresenterMembersInjector,
                new LiveShowPresenter(
                        mContextProvider.get(),
                        mHttpApiProvider.get()));
    }

    public static Factory<LiveShowPresenter> create(
            MembersInjector<LiveShowPresenter> liveShowPresenterMembersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new LiveShowPresenter_Factory(
                liveShowPresenterMembersInjector,
                mContextProvider,
                mHttpApiProvider);
    }
}
