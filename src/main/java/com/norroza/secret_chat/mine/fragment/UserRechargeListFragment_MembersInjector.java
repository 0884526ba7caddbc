/*
 * Dagger members injector for UserRechargeListFragment. It keeps a provider for the presenter and,
 * on injectMembers, passes it to the base fragment's injector, which assigns mPresenter. The
 * fragment's initInject gets here through the activity component's inject call.
 */
package com.norroza.secret_chat.mine.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserRechargeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRechargeListFragment_MembersInjector
    implements MembersInjector<UserRechargeListFragment> {
  private final Provider<UserRechargeListPresenter> mPresenterProvider;

  public UserRechargeListFragment_MembersInjector(
      Provider<UserRechargeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserRechargeListFragment> create(
      Provider<UserRechargeListPresenter> mPresenterProvider) {
    return new UserRechargeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserRechargeListFragment instance) {
    // A null target is rejected at once instead of failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in BaseMvpFragment, so that class's injector does the assignment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
