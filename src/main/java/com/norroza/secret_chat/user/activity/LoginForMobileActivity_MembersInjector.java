/*
 * Dagger's MembersInjector for the login activity. It keeps a provider of the presenter and, in
 * injectMembers, passes the activity and that provider to the base activity's injector, which sets
 * mPresenter. A null activity is rejected with a NullPointerException before anything is assigned.
 */
package com.norroza.secret_chat.user.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.LoginForMobileGetCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForMobileActivity_MembersInjector implements MembersInjector<LoginForMobileActivity> {
  private final Provider<LoginForMobileGetCodePresenter> mPresenterProvider;

  public LoginForMobileActivity_MembersInjector(
      Provider<LoginForMobileGetCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that returns a new injector around the given provider.
   */
  public static MembersInjector<LoginForMobileActivity> create(
      Provider<LoginForMobileGetCodePresenter> mPresenterProvider) {
    return new LoginForMobileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginForMobileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
