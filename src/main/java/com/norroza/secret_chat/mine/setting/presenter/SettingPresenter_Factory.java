/*
 * Dagger factory for SettingPresenter. Each get() pulls an Activity and an HttpApi from their
 * providers, calls the @Inject constructor with them, and then applies the members injector to the
 * new presenter before handing it back. The static create wraps the constructor with the same
 * three dependencies.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    /**
     * Applied after construction to fill any injected fields or methods.
     */
    private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private final Provider<Activity> mContextProvider;
    private final Provider<HttpApi> mHttpApiProvider;

    public SettingPresenter_Factory(
            MembersInjector<SettingPresenter> membersInjector,
            Provider<Activity> mContextProvider, Provider<HttpApi> mHttpApiProvider) {
        this.settingPresenterMembersInjector = membersInjector;
        this.mContextProvider = mContextProvider;
        this.mHttpApiProvider = mHttpApiProvider;
    }

    @Override
    public SettingPresenter get() {
        // A fresh presenter is built on every call; nothing is cached.
        return MembersInjectors
                .injectMembers(settingPresenterMembersInjector,
                        new SettingPresenter(mContextProvider.get(), mHttpApiProvider.get()));
    }

    public static Factory<SettingPresenter> create(
            MembersInjector<SettingPresenter> membersInjector,
            Provider<Activity> mContextProvider,
            Provider<HttpApi> mHttpApiProvider) {
        return new SettingPresenter_Factory(membersInjector, mContextProvider, mHttpApiProvider);
    }
}
