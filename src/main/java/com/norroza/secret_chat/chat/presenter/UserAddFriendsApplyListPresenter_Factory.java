/*
 * Produces UserAddFriendsApplyListPresenter instances. get() takes one value from each provider,
 * passes the Activity and then the HttpApi to the constructor, and then runs the members injector
 * over the result. The injector and providers are fixed when the factory is built, either directly
 * or through the static create method, which does nothing beyond calling the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserAddFriendsApplyListPresenter_Factory
    implements Factory<UserAddFriendsApplyListPresenter> {
  /**
   * Applied to every presenter in get() after construction, so field injection never sees a
   * half-built object.
   */
  private final MembersInjector<UserAddFriendsApplyListPresenter>
      userAddFriendsApplyListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserAddFriendsApplyListPresenter_Factory(
      MembersInjector<UserAddFriendsApplyListPresenter>
          userAddFriendsApplyListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userAddFriendsApplyListPresenterMembersInjector =
        userAddFriendsApplyListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserAddFriendsApplyListPresenter get() {
    // A new presenter is built on every call, and both providers are queried each time;
    // injectMembers hands back the same object it received.
    return MembersInjectors.injectMembers(
        userAddFriendsApplyListPresenterMembersInjector,
        new UserAddFriendsApplyListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<UserAddFriendsApplyListPresenter> create(
      MembersInjector<UserAddFriendsApplyListPresenter>
          userAddFriendsApplyListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserAddFriendsApplyListPresenter_Factory(
        userAddFriendsApplyListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
