/*
 * Puts a DynamicsSameCityListPresenter into a DynamicsSameCityFragment by passing the held
 * provider to BaseMvpFragment_MembersInjector.injectMPresenter. create and the constructor only
 * store that provider.
 */
package com.norroza.secret_chat.dynamics.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.dynamics.presenter.DynamicsSameCityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicsSameCityFragment_MembersInjector implements MembersInjector<DynamicsSameCityFragment> {
  /**
   * Handed to injectMPresenter on every injectMembers call.
   */
  private final Provider<DynamicsSameCityListPresenter> mPresenterProvider;

  public DynamicsSameCityFragment_MembersInjector(
      Provider<DynamicsSameCityListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicsSameCityFragment> create(
      Provider<DynamicsSameCityListPresenter> mPresenterProvider) {
    return new DynamicsSameCityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicsSameCityFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
