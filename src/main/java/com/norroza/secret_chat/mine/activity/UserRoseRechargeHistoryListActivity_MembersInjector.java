/*
 * Supplies the history activity with its presenter. injectMembers takes the presenter from the
 * provider given at construction and stores it through the base MVP activity's injector. A null
 * instance is rejected with NullPointerException before anything is written.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserRoseRechargeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRoseRechargeHistoryListActivity_MembersInjector implements MembersInjector<UserRoseRechargeHistoryListActivity> {
  private final Provider<UserRoseRechargeListPresenter> mPresenterProvider;

  public UserRoseRechargeHistoryListActivity_MembersInjector(
      Provider<UserRoseRechargeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRoseRechargeHistoryListActivity> create(
      Provider<UserRoseRechargeListPresenter> mPresenterProvider) {
    return new UserRoseRechargeHistoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserRoseRechargeHistoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseMvpActivity, so its injector does the assignment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
