/*
 * Obtains the FlightInfoProvider from AppModule.providesFlightInfoProvider, which receives the
 * AppConfiguration and two flight-info sources, a CurrentAndFutureFlightInfoProvider and a
 * CurrentOnlyFlightInfoProvider. Any choice between those sources is made in the module; this
 * class resolves all three inputs on each call and null-checks the result. get() forwards its
 * stored Providers to provideInstance, which queries them and calls the proxy method, which in
 * turn calls the module.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFlightInfoProviderFactory implements Factory<FlightInfoProvider> {
  private final AppModule module;

  /**
   * These are kept as Providers, not values, so nothing is resolved when the factory is created
   * through create or the constructor.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureFlightInfoProviderProvider;

  private final Provider<CurrentOnlyFlightInfoProvider> currentOnlyFlightInfoProviderProvider;

  public AppModule_ProvidesFlightInfoProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureFlightInfoProviderProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyFlightInfoProviderProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.currentAndFutureFlightInfoProviderProvider = currentAndFutureFlightInfoProviderProvider;
    this.currentOnlyFlightInfoProviderProvider = currentOnlyFlightInfoProviderProvider;
  }

  @Override
  public FlightInfoProvider get() {
    return provideInstance(module, appConfigurationProvider, currentAndFutureFlightInfoProviderProvider, currentOnlyFlightInfoProviderProvider);
  }

  public static FlightInfoProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureFlightInfoProviderProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyFlightInfoProviderProvider) {
    // Arguments are evaluated left to right: configuration, then the current-and-future source,
    // then the current-only source. Both sources are therefore built on every get() before the
    // module method runs, even if the returned provider relies on just one, and an exception from
    // any Provider ends the call before the module is reached.
    return proxyProvidesFlightInfoProvider(module, appConfigurationProvider.get(), currentAndFutureFlightInfoProviderProvider.get(), currentOnlyFlightInfoProviderProvider.get());
  }

  public static AppModule_ProvidesFlightInfoProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentAndFutureFlightInfoProvider> currentAndFutureFlightInfoProviderProvider, Provider<CurrentOnlyFlightInfoProvider> currentOnlyFlightInfoProviderProvider) {
    return new AppModule_ProvidesFlightInfoProviderFactory(module, appConfigurationProvider, currentAndFutureFlightInfoProviderProvider, currentOnlyFlightInfoProviderProvider);
  }

  /**
   * Takes resolved values, so code that already has the configuration and both sources can run the
   * module method and the same null check without Providers.
   */
  public static FlightInfoProvider proxyProvidesFlightInfoProvider(AppModule instance, AppConfiguration appConfiguration, CurrentAndFutureFlightInfoProvider currentAndFutureFlightInfoProvider, CurrentOnlyFlightInfoProvider currentOnlyFlightInfoProvider) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // FlightInfoProvider at the injection site.
    return Preconditions.checkNotNull(instance.providesFlightInfoProvider(appConfiguration, currentAndFutureFlightInfoProvider, currentOnlyFlightInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
