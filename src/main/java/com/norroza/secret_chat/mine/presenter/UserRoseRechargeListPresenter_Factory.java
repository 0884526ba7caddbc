/*
 * A Dagger Factory for UserRoseRechargeListPresenter. On each get() it builds a new presenter from
 * the current Activity and HttpApi supplied by its providers, then passes that instance through
 * the members injector and returns it.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRoseRechargeListPresenter_Factory implements Factory<UserRoseRechargeListPresenter> {
  /**
   * Applied to every presenter that get() constructs, after its constructor has run.
   */
  private final MembersInjector<UserRoseRechargeListPresenter> userRoseRechargeListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserRoseRechargeListPresenter_Factory(
      MembersInjector<UserRoseRechargeListPresenter> userRoseRechargeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userRoseRechargeListPresenterMembersInjector = userRoseRechargeListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserRoseRechargeListPresenter get() {
    // The providers are queried on every call, so no presenter is cached here.
    return MembersInjectors.injectMembers(
        userRoseRechargeListPresenterMembersInjector,
        new UserRoseRechargeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * A static alternative to the constructor.
   */
  public static Factory<UserRoseRechargeListPresenter> create(
      MembersInjector<UserRoseRechargeListPresenter> userRoseRechargeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserRoseRechargeListPresenter_Factory(
        userRoseRechargeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
