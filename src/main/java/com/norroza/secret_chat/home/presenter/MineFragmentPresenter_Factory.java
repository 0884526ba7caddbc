/*
 * Builds MineFragmentPresenter instances for Dagger. Each get() call takes a fresh Activity and
 * HttpApi from the two providers, constructs the presenter with them, then runs the members
 * injector over the new object and returns it. create() is a static shortcut for the constructor.
 */
package com.norroza.secret_chat.home.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineFragmentPresenter_Factory implements Factory<MineFragmentPresenter> {
  private final MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public MineFragmentPresenter_Factory(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.mineFragmentPresenterMembersInjector = mineFragmentPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public MineFragmentPresenter get() {
    // Constructor arguments come first and member injection second, so any injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        mineFragmentPresenterMembersInjector,
        new MineFragmentPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<MineFragmentPresenter> create(
      MembersInjector<MineFragmentPresenter> mineFragmentPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new MineFragmentPresenter_Factory(
        mineFragmentPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
