/*
 * Supplies the presenter to UserCertificationHouseActivity for Dagger. It keeps a Provider given
 * to the constructor or to the static create factory. On injectMembers it passes the activity and
 * that provider to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationHousePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCertificationHouseActivity_MembersInjector implements MembersInjector<UserCertificationHouseActivity> {
  private final Provider<UserCertificationHousePresenter> mPresenterProvider;

  public UserCertificationHouseActivity_MembersInjector(Provider<UserCertificationHousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCertificationHouseActivity> create(Provider<UserCertificationHousePresenter> mPresenterProvider) {
    return new UserCertificationHouseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCertificationHouseActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
