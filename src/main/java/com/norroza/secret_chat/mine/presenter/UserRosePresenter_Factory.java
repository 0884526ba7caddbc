/*
 * A Dagger Factory that creates a new UserRosePresenter on each get() call. It takes the Activity
 * and the HttpApi from its providers for the constructor, and then applies the members injector to
 * the new instance.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRosePresenter_Factory implements Factory<UserRosePresenter> {
  private final MembersInjector<UserRosePresenter> userRosePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserRosePresenter_Factory(
      MembersInjector<UserRosePresenter> userRosePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userRosePresenterMembersInjector = userRosePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserRosePresenter get() {
    // Providers are read on every call, and the presenter is built before its members are
    // injected.
    return MembersInjectors.injectMembers(
        userRosePresenterMembersInjector,
        new UserRosePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * A static alternative to the constructor; it keeps all three arguments unchanged.
   */
  public static Factory<UserRosePresenter> create(
      MembersInjector<UserRosePresenter> userRosePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserRosePresenter_Factory(
        userRosePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
