/*
 * Makes UserWalletRechargePresenter instances available to Dagger. get() takes the Activity and
 * HttpApi from the providers, constructs a new presenter, runs the members injector over it and
 * returns it. create is the static way to build the factory from the three dependencies.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserWalletRechargePresenter_Factory implements Factory<UserWalletRechargePresenter> {
  private final MembersInjector<UserWalletRechargePresenter> userWalletRechargePresenterMembersInjector;
  /**
   * Queried on every get() call rather than once, so the factory itself never keeps an Activity.
   */
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserWalletRechargePresenter_Factory(
      MembersInjector<UserWalletRechargePresenter> userWalletRechargePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userWalletRechargePresenterMembersInjector = userWalletRechargePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserWalletRechargePresenter get() {
    return MembersInjectors.injectMembers(
        userWalletRechargePresenterMembersInjector, new UserWalletRechargePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserWalletRechargePresenter> create(
      MembersInjector<UserWalletRechargePresenter> userWalletRechargePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserWalletRechargePresenter_Factory(userWalletRechargePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
