/*
 * Fills SingleTeamFragment's presenter field from a Provider when injection runs. The work is
 * passed to the base MVP fragment's injector, so the field that gets set is the one declared in
 * the base class. A null fragment is rejected with a NullPointerException before any field is
 * touched.
 */
package com.norroza.secret_chat.chat.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserSingleTeamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTeamFragment_MembersInjector implements MembersInjector<SingleTeamFragment> {
  private final Provider<UserSingleTeamListPresenter> mPresenterProvider;

  public SingleTeamFragment_MembersInjector(Provider<UserSingleTeamListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<SingleTeamFragment> create(
      Provider<UserSingleTeamListPresenter> mPresenterProvider) {
    return new SingleTeamFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleTeamFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
