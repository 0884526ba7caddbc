/*
 * Supplies UserChangeAliasNameActivity with its presenter. It keeps a Provider of
 * UserChangeFriendAliasNamePresenter, and injectMembers delegates to
 * BaseMvpActivity_MembersInjector to assign the activity's mPresenter from that Provider.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserChangeFriendAliasNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeAliasNameActivity_MembersInjector implements MembersInjector<UserChangeAliasNameActivity> {
  /**
   * Asked for a presenter only when injectMembers runs, not when the injector is built.
   */
  private final Provider<UserChangeFriendAliasNamePresenter> mPresenterProvider;

  public UserChangeAliasNameActivity_MembersInjector(
      Provider<UserChangeFriendAliasNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeAliasNameActivity> create(
      Provider<UserChangeFriendAliasNamePresenter> mPresenterProvider) {
    return new UserChangeAliasNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeAliasNameActivity instance) {
    // A null activity is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
