/*
 * Builds a new UserSingleTeamListPresenter on each get() call. It takes an Activity and an HttpApi
 * from their providers, passes them to the @Inject constructor, then runs the members injector on
 * the new object before returning it. create is the static way to wire in the three collaborators.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserSingleTeamListPresenter_Factory implements Factory<UserSingleTeamListPresenter> {
  private final MembersInjector<UserSingleTeamListPresenter> userSingleTeamListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserSingleTeamListPresenter_Factory(
      MembersInjector<UserSingleTeamListPresenter> userSingleTeamListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userSingleTeamListPresenterMembersInjector = userSingleTeamListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserSingleTeamListPresenter get() {
    // The providers are read on every call and nothing is cached, so two get() calls give two
    // separate presenters.
    return MembersInjectors.injectMembers(
        userSingleTeamListPresenterMembersInjector,
        new UserSingleTeamListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserSingleTeamListPresenter> create(
      MembersInjector<UserSingleTeamListPresenter> userSingleTeamListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserSingleTeamListPresenter_Factory(
        userSingleTeamListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
