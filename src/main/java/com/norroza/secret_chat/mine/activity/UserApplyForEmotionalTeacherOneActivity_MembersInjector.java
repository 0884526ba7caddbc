/*
 * Dagger member injector for UserApplyForEmotionalTeacherOneActivity. It keeps a Provider of
 * UserProtocolPresenter from its constructor or create(). injectMembers passes that provider, not
 * a built presenter, to the base MVP activity's injector, which fills the presenter field.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserApplyForEmotionalTeacherOneActivity_MembersInjector
    implements MembersInjector<UserApplyForEmotionalTeacherOneActivity> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public UserApplyForEmotionalTeacherOneActivity_MembersInjector(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserApplyForEmotionalTeacherOneActivity> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new UserApplyForEmotionalTeacherOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserApplyForEmotionalTeacherOneActivity instance) {
    // A null target fails fast with a NullPointerException, so the delegation below always
    // receives a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
