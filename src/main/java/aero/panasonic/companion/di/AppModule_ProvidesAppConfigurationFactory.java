/*
 * Exposes the AppConfiguration from AppModule.providesAppConfiguration as a Dagger Factory; it has
 * no dependencies, so get(), provideInstance and the proxy method only forward to the module and
 * null-check the result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppConfigurationFactory implements Factory<AppConfiguration> {
  private final AppModule module;

  public AppModule_ProvidesAppConfigurationFactory(AppModule module) {
    this.module = module;
  }

  /**
   * This class keeps no copy, so each call reaches providesAppConfiguration again and returns
   * whatever that method gives back.
   */
  @Override
  public AppConfiguration get() {
    return provideInstance(module);
  }

  public static AppConfiguration provideInstance(AppModule module) {
    return proxyProvidesAppConfiguration(module);
  }

  public static AppModule_ProvidesAppConfigurationFactory create(AppModule module) {
    return new AppModule_ProvidesAppConfigurationFactory(module);
  }

  public static AppConfiguration proxyProvidesAppConfiguration(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAppConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
