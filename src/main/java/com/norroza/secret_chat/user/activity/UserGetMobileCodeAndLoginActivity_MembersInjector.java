/*
 * Dagger members injector for the code-login screen. create wraps a presenter provider;
 * injectMembers rejects a null activity, then hands the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which does the actual presenter injection.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserGetCodeAndLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGetMobileCodeAndLoginActivity_MembersInjector implements MembersInjector<UserGetMobileCodeAndLoginActivity> {
  private final Provider<UserGetCodeAndLoginPresenter> mPresenterProvider;

  public UserGetMobileCodeAndLoginActivity_MembersInjector(
      Provider<UserGetCodeAndLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserGetMobileCodeAndLoginActivity> create(
      Provider<UserGetCodeAndLoginPresenter> mPresenterProvider) {
    return new UserGetMobileCodeAndLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserGetMobileCodeAndLoginActivity instance) {
    // The null check throws with a fixed message before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
