/*
 * Supplies UserFriendDetailsActivity with its presenter: injectMembers rejects a null activity,
 * then hands the stored provider to the base activity's injector, which sets mPresenter;
 * initInject reaches this through the Dagger component.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserFriendDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance serves any number of activities, as it keeps only the provider.
 */
public final class UserFriendDetailsActivity_MembersInjector implements MembersInjector<UserFriendDetailsActivity> {
  private final Provider<UserFriendDetailsPresenter> mPresenterProvider;

  public UserFriendDetailsActivity_MembersInjector(
      Provider<UserFriendDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFriendDetailsActivity> create(
      Provider<UserFriendDetailsPresenter> mPresenterProvider) {
    return new UserFriendDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFriendDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base class injector, because mPresenter is declared in BaseMvpActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
