/*
 * Builds UserVipRechargeListPresenter instances for Dagger in two steps: construction with the
 * Activity and HttpApi obtained from the providers, then member injection through the stored
 * injector. The three dependencies are fixed when the factory is built and never reassigned, and
 * each get() yields a distinct presenter.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserVipRechargeListPresenter_Factory implements Factory<UserVipRechargeListPresenter> {
  private final MembersInjector<UserVipRechargeListPresenter> userVipRechargeListPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserVipRechargeListPresenter_Factory(
      MembersInjector<UserVipRechargeListPresenter> userVipRechargeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userVipRechargeListPresenterMembersInjector = userVipRechargeListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserVipRechargeListPresenter get() {
    // injectMembers returns the presenter it was given, so the caller receives the constructed and
    // injected object in one expression.
    return MembersInjectors.injectMembers(
        userVipRechargeListPresenterMembersInjector, new UserVipRechargeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserVipRechargeListPresenter> create(
      MembersInjector<UserVipRechargeListPresenter> userVipRechargeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserVipRechargeListPresenter_Factory(userVipRechargeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
