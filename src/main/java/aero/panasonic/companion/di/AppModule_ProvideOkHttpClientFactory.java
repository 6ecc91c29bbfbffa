/*
 * Supplies an OkHttpClient by calling AppModule.provideOkHttpClient with a Context resolved from
 * its provider. get() routes through provideInstance and then proxyProvideOkHttpClient, which
 * applies the null check.
 */
package aero.panasonic.companion.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider);
  }

  public static OkHttpClient provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context provider is queried on each call, and the module method is invoked again every
    // time; nothing is cached in this class.
    return proxyProvideOkHttpClient(module, contextProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
