/*
 * Builds the app's object graph. Builder collects a required AppModule and an ApiModule that gets
 * a default if unset. initialize then wires three providers in dependency order: Context feeds the
 * OkHttpClient factory, and OkHttpClient feeds the MyApi factory. getContext and getApi read from
 * the ends of that chain, so each call asks its module again.
 */
package tech.ixnelin.taxi.user.component;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.ixnelin.taxi.user.api.MyApi;
import tech.ixnelin.taxi.user.module.ApiModule;
import tech.ixnelin.taxi.user.module.ApiModule_ProvideMyApiFactory;
import tech.ixnelin.taxi.user.module.ApiModule_ProvideOkHttpClientFactory;
import tech.ixnelin.taxi.user.module.AppModule;
import tech.ixnelin.taxi.user.module.AppModule_ProvideContextFactory;

/**
 * Implements AppComponent over AppModule and ApiModule. Nothing is scoped: every get() goes back to
 * the module.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<MyApi> provideMyApiProvider;

  /**
   * The assert runs only when assertions are enabled; build() is the only caller, and it passes
   * itself.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory takes the provider created on the line above it, so moving a line
   * earlier would hand a null provider to the next factory.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideOkHttpClientProvider =
        ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideContextProvider);
    this.provideMyApiProvider =
        ApiModule_ProvideMyApiFactory.create(builder.apiModule, provideOkHttpClientProvider);
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public MyApi getApi() {
    return provideMyApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * appModule has no default and must be set beforehand, while apiModule falls back to a new
     * ApiModule(). As a result, build() succeeds when only appModule was given.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null right away, so a missing module fails at this call rather than later inside
     * build().
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
