/*
 * Dagger members injector for UserChangeNickNameActivity. It keeps a presenter provider and, on
 * injectMembers, passes it to the base-activity injector; this class injects nothing else.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeNickNameActivity_MembersInjector
    implements MembersInjector<UserChangeNickNameActivity> {
  private final Provider<UserUpdateInformationPresenter> mPresenterProvider;

  public UserChangeNickNameActivity_MembersInjector(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<UserChangeNickNameActivity> create(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    return new UserChangeNickNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeNickNameActivity instance) {
    if (instance == null) {
      // A null activity is rejected here, before any injection is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed unresolved, so when it is resolved is left to the base injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
