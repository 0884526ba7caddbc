/*
 * Injects the presenter into a UserProtocolActivity. The presenter type comes from the
 * user.presenter package, and injectMembers passes the stored Provider to the base-class injector
 * that sets mPresenter.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProtocolActivity_MembersInjector implements MembersInjector<UserProtocolActivity> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public UserProtocolActivity_MembersInjector(Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProtocolActivity> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new UserProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProtocolActivity instance) {
    // A null instance throws NullPointerException right away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
