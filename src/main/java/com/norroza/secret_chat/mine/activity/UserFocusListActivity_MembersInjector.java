/*
 * Fills the presenter field of a UserFocusListActivity from a provider given at construction. The
 * assignment itself is delegated to the base activity's injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserFocusListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFocusListActivity_MembersInjector
    implements MembersInjector<UserFocusListActivity> {
  /**
   * Kept for the injector's lifetime and handed to the base injector on every injectMembers call.
   */
  private final Provider<UserFocusListPresenter> mPresenterProvider;

  public UserFocusListActivity_MembersInjector(
      Provider<UserFocusListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFocusListActivity> create(
      Provider<UserFocusListPresenter> mPresenterProvider) {
    return new UserFocusListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFocusListActivity instance) {
    if (instance == null) {
      // A null activity is rejected before anything is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
