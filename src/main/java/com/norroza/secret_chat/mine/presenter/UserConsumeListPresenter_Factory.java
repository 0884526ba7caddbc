/*
 * Builds UserConsumeListPresenter instances for dependency injection. Each get() call pulls an
 * Activity and an HttpApi from its providers and constructs a new presenter with them. It runs the
 * members injector over that presenter before returning it. The static create() just calls the
 * constructor with the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserConsumeListPresenter_Factory implements Factory<UserConsumeListPresenter> {
  private final MembersInjector<UserConsumeListPresenter> userConsumeListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserConsumeListPresenter_Factory(
      MembersInjector<UserConsumeListPresenter> userConsumeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userConsumeListPresenterMembersInjector = userConsumeListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserConsumeListPresenter get() {
    // The constructor runs before the members injector, so the injector works on a fully built
    // presenter.
    return MembersInjectors.injectMembers(
        userConsumeListPresenterMembersInjector,
        new UserConsumeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserConsumeListPresenter> create(
      MembersInjector<UserConsumeListPresenter> userConsumeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserConsumeListPresenter_Factory(
        userConsumeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
