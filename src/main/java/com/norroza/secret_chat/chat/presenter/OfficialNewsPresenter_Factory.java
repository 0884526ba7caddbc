/*
 * Supplies OfficialNewsPresenter instances. get() reads the Activity and HttpApi providers, passes
 * their values to the constructor in that order, then applies the members injector to the new
 * presenter and returns it. The injector and both providers are stored at construction and never
 * change; create simply wraps the constructor.
 */
package com.norroza.secret_chat.chat.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfficialNewsPresenter_Factory implements Factory<OfficialNewsPresenter> {
  /**
   * Used only in get(), after the presenter has been constructed.
   */
  private final MembersInjector<OfficialNewsPresenter> officialNewsPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public OfficialNewsPresenter_Factory(
      MembersInjector<OfficialNewsPresenter> officialNewsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.officialNewsPresenterMembersInjector = officialNewsPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public OfficialNewsPresenter get() {
    // Every call creates a separate presenter; sharing of the Activity or HttpApi depends on what
    // the providers return.
    return MembersInjectors.injectMembers(
        officialNewsPresenterMembersInjector,
        new OfficialNewsPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<OfficialNewsPresenter> create(
      MembersInjector<OfficialNewsPresenter> officialNewsPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new OfficialNewsPresenter_Factory(
        officialNewsPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
