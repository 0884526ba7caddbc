/*
 * Builds UserGetCodeAndLoginPresenter instances for Dagger. Each get() pulls an Activity and an
 * HttpApi from the providers, constructs a new presenter and runs the members injector over it
 * before returning it. The factory caches nothing, so every get() call yields a distinct
 * presenter.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserGetCodeAndLoginPresenter_Factory
    implements Factory<UserGetCodeAndLoginPresenter> {
  private final MembersInjector<UserGetCodeAndLoginPresenter>
      userGetCodeAndLoginPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserGetCodeAndLoginPresenter_Factory(
      MembersInjector<UserGetCodeAndLoginPresenter> userGetCodeAndLoginPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userGetCodeAndLoginPresenterMembersInjector = userGetCodeAndLoginPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserGetCodeAndLoginPresenter get() {
    // MembersInjectors.injectMembers runs the injector's field and method injection on the new
    // instance and returns that same instance, so the constructor arguments are set first and
    // member injection follows.
    return MembersInjectors.injectMembers(
        userGetCodeAndLoginPresenterMembersInjector,
        new UserGetCodeAndLoginPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as Factory, keeping the
   * same three dependencies.
   */
  public static Factory<UserGetCodeAndLoginPresenter> create(
      MembersInjector<UserGetCodeAndLoginPresenter> userGetCodeAndLoginPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserGetCodeAndLoginPresenter_Factory(
        userGetCodeAndLoginPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
