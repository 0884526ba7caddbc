/*
 * Dagger factory for UserRecentFocusListPresenter. Each get() reads an Activity and an HttpApi
 * from the providers, constructs a new presenter with them, and runs the members injector on it
 * before returning it. The static create builds the factory from the same three inputs.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRecentFocusListPresenter_Factory
    implements Factory<UserRecentFocusListPresenter> {
  /**
   * Fills injected members on each presenter after its constructor has run.
   */
  private final MembersInjector<UserRecentFocusListPresenter>
      userRecentFocusListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserRecentFocusListPresenter_Factory(
      MembersInjector<UserRecentFocusListPresenter> userRecentFocusListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userRecentFocusListPresenterMembersInjector = userRecentFocusListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserRecentFocusListPresenter get() {
    // Provider values are fetched anew on each call, so the providers' own scoping decides whether
    // they are shared between presenters.
    return MembersInjectors.injectMembers(
        userRecentFocusListPresenterMembersInjector,
        new UserRecentFocusListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserRecentFocusListPresenter> create(
      MembersInjector<UserRecentFocusListPresenter> userRecentFocusListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserRecentFocusListPresenter_Factory(
        userRecentFocusListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
