/*
 * Supplies the activity's presenter by passing the presenter provider to the base MVP activity's
 * injector, which sets the inherited mPresenter field. The create factory and the constructor both
 * simply keep the provider for later use.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.UserChangeLoginPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeLoginPswActivity_MembersInjector implements MembersInjector<UserChangeLoginPswActivity> {
  /**
   * Kept as a provider rather than an instance, so the presenter is obtained only when injection
   * happens.
   */
  private final Provider<UserChangeLoginPswPresenter> mPresenterProvider;

  public UserChangeLoginPswActivity_MembersInjector(
      Provider<UserChangeLoginPswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeLoginPswActivity> create(
      Provider<UserChangeLoginPswPresenter> mPresenterProvider) {
    return new UserChangeLoginPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeLoginPswActivity instance) {
    // A null target fails fast with an explicit message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field being filled is declared on BaseMvpActivity, so this defers to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
