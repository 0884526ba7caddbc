/*
 * Dagger members injector for PersonalEditDetailsActivity2. It stores a provider for
 * PersonalEditDetailsPresenter2 and, on injectMembers, rejects a null activity and then passes the
 * provider to the base activity's injector, which assigns mPresenter.
 */
package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalEditDetailsActivity2_MembersInjector
    implements MembersInjector<PersonalEditDetailsActivity2> {
  private final Provider<PersonalEditDetailsPresenter2> mPresenterProvider;

  public PersonalEditDetailsActivity2_MembersInjector(
      Provider<PersonalEditDetailsPresenter2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalEditDetailsActivity2> create(
      Provider<PersonalEditDetailsPresenter2> mPresenterProvider) {
    return new PersonalEditDetailsActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalEditDetailsActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in BaseMvpActivity, so the assignment is left to that class's
    // injector.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
