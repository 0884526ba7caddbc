/*
 * Dagger members injector for UserChangePayPswActivity. It holds a provider for the presenter.
 * When asked to inject an activity, it rejects null and passes the activity and the provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. create is a static factory equivalent to the
 * constructor.
 */
package com.norroza.secret_chat.mine.setting.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.UserChangePayPswPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChangePayPswActivity_MembersInjector
        implements MembersInjector<UserChangePayPswActivity> {
    private final Provider<UserChangePayPswPresenter> mPresenterProvider;

    public UserChangePayPswActivity_MembersInjector(Provider<UserChangePayPswPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserChangePayPswActivity> create(
            Provider<UserChangePayPswPresenter> mPresenterProvider) {
        return new UserChangePayPswActivity_MembersInjector (mPresenterProvider);
    }

    @Override
    public void injectMembers(UserChangePayPswActivity instance) {
        // A null target fails with a NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
