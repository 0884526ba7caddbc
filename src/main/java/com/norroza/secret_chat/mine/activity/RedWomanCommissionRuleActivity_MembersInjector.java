/*
 * Supplies the presenter dependency to RedWomanCommissionRuleActivity for Dagger. The constructor
 * or create() stores a Provider of UserProtocolPresenter, and each injectMembers call hands that
 * provider to the base MVP activity's injector.
 */
package com.norroza.secret_chat.mine.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RedWomanCommissionRuleActivity_MembersInjector
    implements MembersInjector<RedWomanCommissionRuleActivity> {
  private final Provider<UserProtocolPresenter> mPresenterProvider;

  public RedWomanCommissionRuleActivity_MembersInjector(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedWomanCommissionRuleActivity> create(
      Provider<UserProtocolPresenter> mPresenterProvider) {
    return new RedWomanCommissionRuleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedWomanCommissionRuleActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is delegated, so
    // injection never runs against a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
