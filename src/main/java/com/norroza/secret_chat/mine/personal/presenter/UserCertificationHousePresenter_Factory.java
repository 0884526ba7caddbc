/*
 * Supplies UserCertificationHousePresenter to dependency injection: get() constructs a presenter
 * from the current Activity and HttpApi provider values and then passes it through the members
 * injector, while create wraps the three arguments in a new factory.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCertificationHousePresenter_Factory implements Factory<UserCertificationHousePresenter> {
  /**
   * Fills any injected fields of the presenter after construction, since the constructor only
   * receives the activity and the API.
   */
  private final MembersInjector<UserCertificationHousePresenter>
      userCertificationHousePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserCertificationHousePresenter_Factory(
      MembersInjector<UserCertificationHousePresenter> userCertificationHousePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userCertificationHousePresenterMembersInjector =
        userCertificationHousePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserCertificationHousePresenter get() {
    // A new presenter is built on every call; injectMembers returns that same instance once its
    // members are set.
    return MembersInjectors.injectMembers(
        userCertificationHousePresenterMembersInjector,
        new UserCertificationHousePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserCertificationHousePresenter> create(
      MembersInjector<UserCertificationHousePresenter> userCertificationHousePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserCertificationHousePresenter_Factory(
        userCertificationHousePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
