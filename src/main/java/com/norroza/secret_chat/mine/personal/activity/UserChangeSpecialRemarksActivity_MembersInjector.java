/*
 * Dagger members injector for UserChangeSpecialRemarksActivity: it holds the presenter provider
 * and, in injectMembers, passes it on so the activity's mPresenter gets set. A null activity is
 * rejected with NullPointerException before anything is injected.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.UserChangeSpecialRemarksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangeSpecialRemarksActivity_MembersInjector implements MembersInjector<UserChangeSpecialRemarksActivity> {
  private final Provider<UserChangeSpecialRemarksPresenter> mPresenterProvider;

  public UserChangeSpecialRemarksActivity_MembersInjector(
      Provider<UserChangeSpecialRemarksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChangeSpecialRemarksActivity> create(
      Provider<UserChangeSpecialRemarksPresenter> mPresenterProvider) {
    return new UserChangeSpecialRemarksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChangeSpecialRemarksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is inherited from BaseMvpActivity, so setting it is delegated to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
