/*
 * Creates GroupAddMemberListPresenter instances for Dagger. On every get() call, it constructs a
 * fresh presenter from the Activity and HttpApi providers, passes it through the members injector,
 * and returns it. create() builds the factory from the three dependencies without calling any
 * provider, so nothing is resolved until get() is called.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAddMemberListPresenter_Factory
    implements Factory<GroupAddMemberListPresenter> {
  private final MembersInjector<GroupAddMemberListPresenter> groupAddMemberListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public GroupAddMemberListPresenter_Factory(
      MembersInjector<GroupAddMemberListPresenter> groupAddMemberListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.groupAddMemberListPresenterMembersInjector = groupAddMemberListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public GroupAddMemberListPresenter get() {
    // The presenter is built before injectMembers runs, so injected members are set on a fully
    // constructed object, and that object is what get() returns.
    return MembersInjectors.injectMembers(
        groupAddMemberListPresenterMembersInjector,
        new GroupAddMemberListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<GroupAddMemberListPresenter> create(
      MembersInjector<GroupAddMemberListPresenter> groupAddMemberListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new GroupAddMemberListPresenter_Factory(
        groupAddMemberListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
