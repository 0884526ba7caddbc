/*
 * Creates UserApplyForRedWomanPresenter objects for dependency injection. On each get() it takes
 * an Activity and an HttpApi from the two providers and builds a new presenter with them. It then
 * runs the members injector on that presenter and returns it. The static create() simply calls the
 * constructor with its three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserApplyForRedWomanPresenter_Factory implements Factory<UserApplyForRedWomanPresenter> {
  private final MembersInjector<UserApplyForRedWomanPresenter> userApplyForRedWomanPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserApplyForRedWomanPresenter_Factory(
      MembersInjector<UserApplyForRedWomanPresenter> userApplyForRedWomanPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userApplyForRedWomanPresenterMembersInjector = userApplyForRedWomanPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserApplyForRedWomanPresenter get() {
    // The presenter is built by its constructor first, and the members injector then fills in the
    // rest before the object is returned.
    return MembersInjectors.injectMembers(
        userApplyForRedWomanPresenterMembersInjector,
        new UserApplyForRedWomanPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Gives callers a static way to build the factory, and does nothing beyond the constructor call.
   */
  public static Factory<UserApplyForRedWomanPresenter> create(
      MembersInjector<UserApplyForRedWomanPresenter> userApplyForRedWomanPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserApplyForRedWomanPresenter_Factory(
        userApplyForRedWomanPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
