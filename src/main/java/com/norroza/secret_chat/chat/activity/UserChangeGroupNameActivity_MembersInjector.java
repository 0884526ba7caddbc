/*
 * Supplies UserChangeGroupNameActivity with its presenter. It keeps a Provider of
 * UserChangeGroupNamePresenter, and injectMembers delegates to BaseMvpActivity_MembersInjector to
 * set the activity's mPresenter from it.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeGroupNameActivity_MembersInjector implements MembersInjector<UserChangeGroupNameActivity> {
  /**
   * A presenter is obtained from this Provider only when injectMembers runs.
   */
  private final Provider<UserChangeGroupNamePresenter> mPresenterProvider;

  public UserChangeGroupNameActivity_MembersInjector(
      Provider<UserChangeGroupNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeGroupNameActivity> create(
      Provider<UserChangeGroupNamePresenter> mPresenterProvider) {
    return new UserChangeGroupNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeGroupNameActivity instance) {
    // A null activity is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
