package com.norroza.secret_chat.mine.personal.activity;

import com.norroza.secret_chat.base.BaseMvpActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the profile-editing presenter into PersonalEditDetailsActivity through the BaseMvpActivity injector.
 */
public final class PersonalEditDetailsActivity_MembersInjector implements MembersInjector<PersonalEditDetailsActivity> {
  private final Provider<PersonalEditDetailsPresenter> mPresenterProvider;

  public PersonalEditDetailsActivity_MembersInjector(Provider<PersonalEditDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalEditDetailsActivity> create(Provider<PersonalEditDetailsPresenter> mPresenterProvider) {
    return new PersonalEditDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalEditDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
