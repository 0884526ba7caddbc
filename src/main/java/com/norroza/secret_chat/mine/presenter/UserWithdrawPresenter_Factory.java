/*
 * Dagger factory for UserWithdrawPresenter that holds a members injector and providers for the
 * Activity and HttpApi the constructor needs. get() builds a presenter from fresh provider values
 * and then applies the members injector to it. create returns a new factory over the same three
 * arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserWithdrawPresenter_Factory implements Factory<UserWithdrawPresenter> {
  private final MembersInjector<UserWithdrawPresenter> userWithdrawPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserWithdrawPresenter_Factory(
      MembersInjector<UserWithdrawPresenter> userWithdrawPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userWithdrawPresenterMembersInjector = userWithdrawPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserWithdrawPresenter get() {
    // Constructor arguments are fetched on every get(), so the presenter is not cached here;
    // injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        userWithdrawPresenterMembersInjector,
        new UserWithdrawPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserWithdrawPresenter> create(
      MembersInjector<UserWithdrawPresenter> userWithdrawPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserWithdrawPresenter_Factory(
        userWithdrawPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
