/*
 * Dagger members injector for UserSingleCertificationActivity: it holds a UserProtocolPresenter
 * provider and, in injectMembers, passes it on so the activity's mPresenter gets set. A null
 * activity throws NullPointerException before any injection.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSingleCertificationActivity_MembersInjector implements MembersInjector<UserSingleCertificationActivity> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public UserSingleCertificationActivity_MembersInjector(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSingleCertificationActivity> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new UserSingleCertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSingleCertificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is inherited from BaseMvpActivity, so setting it is delegated to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
