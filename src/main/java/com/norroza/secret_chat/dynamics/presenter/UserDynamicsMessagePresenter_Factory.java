/*
 * Dagger factory that builds UserDynamicsMessagePresenter from an Activity provider and an HttpApi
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

public final class UserDynamicsMessagePresenter_Factory implements Factory<UserDynamicsMessagePresenter> {
  /**
   * Applied to every presenter that get builds, after the constructor has run.
   */
  private final MembersInjector<UserDynamicsMessagePresenter>
      userDynamicsMessagePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserDynamicsMessagePresenter_Factory(
      MembersInjector<UserDynamicsMessagePresenter> userDynamicsMessagePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userDynamicsMessagePresenterMembersInjector =
        userDynamicsMessagePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  /**
   * Each call builds a fresh presenter and reads both providers again, so no instance is cached
   * and two calls give two separate presenters.
   */
  @Override
  public UserDynamicsMessagePresenter get() {
    return MembersInjectors.injectMembers(
        userDynamicsMessagePresenterMembersInjector,
        new UserDynamicsMessagePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three given arguments in a new factory.
   */
  public static Factory<UserDynamicsMessagePresenter> create(
      MembersInjector<UserDynamicsMessagePresenter> userDynamicsMessagePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserDynamicsMessagePresenter_Factory(
        userDynamicsMessagePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
