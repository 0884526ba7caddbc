/*
 * Dagger factory for UserChangeNickNameInGroupPresenter. get() reads an Activity and an HttpApi
 * from its two providers and calls the @Inject constructor with them. It then runs the members
 * injector on the new object and returns it. Each get() yields a fresh presenter, and the static
 * create only wraps the three inputs in a new factory.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeNickNameInGroupPresenter_Factory implements Factory<UserChangeNickNameInGroupPresenter> {
  /**
   * Applied to each presenter after construction, so member injection always follows the
   * constructor and never replaces it.
   */
  private final MembersInjector<UserChangeNickNameInGroupPresenter>
      userChangeNickNameInGroupPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangeNickNameInGroupPresenter_Factory(
      MembersInjector<UserChangeNickNameInGroupPresenter>
          userChangeNickNameInGroupPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangeNickNameInGroupPresenterMembersInjector =
        userChangeNickNameInGroupPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangeNickNameInGroupPresenter get() {
    // Both providers are read on every call, so whether presenters share one Activity or HttpApi
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        userChangeNickNameInGroupPresenterMembersInjector,
        new UserChangeNickNameInGroupPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserChangeNickNameInGroupPresenter> create(
      MembersInjector<UserChangeNickNameInGroupPresenter>
          userChangeNickNameInGroupPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangeNickNameInGroupPresenter_Factory(
        userChangeNickNameInGroupPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
