/*
 * Gives a LiveRoomInfoActivity its LiveRoomInfoPresenter. The Provider held here is passed,
 * together with the activity, to BaseMvpActivity_MembersInjector.injectMPresenter, which sets the
 * presenter field that comes from the base activity class.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.LiveRoomInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomInfoActivity_MembersInjector implements MembersInjector<LiveRoomInfoActivity> {
  private final Provider<LiveRoomInfoPresenter> mPresenterProvider;

  public LiveRoomInfoActivity_MembersInjector(Provider<LiveRoomInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRoomInfoActivity> create(
      Provider<LiveRoomInfoPresenter> mPresenterProvider) {
    return new LiveRoomInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRoomInfoActivity instance) {
    // A null activity raises a NullPointerException with a fixed message, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
