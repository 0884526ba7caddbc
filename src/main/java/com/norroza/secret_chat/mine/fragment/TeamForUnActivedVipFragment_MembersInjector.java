/*
 * Puts the presenter into a TeamForUnActivedVipFragment. It holds a presenter provider and passes
 * it to the base fragment's injector each time a fragment is injected.
 */
package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamForUnActivedVipFragment_MembersInjector implements MembersInjector<TeamForUnActivedVipFragment> {
  /**
   * Passed on each time injectMembers runs.
   */
  private final Provider<UserTeamPresenter> mPresenterProvider;

  public TeamForUnActivedVipFragment_MembersInjector(
      Provider<UserTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<TeamForUnActivedVipFragment> create(
      Provider<UserTeamPresenter> mPresenterProvider) {
    return new TeamForUnActivedVipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamForUnActivedVipFragment instance) {
    // A null fragment is rejected at once, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
