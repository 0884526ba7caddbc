/*
 * A Dagger Factory for UserRoseTransToBalancePresenter. Each get() call builds a new presenter
 * from the current Activity and HttpApi that its providers supply, then runs the members injector
 * on it and returns it.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRoseTransToBalancePresenter_Factory implements Factory<UserRoseTransToBalancePresenter> {
  /**
   * Applied after construction to every presenter that get() creates.
   */
  private final MembersInjector<UserRoseTransToBalancePresenter>
      userRoseTransToBalancePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserRoseTransToBalancePresenter_Factory(
      MembersInjector<UserRoseTransToBalancePresenter> userRoseTransToBalancePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userRoseTransToBalancePresenterMembersInjector = userRoseTransToBalancePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserRoseTransToBalancePresenter get() {
    // Both providers are read again on every call, so no presenter is shared between calls;
    // construction always precedes member injection.
    return MembersInjectors.injectMembers(
        userRoseTransToBalancePresenterMembersInjector,
        new UserRoseTransToBalancePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * A static alternative to the constructor, returning the instance typed as Factory.
   */
  public static Factory<UserRoseTransToBalancePresenter> create(
      MembersInjector<UserRoseTransToBalancePresenter> userRoseTransToBalancePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserRoseTransToBalancePresenter_Factory(
        userRoseTransToBalancePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
