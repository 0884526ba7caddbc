/*
 * Injects the presenter into a TeamForRedWomanAgentFragment by keeping a Provider of
 * UserTeamPresenter and passing it, along with the fragment, to the base fragment's presenter
 * injector; create builds an instance.
 */
package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamForRedWomanAgentFragment_MembersInjector
    implements MembersInjector<TeamForRedWomanAgentFragment> {
  private final Provider<UserTeamPresenter> mPresenterProvider;

  public TeamForRedWomanAgentFragment_MembersInjector(
      Provider<UserTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamForRedWomanAgentFragment> create(
      Provider<UserTeamPresenter> mPresenterProvider) {
    return new TeamForRedWomanAgentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamForRedWomanAgentFragment instance) {
    // A null fragment fails straight away with a NullPointerException, so the provider is not used
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
