/*
 * Injects the Dagger-provided GroupDetailsPresenter into a GroupDetailsActivity by delegating to
 * the base activity's injector, which sets mPresenter from the provider.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.GroupDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailsActivity_MembersInjector implements MembersInjector<GroupDetailsActivity> {
  private final Provider<GroupDetailsPresenter> mPresenterProvider;

  public GroupDetailsActivity_MembersInjector(Provider<GroupDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupDetailsActivity> create(
      Provider<GroupDetailsPresenter> mPresenterProvider) {
    return new GroupDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupDetailsActivity instance) {
    // A null instance fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider for a presenter, so whether instances are shared depends on how
    // that provider was built.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
