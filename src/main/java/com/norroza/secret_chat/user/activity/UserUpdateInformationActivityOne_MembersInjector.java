/*
 * Dagger members injector for the first profile-setup screen. injectMembers passes the presenter
 * provider to the base activity's injector, which fills the presenter field that the screen's
 * requests go through. The static create method builds the same injector as the constructor.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserUpdateInforImgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdateInformationActivityOne_MembersInjector implements MembersInjector<UserUpdateInformationActivityOne> {
  private final Provider<UserUpdateInforImgPresenter> mPresenterProvider;

  public UserUpdateInformationActivityOne_MembersInjector(
      Provider<UserUpdateInforImgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserUpdateInformationActivityOne> create(
      Provider<UserUpdateInforImgPresenter> mPresenterProvider) {
    return new UserUpdateInformationActivityOne_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserUpdateInformationActivityOne instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
