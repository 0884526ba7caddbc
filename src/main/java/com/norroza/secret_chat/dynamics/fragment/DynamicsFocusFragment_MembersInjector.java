/*
 * Dagger members injector for DynamicsFocusFragment. It holds a Provider for the presenter, and
 * injectMembers passes the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, which sets the inherited mPresenter field. The
 * static create method builds an injector from a provider.
 */
package com.norroza.secret_chat.dynamics.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.dynamics.presenter.DynamicsSameCityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicsFocusFragment_MembersInjector implements MembersInjector<DynamicsFocusFragment> {
  private final Provider<DynamicsSameCityListPresenter> mPresenterProvider;

  public DynamicsFocusFragment_MembersInjector(
      Provider<DynamicsSameCityListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicsFocusFragment> create(
      Provider<DynamicsSameCityListPresenter> mPresenterProvider) {
    return new DynamicsFocusFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicsFocusFragment instance) {
    // A null fragment fails here with an explicit message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
