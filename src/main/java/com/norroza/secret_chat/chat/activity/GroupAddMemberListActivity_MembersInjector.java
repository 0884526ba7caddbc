/*
 * Supplies the activity's presenter. injectMembers rejects a null activity, then passes the
 * activity and the provider to the base activity's injector, which sets mPresenter.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.GroupAddMemberListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAddMemberListActivity_MembersInjector
    implements MembersInjector<GroupAddMemberListActivity> {
  /**
   * Source of the presenter instance, queried at injection time.
   */
  private final Provider<GroupAddMemberListPresenter> mPresenterProvider;

  public GroupAddMemberListActivity_MembersInjector(
      Provider<GroupAddMemberListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupAddMemberListActivity> create(
      Provider<GroupAddMemberListPresenter> mPresenterProvider) {
    return new GroupAddMemberListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupAddMemberListActivity instance) {
    // Fails fast with a clear message instead of failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
