/*
 * Creates FriendListPresenter instances for Dagger. get() builds a new presenter from the Activity
 * and HttpApi providers on every call, then applies the members injector to it and returns it.
 * create() simply wraps the three dependencies in a new factory, and the providers are not called
 * until get() runs.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendListPresenter_Factory implements Factory<FriendListPresenter> {
  private final MembersInjector<FriendListPresenter> friendListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public FriendListPresenter_Factory(
      MembersInjector<FriendListPresenter> friendListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.friendListPresenterMembersInjector = friendListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public FriendListPresenter get() {
    // Construction comes before member injection, so injected members are set on an object whose
    // constructor has already finished, and that object is what get() returns.
    return MembersInjectors.injectMembers(
        friendListPresenterMembersInjector,
        new FriendListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<FriendListPresenter> create(
      MembersInjector<FriendListPresenter> friendListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new FriendListPresenter_Factory(
        friendListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
