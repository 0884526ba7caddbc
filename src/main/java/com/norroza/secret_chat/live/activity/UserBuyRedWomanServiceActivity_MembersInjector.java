/*
 * Fills UserBuyRedWomanServiceActivity's presenter through Dagger's MembersInjector contract. It
 * holds a Provider and, for each instance, passes it to the base activity's injector, which sets
 * mPresenter.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.UserBuyRedWomanServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBuyRedWomanServiceActivity_MembersInjector implements MembersInjector<UserBuyRedWomanServiceActivity> {
  /**
   * Provider is asked for a presenter when injectMembers runs, not when this object is built.
   */
  private final Provider<UserBuyRedWomanServicePresenter> mPresenterProvider;

  public UserBuyRedWomanServiceActivity_MembersInjector(
      Provider<UserBuyRedWomanServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserBuyRedWomanServiceActivity> create(
      Provider<UserBuyRedWomanServicePresenter> mPresenterProvider) {
    return new UserBuyRedWomanServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserBuyRedWomanServiceActivity instance) {
    // A null activity is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
