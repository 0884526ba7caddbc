/*
 * Lets Dagger complete an already-built UserWalletWithDrawHistoryListActivity. create wraps a
 * UserWithdrawHistoryListPresenter provider, and injectMembers gives that provider to the
 * base-activity injector, which sets the presenter field that the activity's list requests go
 * through.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserWithdrawHistoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWalletWithDrawHistoryListActivity_MembersInjector implements MembersInjector<UserWalletWithDrawHistoryListActivity> {
  private final Provider<UserWithdrawHistoryListPresenter> mPresenterProvider;

  public UserWalletWithDrawHistoryListActivity_MembersInjector(
      Provider<UserWithdrawHistoryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserWalletWithDrawHistoryListActivity> create(
      Provider<UserWithdrawHistoryListPresenter> mPresenterProvider) {
    return new UserWalletWithDrawHistoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserWalletWithDrawHistoryListActivity instance) {
    // A null activity is rejected before any presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
