/*
 * Injects FriendListActivity's presenter through the shared
 * BaseMvpActivity_MembersInjector.injectMPresenter, passing the Provider held here. create is the
 * factory for this injector.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.FriendListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendListActivity_MembersInjector implements MembersInjector<FriendListActivity> {
  private final Provider<FriendListPresenter> mPresenterProvider;

  public FriendListActivity_MembersInjector(Provider<FriendListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendListActivity> create(
      Provider<FriendListPresenter> mPresenterProvider) {
    return new FriendListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendListActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
