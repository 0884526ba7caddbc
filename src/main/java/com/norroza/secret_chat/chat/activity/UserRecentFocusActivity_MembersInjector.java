/*
 * Dagger member injector for UserRecentFocusActivity: it keeps the presenter provider given to its
 * constructor or to the create factory, and injectMembers passes the activity and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter field the activity
 * inherits.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserRecentFocusListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRecentFocusActivity_MembersInjector implements MembersInjector<UserRecentFocusActivity> {
    private final Provider<UserRecentFocusListPresenter> mPresenterProvider;
 
    public UserRecentFocusActivity_MembersInjector(Provider<UserRecentFocusListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }
 
    public static MembersInjector<UserRecentFocusActivity> create(Provider<UserRecentFocusListPresenter> mPresenterProvider) {

      return new UserRecentFocusActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserRecentFocusActivity instance) {
        // A null activity fails at once with NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }

}
