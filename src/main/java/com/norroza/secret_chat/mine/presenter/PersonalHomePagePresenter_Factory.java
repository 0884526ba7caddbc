/*
 * Builds PersonalHomePagePresenter instances for dependency injection. Each get() call pulls an
 * Activity and an HttpApi from the two providers and constructs a new presenter with them. It then
 * runs the members injector over that presenter before returning it. create() is a static shortcut
 * to the constructor and takes the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalHomePagePresenter_Factory implements Factory<PersonalHomePagePresenter> {
  private final MembersInjector<PersonalHomePagePresenter> personalHomePagePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PersonalHomePagePresenter_Factory(
      MembersInjector<PersonalHomePagePresenter> personalHomePagePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.personalHomePagePresenterMembersInjector = personalHomePagePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PersonalHomePagePresenter get() {
    // Constructor injection happens first, then the members injector works on the already built
    // object, so the returned presenter has received both kinds of injection.
    return MembersInjectors.injectMembers(
        personalHomePagePresenterMembersInjector,
        new PersonalHomePagePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<PersonalHomePagePresenter> create(
      MembersInjector<PersonalHomePagePresenter> personalHomePagePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PersonalHomePagePresenter_Factory(
        personalHomePagePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
