/*
 * Dagger members injector that fills the withdraw-password activity's presenter field from a
 * Provider. create wraps the given presenter provider. injectMembers rejects a null instance with
 * a NullPointerException and otherwise delegates to the base-class injector, which sets
 * mPresenter.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserWithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWalletWithDrawPayPswActivity_MembersInjector implements MembersInjector<UserWalletWithDrawPayPswActivity> {
  private final Provider<UserWithdrawPresenter> mPresenterProvider;

  public UserWalletWithDrawPayPswActivity_MembersInjector(
      Provider<UserWithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserWalletWithDrawPayPswActivity> create(
      Provider<UserWithdrawPresenter> mPresenterProvider) {
    return new UserWalletWithDrawPayPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserWalletWithDrawPayPswActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to BaseMvpActivity's injector because mPresenter is declared on that base class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
