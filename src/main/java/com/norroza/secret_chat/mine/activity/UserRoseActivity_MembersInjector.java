/*
 * Gives UserRoseActivity its UserRosePresenter. create wraps a presenter Provider, and
 * injectMembers passes that Provider to the base activity's injector, which sets the presenter
 * field.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserRosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRoseActivity_MembersInjector implements MembersInjector<UserRoseActivity> {
  private final Provider<UserRosePresenter> mPresenterProvider;

  public UserRoseActivity_MembersInjector(Provider<UserRosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRoseActivity> create(
      Provider<UserRosePresenter> mPresenterProvider) {
    return new UserRoseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserRoseActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so injection is delegated to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
