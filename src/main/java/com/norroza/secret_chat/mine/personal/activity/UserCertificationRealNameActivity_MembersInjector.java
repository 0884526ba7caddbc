/*
 * Supplies the presenter to UserCertificationRealNameActivity for Dagger. It keeps a Provider
 * given to the constructor or to the static create factory. On injectMembers it passes the
 * activity and that provider to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationRealNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCertificationRealNameActivity_MembersInjector implements MembersInjector<UserCertificationRealNameActivity> {
  private final Provider<UserCertificationRealNamePresenter> mPresenterProvider;

  public UserCertificationRealNameActivity_MembersInjector(Provider<UserCertificationRealNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCertificationRealNameActivity> create(Provider<UserCertificationRealNamePresenter> mPresenterProvider) {
    return new UserCertificationRealNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCertificationRealNameActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
