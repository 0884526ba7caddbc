/*
 * Dagger member injector for IndexSameCityFragment: it holds a provider of IndexPresenter and,
 * when injectMembers runs, hands it to the base fragment's injector, which sets mPresenter.
 */
package com.norroza.secret_chat.index.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.index.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexSameCityFragment_MembersInjector
    implements MembersInjector<IndexSameCityFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexSameCityFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexSameCityFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexSameCityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexSameCityFragment instance) {
    // A null instance is rejected with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
