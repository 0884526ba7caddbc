/*
 * Injects a UserSendDynamicsActivity by handing its presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. create wraps a provider, and injectMembers
 * applies it to one activity at a time.
 */
package com.norroza.secret_chat.home.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.home.presenter.UserSendDynamicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter field declared by the base MVP activity; this class adds no injected
 * fields of its own.
 */
public final class UserSendDynamicsActivity_MembersInjector implements MembersInjector<UserSendDynamicsActivity> {
  /**
   * Asked for a presenter on every injectMembers call; whether each call yields a new presenter
   * depends on the provider's scope.
   */
  private final Provider<UserSendDynamicsPresenter> mPresenterProvider;

  public UserSendDynamicsActivity_MembersInjector(
      Provider<UserSendDynamicsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSendDynamicsActivity> create(
      Provider<UserSendDynamicsPresenter> mPresenterProvider) {
    return new UserSendDynamicsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSendDynamicsActivity instance) {
    // A null instance is rejected before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
