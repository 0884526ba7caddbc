/*
 * Sets the presenter on a LoginForPswActivity by passing a Provider to
 * BaseMvpActivity_MembersInjector, so it fills the mPresenter field declared in the base class.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.LoginForPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForPswActivity_MembersInjector implements MembersInjector<LoginForPswActivity> {
  private final Provider<LoginForPswPresenter> mPresenterProvider;

  public LoginForPswActivity_MembersInjector(Provider<LoginForPswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginForPswActivity> create(
      Provider<LoginForPswPresenter> mPresenterProvider) {
    return new LoginForPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginForPswActivity instance) {
    // A null instance is rejected up front rather than failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
