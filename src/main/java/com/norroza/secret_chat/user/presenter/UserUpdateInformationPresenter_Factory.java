/*
 * Builds UserUpdateInformationPresenter instances for Dagger. Each get() call takes a fresh
 * Activity and HttpApi from their providers and runs the @Inject constructor with them. It then
 * passes the new object through the members injector before returning it, so every call yields a
 * new presenter.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserUpdateInformationPresenter_Factory implements Factory<UserUpdateInformationPresenter> {
  /**
   * Applies any post-construction injection the presenter needs, once for every instance that
   * get() builds.
   */
  private final MembersInjector<UserUpdateInformationPresenter> userUpdateInformationPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserUpdateInformationPresenter_Factory(
      MembersInjector<UserUpdateInformationPresenter> userUpdateInformationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userUpdateInformationPresenterMembersInjector = userUpdateInformationPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserUpdateInformationPresenter get() {
    // Callers receive the result of injectMembers, not the bare constructed object.
    return MembersInjectors.injectMembers(
        userUpdateInformationPresenterMembersInjector,
        new UserUpdateInformationPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that wraps the public constructor with the same three dependencies.
   */
  public static Factory<UserUpdateInformationPresenter> create(
      MembersInjector<UserUpdateInformationPresenter> userUpdateInformationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserUpdateInformationPresenter_Factory(userUpdateInformationPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
