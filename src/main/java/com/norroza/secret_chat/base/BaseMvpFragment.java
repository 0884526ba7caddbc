/*
 * Injects and attaches the presenter in onAttach, after BaseFragment has stored the context. The
 * presenter is therefore ready before onCreateView and initialize() run. onDestroy detaches it
 * before the parent's teardown.
 */
package com.norroza.secret_chat.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norroza.secret_chat.di.HasComponent;

import javax.inject.Inject;

/**
 * A fragment with a presenter: injected through its activity's component (getComponent) when it
 * attaches, and attached to this view before initialize() runs.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;

    protected abstract void initInject();

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent, otherwise the cast throws
        // ClassCastException; a component of another type fails componentType.cast in the same
        // way.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
