/*
 * Creates UserCertificationRealNamePresenter objects for dependency injection by combining two
 * providers with a members injector. get() takes the current Activity and HttpApi from the
 * providers, constructs a new presenter, and runs member injection on it before returning; create
 * simply builds a factory from the same three arguments.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationRealNamePresenter_Factory
    implements Factory<UserCertificationRealNamePresenter> {
  /**
   * Used after construction to populate any injected fields the presenter declares beyond its
   * constructor parameters.
   */
  private final MembersInjector<UserCertificationRealNamePresenter>
      userCertificationRealNamePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserCertificationRealNamePresenter_Factory(
      MembersInjector<UserCertificationRealNamePresenter>
          userCertificationRealNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userCertificationRealNamePresenterMembersInjector =
        userCertificationRealNamePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserCertificationRealNamePresenter get() {
    // No instance is kept between calls, so each get() yields a separate presenter; injectMembers
    // hands back the instance it injected.
    return MembersInjectors.injectMembers(
        userCertificationRealNamePresenterMembersInjector,
        new UserCertificationRealNamePresenter(
            mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserCertificationRealNamePresenter> create(
      MembersInjector<UserCertificationRealNamePresenter>
          userCertificationRealNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserCertificationRealNamePresenter_Factory(
        userCertificationRealNamePresenterMembersInjector,
        mContextProvider,
        mHttpApiProvider);
  }
}
