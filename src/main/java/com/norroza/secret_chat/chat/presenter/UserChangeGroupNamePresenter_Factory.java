/*
 * Builds UserChangeGroupNamePresenter instances. get() fetches values from the Activity and
 * HttpApi providers, constructs the presenter with them in that order, and runs the members
 * injector over it before returning. The injector and providers are final fields set by the
 * constructor. create offers a static way to call that constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeGroupNamePresenter_Factory
    implements Factory<UserChangeGroupNamePresenter> {
  /**
   * Runs in get() only after the presenter's constructor has finished.
   */
  private final MembersInjector<UserChangeGroupNamePresenter>
      userChangeGroupNamePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangeGroupNamePresenter_Factory(
      MembersInjector<UserChangeGroupNamePresenter> userChangeGroupNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangeGroupNamePresenterMembersInjector = userChangeGroupNamePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangeGroupNamePresenter get() {
    // A fresh presenter is created per call; the providers decide whether the values it receives
    // are new or shared.
    return MembersInjectors.injectMembers(
        userChangeGroupNamePresenterMembersInjector,
        new UserChangeGroupNamePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Does nothing beyond constructing the factory with these three arguments.
   */
  public static Factory<UserChangeGroupNamePresenter> create(
      MembersInjector<UserChangeGroupNamePresenter> userChangeGroupNamePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangeGroupNamePresenter_Factory(
        userChangeGroupNamePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
