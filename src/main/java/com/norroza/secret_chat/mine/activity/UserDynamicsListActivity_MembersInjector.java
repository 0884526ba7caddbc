/*
 * Gives UserDynamicsListActivity its presenter: create wraps a Provider of
 * UserDynamicsListPresenter, and injectMembers rejects a null activity, then passes the activity
 * and the provider to BaseMvpActivity_MembersInjector.injectMPresenter, which sets the presenter
 * field declared on the base activity.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserDynamicsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDynamicsListActivity_MembersInjector implements MembersInjector<UserDynamicsListActivity> {
  private final Provider<UserDynamicsListPresenter> mPresenterProvider;

  public UserDynamicsListActivity_MembersInjector(
      Provider<UserDynamicsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDynamicsListActivity> create(
      Provider<UserDynamicsListPresenter> mPresenterProvider) {
    return new UserDynamicsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDynamicsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
