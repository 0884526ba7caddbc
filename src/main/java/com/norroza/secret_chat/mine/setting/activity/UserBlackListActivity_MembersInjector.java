/*
 * Dagger members injector for UserBlackListActivity: the constructor or create keeps one presenter
 * provider, and injectMembers checks the activity and hands it with that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.UserBlackListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the black-list presenter into UserBlackListActivity through the BaseMvpActivity injector.
 */
public final class UserBlackListActivity_MembersInjector implements MembersInjector<UserBlackListActivity> {
  /**
   * This class never calls get() on the provider; it is passed on whole to the base injector.
   */
  private final Provider<UserBlackListPresenter> mPresenterProvider;

  public UserBlackListActivity_MembersInjector(Provider<UserBlackListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserBlackListActivity> create(Provider<UserBlackListPresenter> mPresenterProvider) {
    return new UserBlackListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserBlackListActivity instance) {
    // A null activity fails at once with a clear message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
