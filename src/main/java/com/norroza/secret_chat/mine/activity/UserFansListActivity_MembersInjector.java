/*
 * Gives UserFansListActivity its presenter: create wraps a Provider of UserFansListPresenter, and
 * injectMembers rejects a null activity, then passes the activity and the provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets the presenter field declared on the
 * base activity.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserFansListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFansListActivity_MembersInjector implements MembersInjector<UserFansListActivity> {
  private final Provider<UserFansListPresenter> mPresenterProvider;

  public UserFansListActivity_MembersInjector(Provider<UserFansListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFansListActivity> create(
      Provider<UserFansListPresenter> mPresenterProvider) {
    return new UserFansListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFansListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
