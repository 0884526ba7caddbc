/*
 * Builds UserDeleteAccountPresenter for Dagger. get() reads the Activity and HttpApi providers,
 * calls the @Inject constructor with them, and passes the result through the members injector
 * before returning it. The static create method just calls the constructor with the same three
 * arguments.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDeleteAccountPresenter_Factory implements Factory<UserDeleteAccountPresenter> {
  /**
   * Runs on each presenter built by get(), only after the constructor has finished.
   */
  private final MembersInjector<UserDeleteAccountPresenter> userDeleteAccountPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserDeleteAccountPresenter_Factory(
      MembersInjector<UserDeleteAccountPresenter> userDeleteAccountPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userDeleteAccountPresenterMembersInjector = userDeleteAccountPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserDeleteAccountPresenter get() {
    // Returns a new presenter on every call instead of caching one.
    return MembersInjectors.injectMembers(
        userDeleteAccountPresenterMembersInjector,
        new UserDeleteAccountPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserDeleteAccountPresenter> create(
      MembersInjector<UserDeleteAccountPresenter> userDeleteAccountPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserDeleteAccountPresenter_Factory(
        userDeleteAccountPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
