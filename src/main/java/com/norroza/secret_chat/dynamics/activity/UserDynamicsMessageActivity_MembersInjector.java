/*
 * Gives a UserDynamicsMessageActivity its presenter. injectMembers rejects a null instance, then
 * passes the instance and the held presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which sets mPresenter. create is a static
 * factory with the same effect as the constructor.
 */
package com.norroza.secret_chat.dynamics.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDynamicsMessageActivity_MembersInjector
        implements MembersInjector<UserDynamicsMessageActivity> {
    /**
     * Supplies the presenter instance each time injectMembers runs.
     */
    private final Provider<UserDynamicsMessagePresenter> mPresenterProvider;

    public UserDynamicsMessageActivity_MembersInjector(
            Provider<UserDynamicsMessagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserDynamicsMessageActivity> create(
            Provider<UserDynamicsMessagePresenter> mPresenterProvider) {
        return new UserDynamicsMessageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserDynamicsMessageActivity instance) {
        // Fails at once with a clear message, rather than later inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
