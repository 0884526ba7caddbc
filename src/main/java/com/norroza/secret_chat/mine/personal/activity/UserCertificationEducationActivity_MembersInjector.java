/*
 * Dagger members injector for the education certification screen. The static create method wraps a
 * presenter provider. injectMembers throws on a null activity, then passes that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets the activity's inherited mPresenter
 * field.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationEducationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCertificationEducationActivity_MembersInjector implements MembersInjector<UserCertificationEducationActivity> {
  /**
   * Supplies the presenter on each injectMembers call.
   */
  private final Provider<UserCertificationEducationPresenter> mPresenterProvider;

  public UserCertificationEducationActivity_MembersInjector(
      Provider<UserCertificationEducationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCertificationEducationActivity> create(
      Provider<UserCertificationEducationPresenter> mPresenterProvider) {
    return new UserCertificationEducationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCertificationEducationActivity instance) {
    // A null activity is rejected at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector does the assignment because mPresenter is declared in
    // BaseMvpActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
