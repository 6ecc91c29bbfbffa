/*
 * Obtains the MenuItemDefinitionProvider from AppModule.providesDynamicMenuProvider, which
 * receives the AppConfiguration together with two definition sources, a
 * DynamicMenuItemDefinitionProviderV1 and an AppConfigMenuItemDefinitionProviderV1. Any selection
 * between those sources happens inside the module; this class only resolves all three inputs and
 * null-checks the result. Calls flow from get() through provideInstance, which queries the
 * Providers, to the proxy method, which invokes the module.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDynamicMenuProviderFactory implements Factory<MenuItemDefinitionProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Provider of the dynamic source. Its field name differs from its type name, so match fields to
   * module parameters by position in the provideInstance argument list, not by name.
   */
  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuProviderProvider;

  /**
   * Provider of the source built from the app configuration; it is resolved together with the
   * others on every get().
   */
  private final Provider<AppConfigMenuItemDefinitionProviderV1> appConfigMenuProviderProvider;

  public AppModule_ProvidesDynamicMenuProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuProviderProvider, Provider<AppConfigMenuItemDefinitionProviderV1> appConfigMenuProviderProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.dynamicMenuProviderProvider = dynamicMenuProviderProvider;
    this.appConfigMenuProviderProvider = appConfigMenuProviderProvider;
  }

  @Override
  public MenuItemDefinitionProvider get() {
    return provideInstance(module, appConfigurationProvider, dynamicMenuProviderProvider, appConfigMenuProviderProvider);
  }

  public static MenuItemDefinitionProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuProviderProvider, Provider<AppConfigMenuItemDefinitionProviderV1> appConfigMenuProviderProvider) {
    // All three Providers are queried on each call, left to right: configuration, dynamic source,
    // app-config source. Both sources are constructed before the module runs even if its result
    // does not use both, and an exception from any of them stops the call before the module is
    // reached.
    return proxyProvidesDynamicMenuProvider(module, appConfigurationProvider.get(), dynamicMenuProviderProvider.get(), appConfigMenuProviderProvider.get());
  }

  public static AppModule_ProvidesDynamicMenuProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuProviderProvider, Provider<AppConfigMenuItemDefinitionProviderV1> appConfigMenuProviderProvider) {
    return new AppModule_ProvidesDynamicMenuProviderFactory(module, appConfigurationProvider, dynamicMenuProviderProvider, appConfigMenuProviderProvider);
  }

  public static MenuItemDefinitionProvider proxyProvidesDynamicMenuProvider(AppModule instance, AppConfiguration appConfiguration, DynamicMenuItemDefinitionProviderV1 dynamicMenuProvider, AppConfigMenuItemDefinitionProviderV1 appConfigMenuProvider) {
    // Only the module's return value is null-checked here; the three arguments go in as resolved.
    return Preconditions.checkNotNull(instance.providesDynamicMenuProvider(appConfiguration, dynamicMenuProvider, appConfigMenuProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
