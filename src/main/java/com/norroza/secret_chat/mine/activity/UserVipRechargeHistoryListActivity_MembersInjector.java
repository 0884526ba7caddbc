/*
 * Supplies the presenter to UserVipRechargeHistoryListActivity. The Provider is kept from
 * construction, or from create, until injectMembers runs. injectMembers rejects a null activity
 * and then passes the activity and the provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, the base class's step for mPresenter. The
 * activity calls this through its component's inject in initInject.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserVipRechargeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVipRechargeHistoryListActivity_MembersInjector implements MembersInjector<UserVipRechargeHistoryListActivity> {
  private final Provider<UserVipRechargeListPresenter> mPresenterProvider;

  public UserVipRechargeHistoryListActivity_MembersInjector(
      Provider<UserVipRechargeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserVipRechargeHistoryListActivity> create(
      Provider<UserVipRechargeListPresenter> mPresenterProvider) {
    return new UserVipRechargeHistoryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserVipRechargeHistoryListActivity instance) {
    // A null activity fails at once with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
