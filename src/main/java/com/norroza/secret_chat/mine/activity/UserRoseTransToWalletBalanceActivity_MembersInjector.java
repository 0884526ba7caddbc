/*
 * Supplies UserRoseTransToWalletBalanceActivity with its presenter for Dagger. It keeps one
 * provider of UserRoseTransToBalancePresenter, and each injectMembers call hands that provider to
 * the base MVP activity's presenter injector, which fills the activity's presenter field.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserRoseTransToBalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRoseTransToWalletBalanceActivity_MembersInjector implements MembersInjector<UserRoseTransToWalletBalanceActivity> {
  /**
   * Set once in the constructor and reused by every injectMembers call.
   */
  private final Provider<UserRoseTransToBalancePresenter> mPresenterProvider;

  public UserRoseTransToWalletBalanceActivity_MembersInjector(
      Provider<UserRoseTransToBalancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRoseTransToWalletBalanceActivity> create(
      Provider<UserRoseTransToBalancePresenter> mPresenterProvider) {
    return new UserRoseTransToWalletBalanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserRoseTransToWalletBalanceActivity instance) {
    // A null activity fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
