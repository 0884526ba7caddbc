/*
 * Injects a LiveEndPresenter into a LiveEndActivity by passing the activity and the held Provider
 * to BaseMvpActivity_MembersInjector.injectMPresenter. The static create method and the
 * constructor build the same injector.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.LiveEndPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEndActivity_MembersInjector implements MembersInjector<LiveEndActivity> {
  private final Provider<LiveEndPresenter> mPresenterProvider;

  public LiveEndActivity_MembersInjector(Provider<LiveEndPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveEndActivity> create(
      Provider<LiveEndPresenter> mPresenterProvider) {
    return new LiveEndActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveEndActivity instance) {
    // A null activity fails fast with a NullPointerException before the presenter provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
