/*
 * Supplies the presenter to a MineFragment. It keeps the given provider and, for each instance
 * passed in, hands the fragment and provider to the base fragment's injector, which sets
 * mPresenter. A null instance is rejected with a NullPointerException before anything is injected.
 */
package com.norroza.secret_chat.home.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.home.presenter.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineFragmentPresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
