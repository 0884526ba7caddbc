/*
 * Builds UserSendDynamicsPresenter instances for Dagger. Each get() call pulls a fresh Activity
 * and HttpApi from the providers, constructs the presenter, runs the members injector over it and
 * returns the result. create() is a static alternative to calling the constructor.
 */
package com.norroza.secret_chat.home.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserSendDynamicsPresenter_Factory
    implements Factory<UserSendDynamicsPresenter> {
  private final MembersInjector<UserSendDynamicsPresenter>
      userSendDynamicsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserSendDynamicsPresenter_Factory(
      MembersInjector<UserSendDynamicsPresenter> userSendDynamicsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userSendDynamicsPresenterMembersInjector = userSendDynamicsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserSendDynamicsPresenter get() {
    // Injection runs on the already constructed object, so injected members are not yet available
    // inside the constructor.
    return MembersInjectors.injectMembers(
        userSendDynamicsPresenterMembersInjector,
        new UserSendDynamicsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserSendDynamicsPresenter> create(
      MembersInjector<UserSendDynamicsPresenter> userSendDynamicsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserSendDynamicsPresenter_Factory(
        userSendDynamicsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
