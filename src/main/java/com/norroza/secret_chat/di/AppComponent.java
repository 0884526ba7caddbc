/*
 * Application-wide singleton component built from AppModule and HttpModule. Its provision methods
 * are the only bindings that ActivityComponent and FragmentComponent can draw from it.
 */
package com.norroza.secret_chat.di;

import android.app.Activity;
import android.content.Context;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.di.module.AppModule;
import com.norroza.secret_chat.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, HttpModule.class})
@Singleton
public interface AppComponent {

    void inject(BaseApplication baseApplication);

    Context getContext();
    void inject(Activity activity);

    // Removing getHttpApi would hide HttpApi from the dependent components, so presenters built by
    // ActivityComponent could no longer receive it.
    HttpApi getHttpApi();
}
