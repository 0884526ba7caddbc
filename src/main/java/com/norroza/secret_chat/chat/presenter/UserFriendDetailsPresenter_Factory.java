/*
 * Dagger factory for UserFriendDetailsPresenter. get() takes an Activity and an HttpApi from the
 * providers, calls the @Inject constructor, and then runs the members injector on the result
 * before returning it. Every call builds a new presenter, and create is a static wrapper around
 * the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFriendDetailsPresenter_Factory implements Factory<UserFriendDetailsPresenter> {
  /**
   * Runs after the constructor on each new presenter to fill any injected members.
   */
  private final MembersInjector<UserFriendDetailsPresenter> userFriendDetailsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserFriendDetailsPresenter_Factory(
      MembersInjector<UserFriendDetailsPresenter> userFriendDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userFriendDetailsPresenterMembersInjector = userFriendDetailsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserFriendDetailsPresenter get() {
    // The providers are queried on each get(), so their scoping decides whether instances share
    // one Activity and HttpApi.
    return MembersInjectors.injectMembers(
        userFriendDetailsPresenterMembersInjector,
        new UserFriendDetailsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserFriendDetailsPresenter> create(
      MembersInjector<UserFriendDetailsPresenter> userFriendDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserFriendDetailsPresenter_Factory(
        userFriendDetailsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
