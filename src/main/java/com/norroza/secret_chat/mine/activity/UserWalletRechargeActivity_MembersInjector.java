/*
 * Lets Dagger complete an already-built UserWalletRechargeActivity. The component gets an injector
 * from create with a presenter provider, then calls injectMembers for each activity, which hands
 * that provider to the base-activity injector that sets the presenter field. The injector keeps
 * only the provider, so one instance can serve many activities.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserWalletRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWalletRechargeActivity_MembersInjector implements MembersInjector<UserWalletRechargeActivity> {
  private final Provider<UserWalletRechargePresenter> mPresenterProvider;

  public UserWalletRechargeActivity_MembersInjector(
      Provider<UserWalletRechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserWalletRechargeActivity> create(
      Provider<UserWalletRechargePresenter> mPresenterProvider) {
    return new UserWalletRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserWalletRechargeActivity instance) {
    // A null activity is rejected here, before any presenter is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
