/*
 * Injects the activity's presenter for Dagger. The constructor or create stores a Provider, and
 * injectMembers passes it together with the instance to the base activity's static injector, which
 * sets the presenter field. A null instance is rejected with NullPointerException before anything
 * is set.
 */
package com.norroza.secret_chat.index.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.index.presenter.UserSelectConditionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectConditionsActivity_MembersInjector implements MembersInjector<UserSelectConditionsActivity> {
  private final Provider<UserSelectConditionsPresenter> mPresenterProvider;

  public UserSelectConditionsActivity_MembersInjector(Provider<UserSelectConditionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSelectConditionsActivity> create(
      Provider<UserSelectConditionsPresenter> mPresenterProvider) {
    return new UserSelectConditionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSelectConditionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
