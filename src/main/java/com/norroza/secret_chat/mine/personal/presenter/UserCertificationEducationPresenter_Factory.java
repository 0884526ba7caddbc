/*
 * Builds UserCertificationEducationPresenter instances for dependency injection: each get() pulls
 * the current Activity and HttpApi from the two providers, constructs the presenter, then runs the
 * members injector on it before returning it. The static create method wraps the same three
 * arguments in a new factory.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationEducationPresenter_Factory implements Factory<UserCertificationEducationPresenter> {
  /**
   * Applied after construction so any injected fields of the presenter are filled in; the
   * constructor alone covers only its two arguments.
   */
  private final MembersInjector<UserCertificationEducationPresenter> userCertificationEducationPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserCertificationEducationPresenter_Factory(
      MembersInjector<UserCertificationEducationPresenter>
          userCertificationEducationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userCertificationEducationPresenterMembersInjector =
        userCertificationEducationPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserCertificationEducationPresenter get() {
    // injectMembers returns the same instance it injected, so the caller gets the populated
    // presenter; no instance is cached between calls.
    return MembersInjectors.injectMembers(
        userCertificationEducationPresenterMembersInjector,
        new UserCertificationEducationPresenter(
            mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserCertificationEducationPresenter> create(
      MembersInjector<UserCertificationEducationPresenter>
          userCertificationEducationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserCertificationEducationPresenter_Factory(
        userCertificationEducationPresenterMembersInjector,
        mContextProvider,
        mHttpApiProvider);
  }
}
