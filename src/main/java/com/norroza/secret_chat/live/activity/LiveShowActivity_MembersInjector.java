/*
 * Injects a LiveShowPresenter into a LiveShowActivity by passing the activity and the held
 * Provider to BaseMvpActivity_MembersInjector.injectMPresenter. The static create method and the
 * constructor build the same injector.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.LiveShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveShowActivity_MembersInjector implements MembersInjector<LiveShowActivity> {
  private final Provider<LiveShowPresenter> mPresenterProvider;

  public LiveShowActivity_MembersInjector(Provider<LiveShowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveShowActivity> create(
      Provider<LiveShowPresenter> mPresenterProvider) {
    return new LiveShowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveShowActivity instance) {
    // A null activity fails fast with a NullPointerException, so no presenter is requested from
    // the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
