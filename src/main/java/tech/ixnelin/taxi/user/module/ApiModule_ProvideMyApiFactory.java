/*
 * Dagger factory that produces MyApi for the component: get() takes an OkHttpClient from its
 * provider and passes it to ApiModule.provideMyApi, rejecting a null result.
 */
package tech.ixnelin.taxi.user.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.ixnelin.taxi.user.api.MyApi;

/**
 * Asks the module for MyApi on every get(); MyApi.getInstance keeps the first one.
 */
public final class ApiModule_ProvideMyApiFactory implements Factory<MyApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideMyApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // Java assertions are off unless enabled, so these checks normally don't run.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MyApi get() {
    MyApi provided = module.provideMyApi(okHttpClientProvider.get());
    // Enforces that a non-@Nullable @Provides method never yields null, failing at the injection
    // site instead of later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyApi> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideMyApiFactory(module, okHttpClientProvider);
  }
}
