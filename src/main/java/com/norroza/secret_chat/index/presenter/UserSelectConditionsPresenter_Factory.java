/*
 * Supplies UserSelectConditionsPresenter instances to Dagger. get() asks the providers for an
 * Activity and an HttpApi, builds the presenter through its constructor, and passes it through the
 * members injector before returning it. create wraps the constructor. No instance is kept, so
 * every get() produces a fresh presenter.
 */
package com.norroza.secret_chat.index.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserSelectConditionsPresenter_Factory implements Factory<UserSelectConditionsPresenter> {
  /**
   * Applied in get() only after construction, so any field injection works on the finished
   * presenter.
   */
  private final MembersInjector<UserSelectConditionsPresenter> userSelectConditionsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserSelectConditionsPresenter_Factory(
      MembersInjector<UserSelectConditionsPresenter> userSelectConditionsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userSelectConditionsPresenterMembersInjector = userSelectConditionsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserSelectConditionsPresenter get() {
    // The providers are queried on each call. Whether successive presenters share one Activity or
    // HttpApi therefore depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        userSelectConditionsPresenterMembersInjector,
        new UserSelectConditionsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserSelectConditionsPresenter> create(
      MembersInjector<UserSelectConditionsPresenter> userSelectConditionsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserSelectConditionsPresenter_Factory(
        userSelectConditionsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
