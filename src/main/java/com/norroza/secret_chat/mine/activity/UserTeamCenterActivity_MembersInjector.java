/*
 * Supplies UserTeamCenterActivity's presenter through Dagger member injection. It holds a
 * presenter provider and, on each injectMembers call, hands that provider to the base MVP
 * activity's injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserTeamCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTeamCenterActivity_MembersInjector implements MembersInjector<UserTeamCenterActivity> {
  /**
   * Set once in the constructor and passed unchanged to every injectMembers call.
   */
  private final Provider<UserTeamCenterPresenter> mPresenterProvider;

  public UserTeamCenterActivity_MembersInjector(Provider<UserTeamCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same result as the constructor.
   */
  public static MembersInjector<UserTeamCenterActivity> create(
      Provider<UserTeamCenterPresenter> mPresenterProvider) {
    return new UserTeamCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserTeamCenterActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
