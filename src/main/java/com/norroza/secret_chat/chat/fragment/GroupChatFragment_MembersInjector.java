/*
 * Dagger members injector for GroupChatFragment: injectMembers hands the UserGroupListPresenter
 * provider to the base injector, which sets the fragment's mPresenter. A null fragment throws a
 * NullPointerException.
 */
package com.norroza.secret_chat.chat.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserGroupListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatFragment_MembersInjector implements MembersInjector<GroupChatFragment> {
  /**
   * Supplied by the component and reused for every injectMembers call.
   */
  private final Provider<UserGroupListPresenter> mPresenterProvider;

  public GroupChatFragment_MembersInjector(Provider<UserGroupListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupChatFragment> create(
      Provider<UserGroupListPresenter> mPresenterProvider) {
    return new GroupChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
