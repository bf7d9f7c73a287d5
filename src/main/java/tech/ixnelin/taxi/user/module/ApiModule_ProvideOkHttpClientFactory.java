/*
 * Dagger factory for OkHttpClient: get() takes a Context from its provider and passes it to
 * ApiModule.provideOkHttpClient, which stores the client's cookies in that context's
 * SharedPreferences.
 */
package tech.ixnelin.taxi.user.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new OkHttpClient on every get().
 */
public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Context> contextProvider) {
    // Runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(contextProvider.get());
    // A null from the module becomes a NullPointerException here rather than an unusable client
    // later.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, contextProvider);
  }
}
