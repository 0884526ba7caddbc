/*
 * Dagger member injector for UserApplyForEmotionalTeacherTwoActivity. Unlike the step-one
 * injector, it holds a Provider of UserApplyForEmotionalTeacherPresenter, the presenter type this
 * activity calls. injectMembers passes that provider, rather than an instance, to the base MVP
 * activity's injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserApplyForEmotionalTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserApplyForEmotionalTeacherTwoActivity_MembersInjector
    implements MembersInjector<UserApplyForEmotionalTeacherTwoActivity> {
  private final Provider<UserApplyForEmotionalTeacherPresenter> mPresenterProvider;

  public UserApplyForEmotionalTeacherTwoActivity_MembersInjector(
      Provider<UserApplyForEmotionalTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserApplyForEmotionalTeacherTwoActivity> create(
      Provider<UserApplyForEmotionalTeacherPresenter> mPresenterProvider) {
    return new UserApplyForEmotionalTeacherTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserApplyForEmotionalTeacherTwoActivity instance) {
    // A null activity is rejected with a NullPointerException before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
