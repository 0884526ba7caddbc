/*
 * Injects UserVipActivity's presenter by passing a stored provider to the base MVP activity's
 * injector each time injectMembers runs.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserVipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVipActivity_MembersInjector implements MembersInjector<UserVipActivity> {
  /**
   * Set once in the constructor and reused for every injected instance.
   */
  private final Provider<UserVipPresenter> mPresenterProvider;

  public UserVipActivity_MembersInjector(Provider<UserVipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserVipActivity> create(
      Provider<UserVipPresenter> mPresenterProvider) {
    // Same result as calling the constructor directly.
    return new UserVipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserVipActivity instance) {
    // Rejects a null activity with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
