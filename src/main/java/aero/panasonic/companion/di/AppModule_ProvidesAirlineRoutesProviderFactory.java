/*
 * Builds the AirlineRoutesProvider binding by handing an AirlineRoutesProviderV1 to
 * AppModule.providesAirlineRoutesProvider, which decides what object is returned. get() runs
 * through provideInstance, which resolves the V1 dependency, and then through the proxy method,
 * which rejects a null module result with a NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAirlineRoutesProviderFactory implements Factory<AirlineRoutesProvider> {
  private final AppModule module;

  /**
   * Source of the AirlineRoutesProviderV1 argument; it is queried on each get() call and never
   * during construction.
   */
  private final Provider<AirlineRoutesProviderV1> airlineRoutesProviderV1Provider;

  public AppModule_ProvidesAirlineRoutesProviderFactory(AppModule module, Provider<AirlineRoutesProviderV1> airlineRoutesProviderV1Provider) {
    this.module = module;
    this.airlineRoutesProviderV1Provider = airlineRoutesProviderV1Provider;
  }

  @Override
  public AirlineRoutesProvider get() {
    return provideInstance(module, airlineRoutesProviderV1Provider);
  }

  public static AirlineRoutesProvider provideInstance(AppModule module, Provider<AirlineRoutesProviderV1> airlineRoutesProviderV1Provider) {
    // The dependency is fetched before the module method runs, so an exception inside that
    // Provider surfaces here and the module is not called.
    return proxyProvidesAirlineRoutesProvider(module, airlineRoutesProviderV1Provider.get());
  }

  public static AppModule_ProvidesAirlineRoutesProviderFactory create(AppModule module, Provider<AirlineRoutesProviderV1> airlineRoutesProviderV1Provider) {
    return new AppModule_ProvidesAirlineRoutesProviderFactory(module, airlineRoutesProviderV1Provider);
  }

  public static AirlineRoutesProvider proxyProvidesAirlineRoutesProvider(AppModule instance, AirlineRoutesProviderV1 airlineRoutesProviderV1) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws with the
    // fixed message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesAirlineRoutesProvider(airlineRoutesProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
