/*
 * Supplies a SearchConfiguration by fetching the current AppConfiguration from its provider and
 * handing it to AppModule.providesSearchConfiguration, which must not return null. Nothing is
 * cached here, so every get() repeats both steps.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSearchConfigurationFactory implements Factory<SearchConfiguration> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesSearchConfigurationFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SearchConfiguration get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static SearchConfiguration provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is pulled at call time, not at construction, so whatever the provider
    // returns at each request is what the module method receives.
    return proxyProvidesSearchConfiguration(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesSearchConfigurationFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesSearchConfigurationFactory(module, appConfigurationProvider);
  }

  public static SearchConfiguration proxyProvidesSearchConfiguration(AppModule instance, AppConfiguration appConfiguration) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.providesSearchConfiguration(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
