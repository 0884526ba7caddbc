/*
 * Supplies UserPersonalPageDynamicsFragment with its presenter: the injector keeps the presenter
 * provider and, in injectMembers, hands the fragment and provider to the base fragment's injector,
 * which sets mPresenter. The fragment's list and like requests go through mPresenter, so they
 * depend on this injection having happened.
 */
package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserHomePageDynamicsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPersonalPageDynamicsFragment_MembersInjector implements MembersInjector<UserPersonalPageDynamicsFragment> {
  private final Provider<UserHomePageDynamicsListPresenter> mPresenterProvider;

  public UserPersonalPageDynamicsFragment_MembersInjector(
      Provider<UserHomePageDynamicsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPersonalPageDynamicsFragment> create(
      Provider<UserHomePageDynamicsListPresenter> mPresenterProvider) {
    return new UserPersonalPageDynamicsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPersonalPageDynamicsFragment instance) {
    // A null fragment is rejected with a NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
