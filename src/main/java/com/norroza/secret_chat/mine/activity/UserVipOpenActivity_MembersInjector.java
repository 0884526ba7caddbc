/*
 * Gives UserVipOpenActivity its presenter. create wraps a Provider of UserVipOpenPresenter.
 * injectMembers rejects a null activity and then passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, so the base class's presenter field is filled.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserVipOpenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVipOpenActivity_MembersInjector implements MembersInjector<UserVipOpenActivity> {
  private final Provider<UserVipOpenPresenter> mPresenterProvider;

  public UserVipOpenActivity_MembersInjector(Provider<UserVipOpenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserVipOpenActivity> create(
      Provider<UserVipOpenPresenter> mPresenterProvider) {
    return new UserVipOpenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserVipOpenActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
