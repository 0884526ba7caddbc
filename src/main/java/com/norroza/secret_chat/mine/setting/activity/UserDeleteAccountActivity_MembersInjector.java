/*
 * Injects the presenter into a UserDeleteAccountActivity. The Provider given to the constructor or
 * to create is kept, and each injectMembers call passes it to the base-class injector, which sets
 * mPresenter.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.UserDeleteAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDeleteAccountActivity_MembersInjector implements MembersInjector<UserDeleteAccountActivity> {
  /**
   * The presenter source, stored once and reused for every instance injected.
   */
  private final Provider<UserDeleteAccountPresenter> mPresenterProvider;

  public UserDeleteAccountActivity_MembersInjector(Provider<UserDeleteAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserDeleteAccountActivity> create(Provider<UserDeleteAccountPresenter> mPresenterProvider) {
    return new UserDeleteAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserDeleteAccountActivity instance) {
    // A null instance fails at once with NullPointerException instead of silently injecting
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the BaseMvpActivity injector, because mPresenter is declared on that base
    // class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
