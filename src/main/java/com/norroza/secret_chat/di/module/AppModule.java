/*
 * Dagger module that supplies the application object wherever a Context is injected, with one
 * instance per singleton component.
 */
package com.norroza.secret_chat.di.module;

import android.content.Context;

import com.norroza.secret_chat.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext(){
        // The application itself serves as the Context, so it lives as long as the process and not
        // as long as any one screen.
        return application;
    }
}
