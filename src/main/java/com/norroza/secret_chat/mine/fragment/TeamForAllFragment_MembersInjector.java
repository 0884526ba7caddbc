/*
 * Injects the presenter into a TeamForAllFragment: it holds a Provider of UserTeamPresenter and
 * hands it, with the fragment, to the base fragment's presenter injector; create is its factory.
 */
package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamForAllFragment_MembersInjector
    implements MembersInjector<TeamForAllFragment> {
  private final Provider<UserTeamPresenter> mPresenterProvider;

  public TeamForAllFragment_MembersInjector(Provider<UserTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamForAllFragment> create(
      Provider<UserTeamPresenter> mPresenterProvider) {
    return new TeamForAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamForAllFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
