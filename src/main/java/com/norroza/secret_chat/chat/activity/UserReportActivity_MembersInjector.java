/*
 * Supplies UserReportActivity with its presenter by passing the stored provider to the base
 * activity's injector, which sets mPresenter. create builds an instance around a provider.
 * injectMembers rejects a null target with a NullPointerException before any injection takes
 * place.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReportActivity_MembersInjector implements MembersInjector<UserReportActivity> {
  private final Provider<UserReportPresenter> mPresenterProvider;

  /**
   * The provider is kept and asked for a presenter each time members are injected.
   */
  public UserReportActivity_MembersInjector(Provider<UserReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserReportActivity> create(
      Provider<UserReportPresenter> mPresenterProvider) {
    return new UserReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseMvpActivity, so the base injector performs the
    // assignment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
