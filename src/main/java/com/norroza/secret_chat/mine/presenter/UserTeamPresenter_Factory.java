/*
 * Produces UserTeamPresenter instances for Dagger by combining constructor injection with member
 * injection. The providers are queried inside get(), not in the constructor, so each new presenter
 * receives whatever Activity and HttpApi they yield at that moment.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserTeamPresenter_Factory implements Factory<UserTeamPresenter> {
  private final MembersInjector<UserTeamPresenter> userTeamPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserTeamPresenter_Factory(
      MembersInjector<UserTeamPresenter> userTeamPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userTeamPresenterMembersInjector = userTeamPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserTeamPresenter get() {
    return MembersInjectors.injectMembers(
        userTeamPresenterMembersInjector, new UserTeamPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point for a component. It stores the three dependencies without calling any of
   * them, so nothing is resolved until get() runs.
   */
  public static Factory<UserTeamPresenter> create(
      MembersInjector<UserTeamPresenter> userTeamPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserTeamPresenter_Factory(userTeamPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
