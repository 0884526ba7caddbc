/*
 * Dagger factory that builds UserDynamicsDetailsPresenter from an Activity provider and an HttpApi
 * provider. It then runs the stored MembersInjector on the new instance before returning it. The
 * constructor and create take the same three arguments in the same order.
 */
package com.norroza.secret_chat.dynamics.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDynamicsDetailsPresenter_Factory implements Factory<UserDynamicsDetailsPresenter> {
  /**
   * Applied to every presenter that get builds, after the constructor has run.
   */
  private final MembersInjector<UserDynamicsDetailsPresenter>
      userDynamicsDetailsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserDynamicsDetailsPresenter_Factory(
      MembersInjector<UserDynamicsDetailsPresenter> userDynamicsDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userDynamicsDetailsPresenterMembersInjector =
        userDynamicsDetailsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  /**
   * Each call builds a fresh presenter and reads both providers again, so nothing is cached and
   * two calls give two separate instances.
   */
  @Override
  public UserDynamicsDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        userDynamicsDetailsPresenterMembersInjector,
        new UserDynamicsDetailsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three given arguments in a new factory.
   */
  public static Factory<UserDynamicsDetailsPresenter> create(
      MembersInjector<UserDynamicsDetailsPresenter> userDynamicsDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserDynamicsDetailsPresenter_Factory(
        userDynamicsDetailsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
