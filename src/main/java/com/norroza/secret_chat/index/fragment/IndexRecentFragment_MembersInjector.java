/*
 * Fills an IndexRecentFragment's presenter from a Provider of IndexPresenter. create and the
 * constructor only store the provider. injectMembers throws a NullPointerException for a null
 * fragment; otherwise it passes the fragment and the provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, which performs the injection.
 */
package com.norroza.secret_chat.index.fragment;

import com.norroza.secret_chat.base.BaseMvpFragment_MembersInjector;
import com.norroza.secret_chat.index.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexRecentFragment_MembersInjector implements MembersInjector<IndexRecentFragment> {
    private final Provider<IndexPresenter> mPresenterProvider;

    public IndexRecentFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<IndexRecentFragment> create(Provider<IndexPresenter> mPresenterProvider) {
        return new IndexRecentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(IndexRecentFragment instance) {
        // A null fragment is rejected before any injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
