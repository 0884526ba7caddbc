/*
 * Supplies UserServiceOrderListPresenter objects to Dagger. Each get() call constructs a fresh
 * presenter from the Activity and HttpApi handed out by the two providers, then passes it through
 * the members injector and returns that same instance. The create method is the static entry point
 * that bundles the three dependencies into a factory.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserServiceOrderListPresenter_Factory implements Factory<UserServiceOrderListPresenter> {
  /**
   * Runs after the constructor inside get(), so any injected fields or methods of the presenter
   * are filled in only once it already holds its context and API.
   */
  private final MembersInjector<UserServiceOrderListPresenter> userServiceOrderListPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserServiceOrderListPresenter_Factory(
      MembersInjector<UserServiceOrderListPresenter> userServiceOrderListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userServiceOrderListPresenterMembersInjector = userServiceOrderListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserServiceOrderListPresenter get() {
    return MembersInjectors.injectMembers(
        userServiceOrderListPresenterMembersInjector, new UserServiceOrderListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserServiceOrderListPresenter> create(
      MembersInjector<UserServiceOrderListPresenter> userServiceOrderListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserServiceOrderListPresenter_Factory(userServiceOrderListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
