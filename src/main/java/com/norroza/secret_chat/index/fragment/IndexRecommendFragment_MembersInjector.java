/*
 * Fills the fragment's presenter from a Provider by passing the work to the base fragment's
 * injector, so the fragment keeps no injection logic of its own.
 */
package com.norroza.secret_chat.index.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.index.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexRecommendFragment_MembersInjector implements MembersInjector<IndexRecommendFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexRecommendFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexRecommendFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexRecommendFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before any field is touched; otherwise the
   * presenter slot declared in BaseMvpFragment is filled from mPresenterProvider.
   */
  @Override
  public void injectMembers(IndexRecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
