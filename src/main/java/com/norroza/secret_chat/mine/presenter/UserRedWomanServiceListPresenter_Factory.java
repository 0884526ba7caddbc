/*
 * A Dagger Factory that builds a new UserRedWomanServiceListPresenter each time get() is called.
 * It reads an Activity and an HttpApi from its two providers, passes them to the presenter's
 * @Inject constructor, and then runs the members injector on that new instance before returning
 * it.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRedWomanServiceListPresenter_Factory implements Factory<UserRedWomanServiceListPresenter> {
  /**
   * Runs after construction, on each instance that get() creates.
   */
  private final MembersInjector<UserRedWomanServiceListPresenter>
      userRedWomanServiceListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserRedWomanServiceListPresenter_Factory(
      MembersInjector<UserRedWomanServiceListPresenter>
          userRedWomanServiceListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userRedWomanServiceListPresenterMembersInjector =
        userRedWomanServiceListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserRedWomanServiceListPresenter get() {
    // Both providers are read on every call, so each presenter gets whatever Activity and HttpApi
    // they supply at that moment. Construction always comes before member injection.
    return MembersInjectors.injectMembers(
        userRedWomanServiceListPresenterMembersInjector,
        new UserRedWomanServiceListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * A static alternative to the constructor that returns the same kind of factory, typed as
   * Factory.
   */
  public static Factory<UserRedWomanServiceListPresenter> create(
      MembersInjector<UserRedWomanServiceListPresenter>
          userRedWomanServiceListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserRedWomanServiceListPresenter_Factory(
        userRedWomanServiceListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
