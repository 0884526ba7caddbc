/*
 * Dagger factory for UserReportPresenter. get() pulls an Activity and an HttpApi from the
 * providers, calls the @Inject constructor, and runs the members injector on the new instance
 * before returning it. Each call yields a separate presenter, and create is a static shortcut for
 * the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserReportPresenter_Factory implements Factory<UserReportPresenter> {
  /**
   * Runs after construction on every presenter this factory returns.
   */
  private final MembersInjector<UserReportPresenter> userReportPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserReportPresenter_Factory(
      MembersInjector<UserReportPresenter> userReportPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userReportPresenterMembersInjector = userReportPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserReportPresenter get() {
    // Both providers are read on each get(), so whether presenters share an Activity or HttpApi
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        userReportPresenterMembersInjector,
        new UserReportPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserReportPresenter> create(
      MembersInjector<UserReportPresenter> userReportPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserReportPresenter_Factory(
        userReportPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
