/*
 * Hooks presenter setup into BaseActivity's onViewCreated: after the parent's work, initInject()
 * must fill mPresenter, and only a non-null presenter is attached.
 */
package com.norroza.secret_chat.base;

import javax.inject.Inject;

/**
 * An activity with a presenter: the subclass injects it in initInject(), and it is attached to
 * this view before initialize() runs and detached when the activity goes.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {

    @Inject
    protected T mPresenter;

    protected abstract void initInject();

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, so the presenter lets go of the view while the activity
        // is still whole.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
