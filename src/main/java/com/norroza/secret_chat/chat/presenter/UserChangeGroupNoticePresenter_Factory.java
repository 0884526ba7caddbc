/*
 * Makes UserChangeGroupNoticePresenter instances. get() asks the Activity provider and then the
 * HttpApi provider for values, builds the presenter with them, and applies the members injector to
 * the new object before returning it. The three dependencies are fixed when the factory is
 * created, either directly or through the static create method, which only calls the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserChangeGroupNoticePresenter_Factory
    implements Factory<UserChangeGroupNoticePresenter> {
  /**
   * Applied inside get() to each presenter once it has been constructed.
   */
  private final MembersInjector<UserChangeGroupNoticePresenter>
      userChangeGroupNoticePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserChangeGroupNoticePresenter_Factory(
      MembersInjector<UserChangeGroupNoticePresenter>
          userChangeGroupNoticePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userChangeGroupNoticePresenterMembersInjector =
        userChangeGroupNoticePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserChangeGroupNoticePresenter get() {
    // Every call returns a different presenter; the providers decide whether its Activity and
    // HttpApi are shared with other presenters.
    return MembersInjectors.injectMembers(
        userChangeGroupNoticePresenterMembersInjector,
        new UserChangeGroupNoticePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that simply constructs the factory from the injector and the two providers.
   */
  public static Factory<UserChangeGroupNoticePresenter> create(
      MembersInjector<UserChangeGroupNoticePresenter>
          userChangeGroupNoticePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserChangeGroupNoticePresenter_Factory(
        userChangeGroupNoticePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
