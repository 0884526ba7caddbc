/*
 * Dagger members injector for UserChangeSpecialSignActivity: it keeps the provider of its
 * UserUpdateInformationPresenter and, in injectMembers, passes it on so the activity's mPresenter
 * gets set. A null activity throws NullPointerException before anything is injected.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeSpecialSignActivity_MembersInjector implements MembersInjector<UserChangeSpecialSignActivity> {
  private final Provider<UserUpdateInformationPresenter> mPresenterProvider;

  public UserChangeSpecialSignActivity_MembersInjector(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeSpecialSignActivity> create(
      Provider<UserUpdateInformationPresenter> mPresenterProvider) {
    return new UserChangeSpecialSignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeSpecialSignActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is inherited from BaseMvpActivity, so setting it is delegated to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
