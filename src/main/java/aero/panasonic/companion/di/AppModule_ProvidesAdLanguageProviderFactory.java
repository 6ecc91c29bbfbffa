/*
 * Supplies an AdvertisingLanguageProvider to Dagger by passing the current AppConfiguration to
 * AppModule.providesAdLanguageProvider. get() delegates to provideInstance, which resolves the
 * configuration and hands it to the proxy method, where a null result from the module becomes a
 * NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAdLanguageProviderFactory implements Factory<AdvertisingLanguageProvider> {
  /**
   * The module whose method builds the result; every get() goes to this same AppModule instance.
   */
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesAdLanguageProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AdvertisingLanguageProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  /**
   * Resolves the configuration anew on each call, and this class caches nothing, so each get()
   * reaches the module method again.
   */
  public static AdvertisingLanguageProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesAdLanguageProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesAdLanguageProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesAdLanguageProviderFactory(module, appConfigurationProvider);
  }

  public static AdvertisingLanguageProvider proxyProvidesAdLanguageProvider(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.providesAdLanguageProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
