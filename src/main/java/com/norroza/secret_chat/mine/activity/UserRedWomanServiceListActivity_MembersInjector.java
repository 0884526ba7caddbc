/*
 * Gives a UserRedWomanServiceListActivity its presenter from a Provider. create wraps the
 * provider. injectMembers rejects a null activity with NullPointerException, then passes the
 * activity and provider to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserRedWomanServiceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRedWomanServiceListActivity_MembersInjector
    implements MembersInjector<UserRedWomanServiceListActivity> {
  private final Provider<UserRedWomanServiceListPresenter> mPresenterProvider;

  public UserRedWomanServiceListActivity_MembersInjector(
      Provider<UserRedWomanServiceListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRedWomanServiceListActivity> create(
      Provider<UserRedWomanServiceListPresenter> mPresenterProvider) {
    return new UserRedWomanServiceListActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The null check comes first, so a null activity fails here and never reaches injectMPresenter.
   */
  @Override
  public void injectMembers(UserRedWomanServiceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
