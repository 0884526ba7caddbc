/*
 * Dagger factory that builds DynamicsSameCityListPresenter from an Activity provider and an
 * HttpApi provider. It then runs the stored MembersInjector on the new instance before returning
 * it. The constructor and create take the same three arguments in the same order.
 */
package com.norroza.secret_chat.dynamics.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicsSameCityListPresenter_Factory implements Factory<DynamicsSameCityListPresenter> {
  /**
   * Applied to every presenter built by get, after the constructor has run.
   */
  private final MembersInjector<DynamicsSameCityListPresenter>
      dynamicsSameCityListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public DynamicsSameCityListPresenter_Factory(
      MembersInjector<DynamicsSameCityListPresenter> dynamicsSameCityListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.dynamicsSameCityListPresenterMembersInjector =
        dynamicsSameCityListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  /**
   * Each call builds a fresh presenter and reads both providers again, so nothing is cached here
   * and two calls give two separate instances.
   */
  @Override
  public DynamicsSameCityListPresenter get() {
    return MembersInjectors.injectMembers(
        dynamicsSameCityListPresenterMembersInjector,
        new DynamicsSameCityListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that returns a new factory holding the three given arguments.
   */
  public static Factory<DynamicsSameCityListPresenter> create(
      MembersInjector<DynamicsSameCityListPresenter> dynamicsSameCityListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new DynamicsSameCityListPresenter_Factory(
        dynamicsSameCityListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
