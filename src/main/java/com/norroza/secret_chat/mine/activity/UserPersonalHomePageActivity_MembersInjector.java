/*
 * Dagger members injector for UserPersonalHomePageActivity that fills its presenter from a
 * provider. injectMembers rejects a null instance and then passes mPresenterProvider to the base
 * MVP activity's injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.PersonalHomePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPersonalHomePageActivity_MembersInjector implements MembersInjector<UserPersonalHomePageActivity> {
  private final Provider<PersonalHomePagePresenter> mPresenterProvider;

  public UserPersonalHomePageActivity_MembersInjector(
      Provider<PersonalHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPersonalHomePageActivity> create(
      Provider<PersonalHomePagePresenter> mPresenterProvider) {
    return new UserPersonalHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPersonalHomePageActivity instance) {
    // Checking first makes a null activity fail with a clear message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
