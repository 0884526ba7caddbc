/*
 * Dagger members injector that gives the activity its presenter from a provider. create wraps a
 * provider in a new injector, and injectMembers hands the assignment to the base activity's
 * injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.presenter.UserApplyForRedWomanTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserApplyForRedWomanTwoActivity_MembersInjector implements MembersInjector<UserApplyForRedWomanTwoActivity> {
    /**
     * Supplies the presenter each time injectMembers runs.
     */
    private final Provider<UserApplyForRedWomanTwoPresenter> mPresenterProvider;
    public UserApplyForRedWomanTwoActivity_MembersInjector(
            Provider<UserApplyForRedWomanTwoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }
    public static MembersInjector<UserApplyForRedWomanTwoActivity> create(
            Provider<UserApplyForRedWomanTwoPresenter> mPresenterProvider) {
        return new UserApplyForRedWomanTwoActivity_MembersInjector(mPresenterProvider);
    }
    @Override
    public void injectMembers(UserApplyForRedWomanTwoActivity instance) {
        // Injecting into a null activity fails at once with a NullPointerException instead of
        // failing inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
