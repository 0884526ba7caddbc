/*
 * Injects MessageSearchActivity's presenter through a Dagger MembersInjector. It holds the
 * presenter Provider given to the constructor or to create. injectMembers rejects a null activity
 * with a NullPointerException, then passes the activity and the provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.MessageSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageSearchActivity_MembersInjector implements MembersInjector<MessageSearchActivity> {
  private final Provider<MessageSearchPresenter> mPresenterProvider;

  public MessageSearchActivity_MembersInjector(Provider<MessageSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageSearchActivity> create(
      Provider<MessageSearchPresenter> mPresenterProvider) {
    return new MessageSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
