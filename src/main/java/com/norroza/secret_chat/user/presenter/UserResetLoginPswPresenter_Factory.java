/*
 * Builds UserResetLoginPswPresenter instances for Dagger. get() obtains an Activity and an HttpApi
 * from the providers, constructs a new presenter, applies the members injector and returns it. The
 * factory holds only the injector and providers and keeps no instance between calls.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserResetLoginPswPresenter_Factory
    implements Factory<UserResetLoginPswPresenter> {
  private final MembersInjector<UserResetLoginPswPresenter>
      userResetLoginPswPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserResetLoginPswPresenter_Factory(
      MembersInjector<UserResetLoginPswPresenter> userResetLoginPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userResetLoginPswPresenterMembersInjector = userResetLoginPswPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserResetLoginPswPresenter get() {
    // injectMembers runs member injection on the constructed presenter and hands back that same
    // object.
    return MembersInjectors.injectMembers(
        userResetLoginPswPresenterMembersInjector,
        new UserResetLoginPswPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static equivalent of the constructor that exposes the result only as a Factory.
   */
  public static Factory<UserResetLoginPswPresenter> create(
      MembersInjector<UserResetLoginPswPresenter> userResetLoginPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserResetLoginPswPresenter_Factory(
        userResetLoginPswPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
