/*
 * Builds UserUpdateInforImgPresenter instances for Dagger. Each get() asks the providers for an
 * Activity and an HttpApi, constructs a new presenter, runs the members injector on it and returns
 * it. Because nothing is stored between calls, each get() yields a separate presenter.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserUpdateInforImgPresenter_Factory
    implements Factory<UserUpdateInforImgPresenter> {
  private final MembersInjector<UserUpdateInforImgPresenter> userUpdateInforImgPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserUpdateInforImgPresenter_Factory(
      MembersInjector<UserUpdateInforImgPresenter> userUpdateInforImgPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userUpdateInforImgPresenterMembersInjector = userUpdateInforImgPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserUpdateInforImgPresenter get() {
    // injectMembers applies member injection after the constructor has run and returns the same
    // presenter instance.
    return MembersInjectors.injectMembers(
        userUpdateInforImgPresenterMembersInjector,
        new UserUpdateInforImgPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static helper with the constructor's arguments that returns the factory typed as Factory.
   */
  public static Factory<UserUpdateInforImgPresenter> create(
      MembersInjector<UserUpdateInforImgPresenter> userUpdateInforImgPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserUpdateInforImgPresenter_Factory(
        userUpdateInforImgPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
