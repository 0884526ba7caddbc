/*
 * Dagger factory that produces the HttpApi by calling the module's provider method each time get
 * runs, and fails at once if that method returns null.
 */
package com.norroza.secret_chat.di.module;

import com.norroza.secret_chat.base.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  private final HttpModule module;

  public HttpModule_ProvideHttpApiFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(HttpModule module) {
    return new HttpModule_ProvideHttpApiFactory(module);
  }

  /**
   * Calls the provider directly and skips the null check that get applies.
   */
  public static HttpApi proxyProvideHttpApi(HttpModule instance) {
    return instance.provideHttpApi();
  }
}
