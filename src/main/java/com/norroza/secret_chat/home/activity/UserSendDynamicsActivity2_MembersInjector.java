/*
 * Dagger injector that fills a UserSendDynamicsActivity2's presenter by passing its stored
 * provider to the base activity's injector. create simply wraps the provider. Injecting into null
 * throws a NullPointerException right away.
 */
package com.norroza.secret_chat.home.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.home.presenter.UserSendDynamicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSendDynamicsActivity2_MembersInjector implements MembersInjector<UserSendDynamicsActivity2> {
  private final Provider<UserSendDynamicsPresenter> mPresenterProvider;

  public UserSendDynamicsActivity2_MembersInjector(
      Provider<UserSendDynamicsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSendDynamicsActivity2> create(
      Provider<UserSendDynamicsPresenter> mPresenterProvider) {
    return new UserSendDynamicsActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSendDynamicsActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseMvpActivity, so the base class's injector is the one that
    // sets it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
