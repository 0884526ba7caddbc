/*
 * Dagger members injector for UserOpenLiveActivity that supplies its presenter by handing the
 * stored provider to the base MVP activity's injection helper.
 */
package com.norroza.secret_chat.live.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.UserOpenLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOpenLiveActivity_MembersInjector implements MembersInjector<UserOpenLiveActivity> {
    /**
     * Kept as a provider, not a presenter, and passed whole to the base helper rather than
     * resolved here.
     */
    private final Provider<UserOpenLivePresenter> mPresenterProvider;

    public UserOpenLiveActivity_MembersInjector(Provider<UserOpenLivePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserOpenLiveActivity> create(Provider<UserOpenLivePresenter> mPresenterProvider) {
        return new UserOpenLiveActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserOpenLiveActivity instance) {
        // A null activity fails fast with NullPointerException before any delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }

}
