/*
 * Supplies a ZoneNameProvider by passing the AppConfiguration from its provider to
 * AppModule.providesZoneNameProvider and checking that the result is not null. No instance is
 * stored, so each get() repeats the configuration lookup and the module call.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesZoneNameProviderFactory implements Factory<ZoneNameProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesZoneNameProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ZoneNameProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ZoneNameProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration provider is asked once per request.
    return proxyProvidesZoneNameProvider(module, appConfigurationProvider.get());
  }

  /**
   * create and the public constructor build the same kind of factory; create is the static entry
   * point.
   */
  public static AppModule_ProvidesZoneNameProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesZoneNameProviderFactory(module, appConfigurationProvider);
  }

  public static ZoneNameProvider proxyProvidesZoneNameProvider(AppModule instance, AppConfiguration appConfiguration) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesZoneNameProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
