/*
 * Builds UserMobileVerifyCodePresenter instances for Dagger. get() takes a fresh Activity and
 * HttpApi from the providers on every call, constructs the presenter, then applies the members
 * injector to it and returns it. Nothing is cached, so each call yields a new presenter.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMobileVerifyCodePresenter_Factory
    implements Factory<UserMobileVerifyCodePresenter> {
  private final MembersInjector<UserMobileVerifyCodePresenter>
      userMobileVerifyCodePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserMobileVerifyCodePresenter_Factory(
      MembersInjector<UserMobileVerifyCodePresenter> userMobileVerifyCodePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userMobileVerifyCodePresenterMembersInjector =
        userMobileVerifyCodePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserMobileVerifyCodePresenter get() {
    // injectMembers performs member injection on the freshly built presenter and returns that same
    // object, so the constructor arguments are already in place when fields are injected.
    return MembersInjectors.injectMembers(
        userMobileVerifyCodePresenterMembersInjector,
        new UserMobileVerifyCodePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static helper with the same arguments as the constructor; it hides the concrete class behind
   * the Factory interface.
   */
  public static Factory<UserMobileVerifyCodePresenter> create(
      MembersInjector<UserMobileVerifyCodePresenter> userMobileVerifyCodePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserMobileVerifyCodePresenter_Factory(
        userMobileVerifyCodePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
