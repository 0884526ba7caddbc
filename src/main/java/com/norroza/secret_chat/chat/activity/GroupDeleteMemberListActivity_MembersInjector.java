/*
 * Supplies the activity's presenter. injectMembers rejects a null activity, then passes it and the
 * provider to the base activity's injector, which sets mPresenter.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.GroupDeleteMemberListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDeleteMemberListActivity_MembersInjector
    implements MembersInjector<GroupDeleteMemberListActivity> {
  /**
   * Provider queried at injection time for the presenter instance.
   */
  private final Provider<GroupDeleteMemberListPresenter> mPresenterProvider;

  public GroupDeleteMemberListActivity_MembersInjector(
      Provider<GroupDeleteMemberListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupDeleteMemberListActivity> create(
      Provider<GroupDeleteMemberListPresenter> mPresenterProvider) {
    return new GroupDeleteMemberListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDeleteMemberListActivity instance) {
    // Fails fast with a clear message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
