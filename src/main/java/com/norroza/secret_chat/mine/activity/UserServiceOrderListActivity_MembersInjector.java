/*
 * Supplies UserServiceOrderListActivity with its presenter for Dagger. It keeps one
 * UserServiceOrderListPresenter provider, and each injectMembers call forwards that provider to
 * the base MVP activity's presenter injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserServiceOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserServiceOrderListActivity_MembersInjector implements MembersInjector<UserServiceOrderListActivity> {
  /**
   * Set once in the constructor and shared by every injectMembers call.
   */
  private final Provider<UserServiceOrderListPresenter> mPresenterProvider;

  public UserServiceOrderListActivity_MembersInjector(
      Provider<UserServiceOrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserServiceOrderListActivity> create(
      Provider<UserServiceOrderListPresenter> mPresenterProvider) {
    return new UserServiceOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserServiceOrderListActivity instance) {
    // A null activity is rejected with a NullPointerException before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
