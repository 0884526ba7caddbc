/*
 * Dagger member injector for UserNewFriendsListActivity: it keeps the presenter provider given to
 * its constructor or to the create factory, and injectMembers passes the activity and that
 * provider to BaseMvpActivity_MembersInjector.injectMPresenter, which fills the presenter field
 * the activity inherits.
 */
package com.norroza.secret_chat.chat.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.chat.presenter.UserAddFriendsApplyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNewFriendsListActivity_MembersInjector implements MembersInjector<UserNewFriendsListActivity> {
    private final Provider<UserAddFriendsApplyListPresenter> mPresenterProvider;
 
    public UserNewFriendsListActivity_MembersInjector(Provider<UserAddFriendsApplyListPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }
 
    public static MembersInjector<UserNewFriendsListActivity> create(Provider<UserAddFriendsApplyListPresenter> mPresenterProvider) {

      return new UserNewFriendsListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserNewFriendsListActivity instance) {
        // A null activity fails at once with NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }

}
