/*
 * Supplies an HttpApi; @Singleton makes the component reuse the first instance.
 */
package com.norroza.secret_chat.di.module;

import com.norroza.secret_chat.base.HttpApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HttpModule {

    @Provides
    @Singleton
    HttpApi provideHttpApi() {
        return new HttpApi();
    }
}
