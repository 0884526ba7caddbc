/*
 * Builds the app-wide component from an AppModule and an HttpModule and serves the Context and
 * HttpApi they provide. builder() hands out a Builder, and build() checks the modules and passes
 * them to the constructor. The constructor wraps each factory in DoubleCheck once, so every later
 * getContext or getHttpApi call returns the same instance.
 */
package com.norroza.secret_chat.di;

import android.app.Activity;
import android.content.Context;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.di.module.AppModule;
import com.norroza.secret_chat.di.module.AppModule_ProvideContextFactory;
import com.norroza.secret_chat.di.module.HttpModule;
import com.norroza.secret_chat.di.module.HttpModule_ProvideHttpApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped by DoubleCheck, so the module's provideContext runs on the first get only and later
   * gets reuse that Context.
   */
  private Provider<Context> provideContextProvider;

  private Provider<HttpApi> provideHttpApiProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, after build() has made sure both modules are set, so neither
   * factory is created with a null module.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideHttpApiProvider =
        DoubleCheck.provider(HttpModule_ProvideHttpApiFactory.create(builder.httpModule));
  }

  @Override
  public void inject(BaseApplication baseApplication) {}

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(Activity activity) {}

  @Override
  public HttpApi getHttpApi() {
    return provideHttpApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * appModule must be supplied, or this throws; a missing HttpModule is replaced by a new one,
     * so calling httpModule(...) is optional.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
