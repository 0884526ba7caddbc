/*
 * Dagger-generated factory for LoginForPswPresenter. get builds a new presenter from the current
 * Activity and HttpApi provider values, then applies the members injector and returns the result.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginForPswPresenter_Factory implements Factory<LoginForPswPresenter> {
  private final MembersInjector<LoginForPswPresenter> loginForPswPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LoginForPswPresenter_Factory(
      MembersInjector<LoginForPswPresenter> loginForPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    // Stores the providers without resolving them; they are only read when get is called.
    this.loginForPswPresenterMembersInjector = loginForPswPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LoginForPswPresenter get() {
    // injectMembers returns the same instance after injecting into it, so the constructor result
    // is what callers receive.
    return MembersInjectors.injectMembers(
        loginForPswPresenterMembersInjector,
        new LoginForPswPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static factory method that forwards its arguments to the constructor.
   */
  public static Factory<LoginForPswPresenter> create(
      MembersInjector<LoginForPswPresenter> loginForPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LoginForPswPresenter_Factory(
        loginForPswPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
