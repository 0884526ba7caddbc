/*
 * Dagger members injector for the second profile-setup screen. injectMembers passes the protocol
 * presenter's provider to the base activity's injector, which fills the screen's presenter field.
 * The static create method is a factory that is equivalent to calling the constructor.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateInformationActivityTwo_MembersInjector implements MembersInjector<UserUpdateInformationActivityTwo> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public UserUpdateInformationActivityTwo_MembersInjector(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserUpdateInformationActivityTwo> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new UserUpdateInformationActivityTwo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserUpdateInformationActivityTwo instance) {
    // A null target is refused with an exception before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
