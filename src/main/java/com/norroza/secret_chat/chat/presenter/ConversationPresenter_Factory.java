/*
 * Creates ConversationPresenter instances for Dagger. Each get() call builds a new presenter from
 * the Activity and HttpApi providers, then runs the members injector on it before returning it.
 * create() only stores the three dependencies in a new factory, and no provider is called until
 * get() is called.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final MembersInjector<ConversationPresenter> conversationPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ConversationPresenter_Factory(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.conversationPresenterMembersInjector = conversationPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ConversationPresenter get() {
    // The constructor runs first and injectMembers afterwards, so any field or method injection
    // sees a fully constructed presenter, and that same instance is returned.
    return MembersInjectors.injectMembers(
        conversationPresenterMembersInjector,
        new ConversationPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ConversationPresenter_Factory(
        conversationPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
