/*
 * Supplies a LiveActivity with its LivePresenter. The injector keeps a Provider and passes it,
 * together with the activity, to BaseMvpActivity_MembersInjector.injectMPresenter, which sets the
 * presenter field declared on the base activity.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<LivePresenter> mPresenterProvider;

  public LiveActivity_MembersInjector(Provider<LivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveActivity> create(Provider<LivePresenter> mPresenterProvider) {
    return new LiveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider or the base
    // injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
