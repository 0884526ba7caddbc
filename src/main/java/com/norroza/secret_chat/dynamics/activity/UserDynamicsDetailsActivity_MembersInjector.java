/*
 * Fills the details activity's presenter from a provider. Injection hands off to the base MVP
 * activity's injector, so the field that is set belongs to that base class and is not assigned
 * here.
 */
package com.norroza.secret_chat.dynamics.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDynamicsDetailsActivity_MembersInjector implements MembersInjector<UserDynamicsDetailsActivity> {
  private final Provider<UserDynamicsDetailsPresenter> mPresenterProvider;

  public UserDynamicsDetailsActivity_MembersInjector(
      Provider<UserDynamicsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDynamicsDetailsActivity> create(
      Provider<UserDynamicsDetailsPresenter> mPresenterProvider) {
    return new UserDynamicsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDynamicsDetailsActivity instance) {
    // A null target fails at once with a clear message, before anything reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
