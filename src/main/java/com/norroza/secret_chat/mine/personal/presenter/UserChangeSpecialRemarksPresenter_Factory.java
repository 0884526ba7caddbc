/*
 * Produces UserChangeSpecialRemarksPresenter instances for dependency injection. get() reads the
 * Activity and HttpApi providers, constructs a new presenter with them, and applies the members
 * injector before returning it; create is a static shortcut that builds the factory from the same
 * three arguments.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeSpecialRemarksPresenter_Factory
    implements Factory<UserChangeSpecialRemarksPresenter> {
  /**
   * Completes the presenter after construction by filling any injected fields it declares beyond
   * the constructor parameters.
   */
  private final MembersInjector<UserChangeSpecialRemarksPresenter>
      userChangeSpecialRemarksPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangeSpecialRemarksPresenter_Factory(
      MembersInjector<UserChangeSpecialRemarksPresenter>
          userChangeSpecialRemarksPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangeSpecialRemarksPresenterMembersInjector =
        userChangeSpecialRemarksPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangeSpecialRemarksPresenter get() {
    // Because the providers are queried on each call, every get() returns a distinct presenter
    // built from their current values.
    return MembersInjectors.injectMembers(
        userChangeSpecialRemarksPresenterMembersInjector,
        new UserChangeSpecialRemarksPresenter(
            mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserChangeSpecialRemarksPresenter> create(
      MembersInjector<UserChangeSpecialRemarksPresenter>
          userChangeSpecialRemarksPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangeSpecialRemarksPresenter_Factory(
        userChangeSpecialRemarksPresenterMembersInjector,
        mContextProvider,
        mHttpApiProvider);
  }
}
