/*
 * Creates UserChangeFriendAliasNamePresenter objects. get() pulls an Activity and an HttpApi from
 * their providers, passes them to the presenter's constructor in that order, and then applies the
 * stored members injector before returning the instance. The factory holds its three collaborators
 * in final fields set once in its constructor. The static create method is just a shorthand for
 * that constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeFriendAliasNamePresenter_Factory
    implements Factory<UserChangeFriendAliasNamePresenter> {
  /**
   * Used in get() on each newly constructed presenter.
   */
  private final MembersInjector<UserChangeFriendAliasNamePresenter>
      userChangeFriendAliasNamePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangeFriendAliasNamePresenter_Factory(
      MembersInjector<UserChangeFriendAliasNamePresenter>
          userChangeFriendAliasNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangeFriendAliasNamePresenterMembersInjector =
        userChangeFriendAliasNamePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangeFriendAliasNamePresenter get() {
    // Each call yields a distinct presenter; whether the Activity and HttpApi are shared between
    // presenters is decided by the providers.
    return MembersInjectors.injectMembers(
        userChangeFriendAliasNamePresenterMembersInjector,
        new UserChangeFriendAliasNamePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Returns a new factory wrapping the given injector and providers, with no other setup.
   */
  public static Factory<UserChangeFriendAliasNamePresenter> create(
      MembersInjector<UserChangeFriendAliasNamePresenter>
          userChangeFriendAliasNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangeFriendAliasNamePresenter_Factory(
        userChangeFriendAliasNamePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
