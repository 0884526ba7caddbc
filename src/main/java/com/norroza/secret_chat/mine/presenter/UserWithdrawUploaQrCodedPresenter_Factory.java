/*
 * Dagger factory that produces UserWithdrawUploaQrCodedPresenter. It stores a members injector
 * plus Activity and HttpApi providers. get() creates the presenter from the providers' current
 * values and runs the members injector over it before returning it. The static create method
 * builds a factory from the same three arguments.
 */
package com.norroza.secret_chat.mine.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserWithdrawUploaQrCodedPresenter_Factory
    implements Factory<UserWithdrawUploaQrCodedPresenter> {
  private final MembersInjector<UserWithdrawUploaQrCodedPresenter>
      userWithdrawUploaQrCodedPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  /**
   * The three collaborators are stored in final fields, so one factory always uses the same
   * injector and providers.
   */
  public UserWithdrawUploaQrCodedPresenter_Factory(
      MembersInjector<UserWithdrawUploaQrCodedPresenter>
          userWithdrawUploaQrCodedPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userWithdrawUploaQrCodedPresenterMembersInjector =
        userWithdrawUploaQrCodedPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserWithdrawUploaQrCodedPresenter get() {
    // A new presenter is made on every get(); the constructor runs before member injection, so
    // injected members are not yet set while the constructor executes.
    return MembersInjectors.injectMembers(
        userWithdrawUploaQrCodedPresenterMembersInjector,
        new UserWithdrawUploaQrCodedPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<UserWithdrawUploaQrCodedPresenter> create(
      MembersInjector<UserWithdrawUploaQrCodedPresenter>
          userWithdrawUploaQrCodedPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserWithdrawUploaQrCodedPresenter_Factory(
        userWithdrawUploaQrCodedPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
