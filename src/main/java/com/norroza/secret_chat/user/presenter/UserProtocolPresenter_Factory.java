/*
 * Builds UserProtocolPresenter instances for Dagger. Every get() asks both providers for values,
 * passes them to a new presenter's constructor, and then runs the members injector on the result.
 * No instance is kept, so repeated get() calls return different presenters.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProtocolPresenter_Factory implements Factory<UserProtocolPresenter> {
  private final MembersInjector<UserProtocolPresenter> userProtocolPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserProtocolPresenter_Factory(
      MembersInjector<UserProtocolPresenter> userProtocolPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userProtocolPresenterMembersInjector = userProtocolPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserProtocolPresenter get() {
    // The injector runs after construction, and injectMembers returns the same presenter it was
    // given.
    return MembersInjectors.injectMembers(
        userProtocolPresenterMembersInjector,
        new UserProtocolPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static factory method mirroring the constructor, returned under the Factory interface type.
   */
  public static Factory<UserProtocolPresenter> create(
      MembersInjector<UserProtocolPresenter> userProtocolPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserProtocolPresenter_Factory(
        userProtocolPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
