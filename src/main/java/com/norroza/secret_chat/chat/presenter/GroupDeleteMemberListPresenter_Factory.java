/*
 * Creates GroupDeleteMemberListPresenter instances for Dagger. Each get() call constructs a new
 * presenter from the Activity and HttpApi providers, runs the members injector on it, and returns
 * that same instance. create() only bundles the three dependencies into a new factory, and none of
 * the providers is called until get() runs.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDeleteMemberListPresenter_Factory
    implements Factory<GroupDeleteMemberListPresenter> {
  private final MembersInjector<GroupDeleteMemberListPresenter>
      groupDeleteMemberListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public GroupDeleteMemberListPresenter_Factory(
      MembersInjector<GroupDeleteMemberListPresenter> groupDeleteMemberListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.groupDeleteMemberListPresenterMembersInjector =
        groupDeleteMemberListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public GroupDeleteMemberListPresenter get() {
    // The constructor finishes before injectMembers is applied, so any members injected later land
    // on a fully built presenter.
    return MembersInjectors.injectMembers(
        groupDeleteMemberListPresenterMembersInjector,
        new GroupDeleteMemberListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<GroupDeleteMemberListPresenter> create(
      MembersInjector<GroupDeleteMemberListPresenter> groupDeleteMemberListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new GroupDeleteMemberListPresenter_Factory(
        groupDeleteMemberListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
