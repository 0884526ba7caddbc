/*
 * Creates LiveRoomInfoPresenter objects for Dagger from a members injector and providers for
 * Activity and HttpApi. get() constructs a presenter, injects its members and returns it, while
 * create wraps the constructor.
 */
package com.norroza.secret_chat.live.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LiveRoomInfoPresenter_Factory implements Factory<LiveRoomInfoPresenter> {
  private final MembersInjector<LiveRoomInfoPresenter> liveRoomInfoPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LiveRoomInfoPresenter_Factory(
      MembersInjector<LiveRoomInfoPresenter> liveRoomInfoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.liveRoomInfoPresenterMembersInjector = liveRoomInfoPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LiveRoomInfoPresenter get() {
    // Every get() builds a distinct presenter with freshly provided Activity and HttpApi, so
    // callers never share one through this factory. Member injection happens after the
    // constructor, so injected members are unset while it runs.
    return MembersInjectors.injectMembers(
        liveRoomInfoPresenterMembersInjector,
        new LiveRoomInfoPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<LiveRoomInfoPresenter> create(
      MembersInjector<LiveRoomInfoPresenter> liveRoomInfoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LiveRoomInfoPresenter_Factory(
        liveRoomInfoPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
