/*
 * Builds the home FeaturedConfiguration keyed by Integer by handing a FeaturedModuleInflator and
 * an AppConfiguration to the module's providesHomeConfiguration method. get delegates to the
 * static provideInstance, which resolves both providers and calls the null-checking proxy; create
 * and the constructor only store references. Nothing is cached here, so each get call resolves
 * both dependencies and asks the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.view.config.FeaturedConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesHomeConfigurationFactory implements Factory<FeaturedConfiguration<Integer>> {
  private final AppModule module;

  private final Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  private final Provider<AppConfiguration> appConfigProvider;

  public AppModule_ProvidesHomeConfigurationFactory(AppModule module, Provider<FeaturedModuleInflator> featuredModuleInflatorProvider, Provider<AppConfiguration> appConfigProvider) {
    this.module = module;
    this.featuredModuleInflatorProvider = featuredModuleInflatorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FeaturedConfiguration<Integer> get() {
    return provideInstance(module, featuredModuleInflatorProvider, appConfigProvider);
  }

  public static FeaturedConfiguration<Integer> provideInstance(AppModule module, Provider<FeaturedModuleInflator> featuredModuleInflatorProvider, Provider<AppConfiguration> appConfigProvider) {
    // Java evaluates arguments left to right, so the inflator provider is resolved before the
    // configuration provider; if either get throws, the module method is not reached.
    return proxyProvidesHomeConfiguration(module, featuredModuleInflatorProvider.get(), appConfigProvider.get());
  }

  public static AppModule_ProvidesHomeConfigurationFactory create(AppModule module, Provider<FeaturedModuleInflator> featuredModuleInflatorProvider, Provider<AppConfiguration> appConfigProvider) {
    return new AppModule_ProvidesHomeConfigurationFactory(module, featuredModuleInflatorProvider, appConfigProvider);
  }

  public static FeaturedConfiguration<Integer> proxyProvidesHomeConfiguration(AppModule instance, FeaturedModuleInflator featuredModuleInflator, AppConfiguration appConfig) {
    // Throws NullPointerException with this message when the module returns null, so callers can
    // rely on a non-null value.
    return Preconditions.checkNotNull(instance.providesHomeConfiguration(featuredModuleInflator, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
