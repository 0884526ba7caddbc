/*
 * Creates GroupDetailsPresenter instances for Dagger. Every get() call makes a new presenter from
 * the Activity and HttpApi providers, applies the members injector to it, and returns that
 * instance. create() only stores the three dependencies in a new factory, and the providers are
 * not called until get().
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDetailsPresenter_Factory implements Factory<GroupDetailsPresenter> {
  private final MembersInjector<GroupDetailsPresenter> groupDetailsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public GroupDetailsPresenter_Factory(
      MembersInjector<GroupDetailsPresenter> groupDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.groupDetailsPresenterMembersInjector = groupDetailsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public GroupDetailsPresenter get() {
    // Construction happens before member injection, so injected members are set on an object whose
    // constructor has already run.
    return MembersInjectors.injectMembers(
        groupDetailsPresenterMembersInjector,
        new GroupDetailsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<GroupDetailsPresenter> create(
      MembersInjector<GroupDetailsPresenter> groupDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new GroupDetailsPresenter_Factory(
        groupDetailsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
