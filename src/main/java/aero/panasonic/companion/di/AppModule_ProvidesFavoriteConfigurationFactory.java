/*
 * Derives a FavoritesConfiguration from the AppConfiguration through
 * AppModule.providesFavoriteConfiguration. get() hands the stored Provider to provideInstance,
 * which resolves the configuration and calls the proxy method, and the proxy rejects a null result
 * with a NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFavoriteConfigurationFactory implements Factory<FavoritesConfiguration> {
  private final AppModule module;

  /**
   * Resolved per get(); this factory keeps no configuration of its own.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesFavoriteConfigurationFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FavoritesConfiguration get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static FavoritesConfiguration provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is read at call time, so each get() sees whatever AppConfiguration the
    // Provider returns at that moment.
    return proxyProvidesFavoriteConfiguration(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesFavoriteConfigurationFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesFavoriteConfigurationFactory(module, appConfigurationProvider);
  }

  public static FavoritesConfiguration proxyProvidesFavoriteConfiguration(AppModule instance, AppConfiguration appConfiguration) {
    // A null FavoritesConfiguration from the module stops the call here with this message.
    return Preconditions.checkNotNull(instance.providesFavoriteConfiguration(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
