/*
 * Injects the presenter into a UserMobileVerifyActivity by passing its provider to the shared
 * BaseMvpActivity injection, which sets the inherited mPresenter field. create and the constructor
 * give the same injector. injectMembers throws NullPointerException for a null activity and must
 * run before the activity uses mPresenter.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserMobileVerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMobileVerifyActivity_MembersInjector implements MembersInjector<UserMobileVerifyActivity> {
  private final Provider<UserMobileVerifyCodePresenter> mPresenterProvider;

  public UserMobileVerifyActivity_MembersInjector(
      Provider<UserMobileVerifyCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserMobileVerifyActivity> create(
      Provider<UserMobileVerifyCodePresenter> mPresenterProvider) {
    return new UserMobileVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserMobileVerifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
