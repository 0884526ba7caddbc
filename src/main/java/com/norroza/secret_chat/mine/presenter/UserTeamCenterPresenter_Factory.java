/*
 * Gives Dagger a way to build UserTeamCenterPresenter. get() reads an Activity and an HttpApi from
 * their providers, creates a new presenter with them on every call, and returns it after the
 * members injector has processed it. create only wraps the three dependencies in a new factory and
 * does no work of its own.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserTeamCenterPresenter_Factory implements Factory<UserTeamCenterPresenter> {
  private final MembersInjector<UserTeamCenterPresenter> userTeamCenterPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserTeamCenterPresenter_Factory(
      MembersInjector<UserTeamCenterPresenter> userTeamCenterPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userTeamCenterPresenterMembersInjector = userTeamCenterPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserTeamCenterPresenter get() {
    // Construction comes first and member injection second. injectMembers hands back the same
    // instance it was given, and get() returns that instance.
    return MembersInjectors.injectMembers(
        userTeamCenterPresenterMembersInjector, new UserTeamCenterPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserTeamCenterPresenter> create(
      MembersInjector<UserTeamCenterPresenter> userTeamCenterPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserTeamCenterPresenter_Factory(userTeamCenterPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
