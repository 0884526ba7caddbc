/*
 * Supplies UserApplyForEmotionalTeacherPresenter objects for dependency injection. Each get() call
 * asks the Activity provider and the HttpApi provider for values and passes both to the
 * presenter's constructor. It then hands the new instance to the members injector and returns the
 * result. The static create() takes the same three arguments and only wraps them in a new factory.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserApplyForEmotionalTeacherPresenter_Factory implements Factory<UserApplyForEmotionalTeacherPresenter> {
  private final MembersInjector<UserApplyForEmotionalTeacherPresenter> userApplyForEmotionalTeacherPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserApplyForEmotionalTeacherPresenter_Factory(
      MembersInjector<UserApplyForEmotionalTeacherPresenter> userApplyForEmotionalTeacherPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userApplyForEmotionalTeacherPresenterMembersInjector = userApplyForEmotionalTeacherPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserApplyForEmotionalTeacherPresenter get() {
    // Injection runs in two stages: the constructor receives its arguments, and then the members
    // injector completes the object that get() returns.
    return MembersInjectors.injectMembers(
        userApplyForEmotionalTeacherPresenterMembersInjector,
        new UserApplyForEmotionalTeacherPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Adds no logic of its own and only forwards the three arguments to the constructor.
   */
  public static Factory<UserApplyForEmotionalTeacherPresenter> create(
      MembersInjector<UserApplyForEmotionalTeacherPresenter> userApplyForEmotionalTeacherPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserApplyForEmotionalTeacherPresenter_Factory(
        userApplyForEmotionalTeacherPresenterMembersInjector,
        mContextProvider,
        mHttpApiProvider);
  }
}
