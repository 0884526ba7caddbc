/*
 * Supplies the activity's presenter for Dagger. It keeps a Provider of
 * UserCustomerOnlinePresenter, and each injectMembers call passes that provider to the base
 * activity's injector, which fills the mPresenter field. A null target is rejected with a
 * NullPointerException before anything is injected.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserCustomerOnlinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCustomerOnlineActivity_MembersInjector implements MembersInjector<UserCustomerOnlineActivity> {
  private final Provider<UserCustomerOnlinePresenter> mPresenterProvider;

  public UserCustomerOnlineActivity_MembersInjector(
      Provider<UserCustomerOnlinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCustomerOnlineActivity> create(
      Provider<UserCustomerOnlinePresenter> mPresenterProvider) {
    return new UserCustomerOnlineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCustomerOnlineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
