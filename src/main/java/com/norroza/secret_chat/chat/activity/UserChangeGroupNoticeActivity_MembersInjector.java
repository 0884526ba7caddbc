/*
 * Supplies a presenter to the group-notice activity. The provider given to create or to the
 * constructor is kept. injectMembers passes that provider, together with the activity, to the base
 * MVP injector, which sets the activity's presenter field.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeGroupNoticeActivity_MembersInjector implements MembersInjector<UserChangeGroupNoticeActivity> {
  private final Provider<UserChangeGroupNoticePresenter> mPresenterProvider;

  public UserChangeGroupNoticeActivity_MembersInjector(
      Provider<UserChangeGroupNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeGroupNoticeActivity> create(
      Provider<UserChangeGroupNoticePresenter> mPresenterProvider) {
    return new UserChangeGroupNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeGroupNoticeActivity instance) {
    // A null activity fails fast with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
