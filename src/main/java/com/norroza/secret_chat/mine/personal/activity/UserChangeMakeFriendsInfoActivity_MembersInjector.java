/*
 * Dagger members injector for UserChangeMakeFriendsInfoActivity. It holds a presenter provider,
 * and injectMembers passes that provider to the base-activity injector; this class adds no
 * injection of its own.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeMakeFriendsInfoActivity_MembersInjector
    implements MembersInjector<UserChangeMakeFriendsInfoActivity> {
  private final Provider<UserUpdateInformationPresenter> mPresenterProvider;

  public UserChangeMakeFriendsInfoActivity_MembersInjector(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<UserChangeMakeFriendsInfoActivity> create(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    return new UserChangeMakeFriendsInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeMakeFriendsInfoActivity instance) {
    if (instance == null) {
      // A null activity fails fast here, before any injection is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter instance, so resolving it is left to the base
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
