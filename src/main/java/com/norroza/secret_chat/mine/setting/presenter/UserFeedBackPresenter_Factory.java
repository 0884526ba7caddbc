/*
 * Builds UserFeedBackPresenter for Dagger. On get(), it pulls an Activity and an HttpApi from
 * their providers and constructs the presenter. It then hands the presenter to the members
 * injector and returns the injected object. The create method is a static shortcut to the
 * constructor that keeps the same three dependencies.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFeedBackPresenter_Factory implements Factory<UserFeedBackPresenter> {
  /**
   * Applied after construction, so the constructor cannot depend on what this injector sets.
   */
  private final MembersInjector<UserFeedBackPresenter> userFeedBackPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserFeedBackPresenter_Factory(
      MembersInjector<UserFeedBackPresenter> userFeedBackPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userFeedBackPresenterMembersInjector = userFeedBackPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserFeedBackPresenter get() {
    // A fresh presenter is made on each call.
    return MembersInjectors.injectMembers(
        userFeedBackPresenterMembersInjector,
        new UserFeedBackPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserFeedBackPresenter> create(
      MembersInjector<UserFeedBackPresenter> userFeedBackPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserFeedBackPresenter_Factory(
        userFeedBackPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
