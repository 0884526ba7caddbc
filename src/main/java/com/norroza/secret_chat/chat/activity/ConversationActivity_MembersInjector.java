/*
 * Injects ConversationActivity's presenter through the shared
 * BaseMvpActivity_MembersInjector.injectMPresenter, passing the Provider held here. create is the
 * factory for this injector.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.ConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<ConversationPresenter> mPresenterProvider;

  public ConversationActivity_MembersInjector(Provider<ConversationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConversationActivity> create(
      Provider<ConversationPresenter> mPresenterProvider) {
    return new ConversationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
