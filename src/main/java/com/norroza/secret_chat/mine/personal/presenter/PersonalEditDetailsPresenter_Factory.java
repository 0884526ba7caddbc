/*
 * Dagger factory for PersonalEditDetailsPresenter. On each get it builds the presenter from the
 * Activity and HttpApi providers, then passes the result through the members injector before
 * returning it. create bundles the injector and the two providers into a factory instance.
 */
package com.norroza.secret_chat.mine.personal.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalEditDetailsPresenter_Factory
    implements Factory<PersonalEditDetailsPresenter> {
  /**
   * This injector runs on the already constructed presenter inside get, after the constructor has
   * set up the context and the HttpApi.
   */
  private final MembersInjector<PersonalEditDetailsPresenter> personalEditDetailsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PersonalEditDetailsPresenter_Factory(
      MembersInjector<PersonalEditDetailsPresenter> personalEditDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.personalEditDetailsPresenterMembersInjector =
        personalEditDetailsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PersonalEditDetailsPresenter get() {
    // Both providers are asked again on each call, and a new presenter is returned each time.
    return MembersInjectors.injectMembers(
        personalEditDetailsPresenterMembersInjector,
        new PersonalEditDetailsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Keeps the three dependencies for later get calls, without calling any provider at this point.
   */
  public static Factory<PersonalEditDetailsPresenter> create(
      MembersInjector<PersonalEditDetailsPresenter> personalEditDetailsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PersonalEditDetailsPresenter_Factory(
        personalEditDetailsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
