/*
 * Produces the List of FilterOption values from the AppConfiguration via
 * AppModule.providesFilterOptions. get() forwards to provideInstance, which resolves the
 * configuration, and then to the proxy method, which null-checks the returned list.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * The bound type is the parameterized List of FilterOption, so injection sites must request that
 * exact generic type.
 */
public final class AppModule_ProvidesFilterOptionsFactory implements Factory<List<FilterOption>> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesFilterOptionsFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public List<FilterOption> get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static List<FilterOption> provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesFilterOptions(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesFilterOptionsFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesFilterOptionsFactory(module, appConfigurationProvider);
  }

  public static List<FilterOption> proxyProvidesFilterOptions(AppModule instance, AppConfiguration appConfiguration) {
    // Only null is rejected; an empty list passes the check and is returned as is.
    return Preconditions.checkNotNull(instance.providesFilterOptions(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
