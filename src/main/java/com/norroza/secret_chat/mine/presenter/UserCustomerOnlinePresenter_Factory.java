/*
 * Supplies UserCustomerOnlinePresenter instances for dependency injection. On each get() it takes
 * an Activity and an HttpApi from the providers and builds a new presenter with them. It then runs
 * the members injector over that presenter and returns it. create() is a static wrapper around the
 * constructor that takes the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCustomerOnlinePresenter_Factory implements Factory<UserCustomerOnlinePresenter> {
  private final MembersInjector<UserCustomerOnlinePresenter> userCustomerOnlinePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserCustomerOnlinePresenter_Factory(
      MembersInjector<UserCustomerOnlinePresenter> userCustomerOnlinePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userCustomerOnlinePresenterMembersInjector = userCustomerOnlinePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserCustomerOnlinePresenter get() {
    // The constructor runs first, then the members injector finishes the object before it is
    // returned.
    return MembersInjectors.injectMembers(
        userCustomerOnlinePresenterMembersInjector,
        new UserCustomerOnlinePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserCustomerOnlinePresenter> create(
      MembersInjector<UserCustomerOnlinePresenter> userCustomerOnlinePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserCustomerOnlinePresenter_Factory(
        userCustomerOnlinePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
