/*
 * Presenter base: subclasses register every request's Disposable through addSubscribe while
 * attachView stores the view. detachView drops the view and disposes every registered request in
 * one step.
 */
package com.norroza.secret_chat.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the view while it is attached and disposes the requests it made
 * when the view goes.
 */
public class RxPresenter<T> implements BasePresenter<T> {

    protected Activity mContext;
    protected HttpApi mHttpApi;
    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    public RxPresenter(Activity context, HttpApi httpApi) {
        this.mContext = context;
        this.mHttpApi = httpApi;
    }

    /**
     * The container is made on the first request, so a presenter that never subscribes never
     * allocates one.
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear rather than dispose keeps the container usable, so requests added after a
            // later attachView are still tracked and disposed.
            mCompositeDisposable.clear();
        }
    }
}
