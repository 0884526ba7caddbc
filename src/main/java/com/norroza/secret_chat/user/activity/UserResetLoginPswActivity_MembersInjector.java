/*
 * Injects the presenter into a UserResetLoginPswActivity by passing its provider to the shared
 * BaseMvpActivity injection, which sets the inherited mPresenter field. create and the constructor
 * give the same injector. injectMembers throws NullPointerException for a null activity and must
 * run before any reset or login call reaches mPresenter.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserResetLoginPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserResetLoginPswActivity_MembersInjector implements MembersInjector<UserResetLoginPswActivity> {
  private final Provider<UserResetLoginPswPresenter> mPresenterProvider;

  public UserResetLoginPswActivity_MembersInjector(
      Provider<UserResetLoginPswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserResetLoginPswActivity> create(
      Provider<UserResetLoginPswPresenter> mPresenterProvider) {
    return new UserResetLoginPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserResetLoginPswActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
