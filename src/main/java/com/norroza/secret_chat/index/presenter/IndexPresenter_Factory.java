/*
 * Supplies IndexPresenter instances to Dagger. get() takes an Activity and an HttpApi from the two
 * providers, constructs the presenter with them, and then runs the members injector on it before
 * returning it. The static create method is a shorthand for the constructor. Nothing is cached, so
 * every get() call builds a new presenter.
 */
package com.norroza.secret_chat.index.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public IndexPresenter_Factory(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.indexPresenterMembersInjector = indexPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public IndexPresenter get() {
    // Construction comes first and member injection second, so any injected fields are set on a
    // presenter whose constructor has already run.
    return MembersInjectors.injectMembers(
        indexPresenterMembersInjector,
        new IndexPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new IndexPresenter_Factory(indexPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
