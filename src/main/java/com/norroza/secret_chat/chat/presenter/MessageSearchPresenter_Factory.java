/*
 * Builds MessageSearchPresenter objects on demand. get() takes an Activity and an HttpApi from the
 * two providers, calls the presenter's constructor with them in that order, and runs the members
 * injector over the new object before returning it. The three collaborators are fixed at
 * construction, and create is a static shorthand for the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageSearchPresenter_Factory implements Factory<MessageSearchPresenter> {
  /**
   * Runs after the constructor inside get(), so any injected members are set only on a fully
   * constructed presenter.
   */
  private final MembersInjector<MessageSearchPresenter> messageSearchPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public MessageSearchPresenter_Factory(
      MembersInjector<MessageSearchPresenter> messageSearchPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.messageSearchPresenterMembersInjector = messageSearchPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public MessageSearchPresenter get() {
    // Every call builds a new presenter and asks both providers again; whether the values are
    // shared depends on the providers. injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(
        messageSearchPresenterMembersInjector,
        new MessageSearchPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<MessageSearchPresenter> create(
      MembersInjector<MessageSearchPresenter> messageSearchPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new MessageSearchPresenter_Factory(
        messageSearchPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
