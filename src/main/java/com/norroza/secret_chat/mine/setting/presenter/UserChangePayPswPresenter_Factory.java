/*
 * Builds UserChangePayPswPresenter for Dagger. get() takes an Activity and an HttpApi from the two
 * providers and passes them to the @Inject constructor. It then runs the members injector on the
 * new object before returning it. create only wraps the constructor, so each factory holds the
 * same three collaborators for its whole life.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangePayPswPresenter_Factory implements Factory<UserChangePayPswPresenter> {
  /**
   * Applied to each new presenter after its constructor returns, so anything it sets is not yet
   * present during construction.
   */
  private final MembersInjector<UserChangePayPswPresenter> userChangePayPswPresenterMembersInjector;
  private final Provider<Activity> mContextProvider;
  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangePayPswPresenter_Factory(
      MembersInjector<UserChangePayPswPresenter> userChangePayPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangePayPswPresenterMembersInjector = userChangePayPswPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangePayPswPresenter get() {
    // Every call constructs a new presenter, and the providers are queried again on each call.
    return MembersInjectors.injectMembers(
        userChangePayPswPresenterMembersInjector,
        new UserChangePayPswPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserChangePayPswPresenter> create(
      MembersInjector<UserChangePayPswPresenter> userChangePayPswPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangePayPswPresenter_Factory(
        userChangePayPswPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
