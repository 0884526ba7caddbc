/*
 * Creates UserVipOpenPresenter objects on demand for Dagger. The constructor only stores the
 * members injector and the two providers. get() builds a new presenter from the provided Activity
 * and HttpApi, lets the injector fill its injectable members, and returns it.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserVipOpenPresenter_Factory implements Factory<UserVipOpenPresenter> {
  private final MembersInjector<UserVipOpenPresenter> userVipOpenPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserVipOpenPresenter_Factory(
      MembersInjector<UserVipOpenPresenter> userVipOpenPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userVipOpenPresenterMembersInjector = userVipOpenPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserVipOpenPresenter get() {
    // The presenter is constructed before injectMembers is called, and the value returned is that
    // same presenter after injection.
    return MembersInjectors.injectMembers(
        userVipOpenPresenterMembersInjector, new UserVipOpenPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserVipOpenPresenter> create(
      MembersInjector<UserVipOpenPresenter> userVipOpenPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserVipOpenPresenter_Factory(userVipOpenPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
