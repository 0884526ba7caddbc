/*
 * Supplies a presenter to the in-group nickname activity. The provider passed to create or to the
 * constructor is stored. injectMembers then gives that provider, along with the activity, to the
 * base MVP injector, which assigns the activity's presenter field.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserChangeNickNameInGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeNickNameInGroupActivity_MembersInjector implements MembersInjector<UserChangeNickNameInGroupActivity> {
  private final Provider<UserChangeNickNameInGroupPresenter> mPresenterProvider;

  public UserChangeNickNameInGroupActivity_MembersInjector(
      Provider<UserChangeNickNameInGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeNickNameInGroupActivity> create(
      Provider<UserChangeNickNameInGroupPresenter> mPresenterProvider) {
    return new UserChangeNickNameInGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeNickNameInGroupActivity instance) {
    // Rejects a null activity with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
