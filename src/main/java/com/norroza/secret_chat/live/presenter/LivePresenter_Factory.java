/*
 * Supplies LivePresenter instances for Dagger. The constructor stores a members injector and
 * providers for Activity and HttpApi, and get() combines them into a new presenter.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> livePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LivePresenter_Factory(
      MembersInjector<LivePresenter> livePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.livePresenterMembersInjector = livePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LivePresenter get() {
    // Each call creates a separate LivePresenter with values taken fresh from both providers. The
    // members injector runs on it only after construction.
    return MembersInjectors.injectMembers(
        livePresenterMembersInjector,
        new LivePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut that returns the same kind of object the constructor builds.
   */
  public static Factory<LivePresenter> create(
      MembersInjector<LivePresenter> livePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LivePresenter_Factory(
        livePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
