/*
 * Produces UserApplyForRedWomanTwoPresenter objects for dependency injection. Every get() takes an
 * Activity and an HttpApi from the providers and constructs a new presenter. It then applies the
 * members injector to that presenter and returns it. create() is a static wrapper around the
 * constructor that takes the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserApplyForRedWomanTwoPresenter_Factory implements Factory<UserApplyForRedWomanTwoPresenter> {
  private final MembersInjector<UserApplyForRedWomanTwoPresenter> userApplyForRedWomanTwoPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserApplyForRedWomanTwoPresenter_Factory(
      MembersInjector<UserApplyForRedWomanTwoPresenter> userApplyForRedWomanTwoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userApplyForRedWomanTwoPresenterMembersInjector = userApplyForRedWomanTwoPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserApplyForRedWomanTwoPresenter get() {
    // Construction comes first, then the members injector finishes the object, so get() returns a
    // presenter with both kinds of injection.
    return MembersInjectors.injectMembers(
        userApplyForRedWomanTwoPresenterMembersInjector,
        new UserApplyForRedWomanTwoPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Forwards its arguments unchanged and adds no behaviour of its own.
   */
  public static Factory<UserApplyForRedWomanTwoPresenter> create(
      MembersInjector<UserApplyForRedWomanTwoPresenter> userApplyForRedWomanTwoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserApplyForRedWomanTwoPresenter_Factory(
        userApplyForRedWomanTwoPresenterMembersInjector,
        mContextProvider,
        mHttpApiProvider);
  }
}
