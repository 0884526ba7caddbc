/*
 * Dagger factory for UserCertificationCarPresenter. Each get asks the providers for an Activity
 * and an HttpApi, builds the presenter with them, and runs the members injector on it before
 * returning. create stores the injector and both providers in a new factory without resolving
 * anything yet.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationCarPresenter_Factory
    implements Factory<UserCertificationCarPresenter> {
  /**
   * Applied to every presenter this factory builds, after the constructor has run.
   */
  private final MembersInjector<UserCertificationCarPresenter>
      userCertificationCarPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserCertificationCarPresenter_Factory(
      MembersInjector<UserCertificationCarPresenter> userCertificationCarPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userCertificationCarPresenterMembersInjector =
        userCertificationCarPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserCertificationCarPresenter get() {
    // Returns a new presenter on every call, built from whatever the two providers give at that
    // moment.
    return MembersInjectors.injectMembers(
        userCertificationCarPresenterMembersInjector,
        new UserCertificationCarPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments. The providers are first used inside
   * get.
   */
  public static Factory<UserCertificationCarPresenter> create(
      MembersInjector<UserCertificationCarPresenter> userCertificationCarPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserCertificationCarPresenter_Factory(
        userCertificationCarPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
