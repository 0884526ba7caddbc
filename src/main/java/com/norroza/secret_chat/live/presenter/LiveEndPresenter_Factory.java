/*
 * Builds LiveEndPresenter instances for Dagger from a members injector and providers for Activity
 * and HttpApi. get() takes one value from each provider, calls the presenter constructor, then
 * runs the members injector on the new object before returning it. create is a static shortcut for
 * the constructor.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LiveEndPresenter_Factory implements Factory<LiveEndPresenter> {
  private final MembersInjector<LiveEndPresenter> liveEndPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LiveEndPresenter_Factory(
      MembersInjector<LiveEndPresenter> liveEndPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.liveEndPresenterMembersInjector = liveEndPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LiveEndPresenter get() {
    // Each call makes a new presenter and asks both providers again, so nothing is cached here.
    // Member injection runs only after the constructor returns.
    return MembersInjectors.injectMembers(
        liveEndPresenterMembersInjector,
        new LiveEndPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<LiveEndPresenter> create(
      MembersInjector<LiveEndPresenter> liveEndPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LiveEndPresenter_Factory(
        liveEndPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
