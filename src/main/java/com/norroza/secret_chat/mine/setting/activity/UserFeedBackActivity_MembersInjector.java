/*
 * Injects the presenter into a UserFeedBackActivity. It keeps the Provider passed to the
 * constructor or to create, and on each injectMembers call hands it to the base-class injector
 * that sets mPresenter.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.UserFeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedBackActivity_MembersInjector implements MembersInjector<UserFeedBackActivity> {
  private final Provider<UserFeedBackPresenter> mPresenterProvider;

  public UserFeedBackActivity_MembersInjector(Provider<UserFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFeedBackActivity> create(
      Provider<UserFeedBackPresenter> mPresenterProvider) {
    return new UserFeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFeedBackActivity instance) {
    // Rejects a null target with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field lives on BaseMvpActivity, so its injector does the actual assignment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
