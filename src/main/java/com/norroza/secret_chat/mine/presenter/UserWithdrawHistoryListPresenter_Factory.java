/*
 * Dagger factory that builds UserWithdrawHistoryListPresenter. get() resolves an Activity and an
 * HttpApi from the two providers and passes them to the presenter's constructor. It then runs the
 * members injector over the new instance before returning it. create is a static shorthand for the
 * constructor, and the three collaborators stay fixed for the factory's lifetime.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserWithdrawHistoryListPresenter_Factory implements Factory<UserWithdrawHistoryListPresenter> {
  private final MembersInjector<UserWithdrawHistoryListPresenter>
      userWithdrawHistoryListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserWithdrawHistoryListPresenter_Factory(
      MembersInjector<UserWithdrawHistoryListPresenter> userWithdrawHistoryListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userWithdrawHistoryListPresenterMembersInjector =
        userWithdrawHistoryListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserWithdrawHistoryListPresenter get() {
    // Each call builds a new presenter and calls both providers again; constructor injection
    // happens first, and member injection only after the object exists.
    return MembersInjectors.injectMembers(
        userWithdrawHistoryListPresenterMembersInjector,
        new UserWithdrawHistoryListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserWithdrawHistoryListPresenter> create(
      MembersInjector<UserWithdrawHistoryListPresenter> userWithdrawHistoryListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserWithdrawHistoryListPresenter_Factory(
        userWithdrawHistoryListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
