/*
 * Dagger-generated factory for SplashPresenter. Each get call resolves the Activity and HttpApi
 * providers, constructs a new presenter and runs the members injector on it before returning it.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    // Providers are held unresolved, so each get call reads their current values.
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public SplashPresenter get() {
    // The instance is created with constructor injection first, then passed through member
    // injection and returned.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static helper for generated component code; it only wraps the arguments in a new factory.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
