/*
 * Supplies OfficialNewsActivity with its presenter. It keeps a Provider of OfficialNewsPresenter,
 * and injectMembers hands the activity and that Provider to BaseMvpActivity_MembersInjector, which
 * sets the mPresenter field.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.OfficialNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialNewsActivity_MembersInjector implements MembersInjector<OfficialNewsActivity> {
  /**
   * A new presenter instance is obtained from this Provider at injection time, not when the
   * injector is built.
   */
  private final Provider<OfficialNewsPresenter> mPresenterProvider;

  public OfficialNewsActivity_MembersInjector(Provider<OfficialNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialNewsActivity> create(
      Provider<OfficialNewsPresenter> mPresenterProvider) {
    return new OfficialNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialNewsActivity instance) {
    // A null activity is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
