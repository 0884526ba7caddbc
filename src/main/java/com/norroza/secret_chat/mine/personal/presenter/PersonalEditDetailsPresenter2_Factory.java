/*
 * Dagger factory that creates PersonalEditDetailsPresenter2. Each get call asks the two providers
 * for an Activity and an HttpApi and calls the @Inject constructor with them. It then runs the
 * members injector on the new object before returning it. The static create method wires the
 * injector and both providers into a new factory.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalEditDetailsPresenter2_Factory implements Factory<PersonalEditDetailsPresenter2> {
  /**
   * This injector is applied after construction, so any field or method injection sees a fully
   * built presenter.
   */
  private final MembersInjector<PersonalEditDetailsPresenter2>
      personalEditDetailsPresenter2MembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PersonalEditDetailsPresenter2_Factory(
      MembersInjector<PersonalEditDetailsPresenter2> personalEditDetailsPresenter2MembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.personalEditDetailsPresenter2MembersInjector =
        personalEditDetailsPresenter2MembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PersonalEditDetailsPresenter2 get() {
    // Builds a new presenter on every call, since the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        personalEditDetailsPresenter2MembersInjector,
        new PersonalEditDetailsPresenter2(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point. It only stores the three arguments and does not resolve any dependency
   * until get is called.
   */
  public static Factory<PersonalEditDetailsPresenter2> create(
      MembersInjector<PersonalEditDetailsPresenter2> personalEditDetailsPresenter2MembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PersonalEditDetailsPresenter2_Factory(
        personalEditDetailsPresenter2MembersInjector, mContextProvider, mHttpApiProvider);
  }
}
