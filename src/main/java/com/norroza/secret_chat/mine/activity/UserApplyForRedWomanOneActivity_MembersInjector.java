/*
 * Dagger member injector for UserApplyForRedWomanOneActivity. It stores a Provider of
 * UserProtocolPresenter and, on each injectMembers call, gives that provider to the base MVP
 * activity's injector instead of creating the presenter itself.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserApplyForRedWomanOneActivity_MembersInjector
    implements MembersInjector<UserApplyForRedWomanOneActivity> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public UserApplyForRedWomanOneActivity_MembersInjector(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserApplyForRedWomanOneActivity> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new UserApplyForRedWomanOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserApplyForRedWomanOneActivity instance) {
    // A null activity throws a NullPointerException with a fixed message, so nothing is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
