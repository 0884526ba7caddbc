/*
 * Lets Dagger complete an already-built UserWalletWithDrawActivity. create wraps a
 * UserWithdrawUploaQrCodedPresenter provider, and injectMembers passes that provider to the
 * base-activity injector, which sets the presenter field. Only the provider is held, so the same
 * injector can serve any number of activity instances.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserWithdrawUploaQrCodedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWalletWithDrawActivity_MembersInjector implements MembersInjector<UserWalletWithDrawActivity> {
  private final Provider<UserWithdrawUploaQrCodedPresenter> mPresenterProvider;

  public UserWalletWithDrawActivity_MembersInjector(
      Provider<UserWithdrawUploaQrCodedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserWalletWithDrawActivity> create(
      Provider<UserWithdrawUploaQrCodedPresenter> mPresenterProvider) {
    return new UserWalletWithDrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserWalletWithDrawActivity instance) {
    // Null activities are refused before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
