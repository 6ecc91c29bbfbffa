/*
 * Produces the navigation drawer module, typed as NavDrawerDelegate.NavigationDrawerModule with a
 * wildcard parameter, from a NavDrawerModuleInflator and the AppConfiguration through the module's
 * providesNavDrawerModule method. Each get resolves the inflator and then the configuration, calls
 * the module and checks the result for null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The wildcard in the bound type means the module method's concrete type argument is not visible
 * to whoever injects this value.
 */
public final class AppModule_ProvidesNavDrawerModuleFactory implements Factory<NavDrawerDelegate.NavigationDrawerModule<?>> {
  private final AppModule module;

  private final Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesNavDrawerModuleFactory(AppModule module, Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.navDrawerModuleInflatorProvider = navDrawerModuleInflatorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NavDrawerDelegate.NavigationDrawerModule<?> get() {
    return provideInstance(module, navDrawerModuleInflatorProvider, appConfigurationProvider);
  }

  public static NavDrawerDelegate.NavigationDrawerModule<?> provideInstance(AppModule module, Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // The inflator provider runs first and the configuration provider second, following Java's
    // left-to-right argument evaluation.
    return proxyProvidesNavDrawerModule(module, navDrawerModuleInflatorProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesNavDrawerModuleFactory create(AppModule module, Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesNavDrawerModuleFactory(module, navDrawerModuleInflatorProvider, appConfigurationProvider);
  }

  public static NavDrawerDelegate.NavigationDrawerModule<?> proxyProvidesNavDrawerModule(AppModule instance, NavDrawerModuleInflator navDrawerModuleInflator, AppConfiguration appConfiguration) {
    // A null drawer module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.providesNavDrawerModule(navDrawerModuleInflator, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
