package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserConsumeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsumeListFragment_MembersInjector implements MembersInjector<UserConsumeListFragment> {
  private final Provider<UserConsumeListPresenter> mPresenterProvider;

  public UserConsumeListFragment_MembersInjector(
      Provider<UserConsumeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserConsumeListFragment> create(
      Provider<UserConsumeListPresenter> mPresenterProvider) {
    return new UserConsumeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserConsumeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
