/*
 * Lets Dagger obtain UserVipPresenter instances. get() calls both providers, passes their Activity
 * and HttpApi to the presenter's constructor, runs member injection on the result and returns it.
 * A new presenter is created per call, and the factory itself holds only final references and no
 * other state.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserVipPresenter_Factory implements Factory<UserVipPresenter> {
  /**
   * Applied to each new presenter after construction, to complete injection beyond the two
   * constructor arguments.
   */
  private final MembersInjector<UserVipPresenter> userVipPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserVipPresenter_Factory(
      MembersInjector<UserVipPresenter> userVipPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userVipPresenterMembersInjector = userVipPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserVipPresenter get() {
    return MembersInjectors.injectMembers(
        userVipPresenterMembersInjector, new UserVipPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserVipPresenter> create(
      MembersInjector<UserVipPresenter> userVipPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserVipPresenter_Factory(userVipPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
