/*
 * Dagger-generated factory that builds a LoginForMobileGetCodePresenter from an Activity provider
 * and an HttpApi provider, then runs the members injector on it. Each get call reads both
 * providers and creates a new presenter.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginForMobileGetCodePresenter_Factory implements Factory<LoginForMobileGetCodePresenter> {
  /**
   * Applies any field or method injection on the presenter after the constructor has run.
   */
  private final MembersInjector<LoginForMobileGetCodePresenter>
      loginForMobileGetCodePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LoginForMobileGetCodePresenter_Factory(
      MembersInjector<LoginForMobileGetCodePresenter>
          loginForMobileGetCodePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.loginForMobileGetCodePresenterMembersInjector =
        loginForMobileGetCodePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LoginForMobileGetCodePresenter get() {
    // The constructor receives the provider values first; injectMembers then injects into that
    // instance and returns it.
    return MembersInjectors.injectMembers(
        loginForMobileGetCodePresenterMembersInjector,
        new LoginForMobileGetCodePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that simply wraps the three dependencies in a new factory.
   */
  public static Factory<LoginForMobileGetCodePresenter> create(
      MembersInjector<LoginForMobileGetCodePresenter>
          loginForMobileGetCodePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LoginForMobileGetCodePresenter_Factory(
        loginForMobileGetCodePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
