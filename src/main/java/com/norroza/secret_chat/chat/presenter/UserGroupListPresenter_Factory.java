/*
 * Dagger factory for UserGroupListPresenter. get() builds the presenter from an Activity and an
 * HttpApi taken from the providers, then passes it through the members injector before returning
 * it. A new presenter results from each call, and the static create just wraps the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserGroupListPresenter_Factory implements Factory<UserGroupListPresenter> {
  /**
   * Applied to every presenter right after it is constructed.
   */
  private final MembersInjector<UserGroupListPresenter> userGroupListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserGroupListPresenter_Factory(
      MembersInjector<UserGroupListPresenter> userGroupListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userGroupListPresenterMembersInjector = userGroupListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserGroupListPresenter get() {
    // The constructor runs before member injection, so the Activity and HttpApi are already set
    // when injected members are filled.
    return MembersInjectors.injectMembers(
        userGroupListPresenterMembersInjector,
        new UserGroupListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserGroupListPresenter> create(
      MembersInjector<UserGroupListPresenter> userGroupListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserGroupListPresenter_Factory(
        userGroupListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
