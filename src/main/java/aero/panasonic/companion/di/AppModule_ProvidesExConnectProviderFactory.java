/*
 * Supplies a SatelliteConnectivityProvider by passing a SatelliteConnectivityProviderV1 to
 * AppModule.providesExConnectProvider. The binding's method name says ExConnect while its types
 * say satellite connectivity, so search for both when tracing it. get() goes through
 * provideInstance, which resolves the V1 object, and then through the proxy method, which
 * null-checks the module's return.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesExConnectProviderFactory implements Factory<SatelliteConnectivityProvider> {
  private final AppModule module;

  /**
   * Resolved on each get() rather than at construction, so creating this factory does not create
   * the V1 object.
   */
  private final Provider<SatelliteConnectivityProviderV1> satelliteConnectivityProviderV1Provider;

  public AppModule_ProvidesExConnectProviderFactory(AppModule module, Provider<SatelliteConnectivityProviderV1> satelliteConnectivityProviderV1Provider) {
    this.module = module;
    this.satelliteConnectivityProviderV1Provider = satelliteConnectivityProviderV1Provider;
  }

  @Override
  public SatelliteConnectivityProvider get() {
    return provideInstance(module, satelliteConnectivityProviderV1Provider);
  }

  public static SatelliteConnectivityProvider provideInstance(AppModule module, Provider<SatelliteConnectivityProviderV1> satelliteConnectivityProviderV1Provider) {
    // Resolution happens before the module is called, and an exception from that Provider
    // propagates out of get() unchanged.
    return proxyProvidesExConnectProvider(module, satelliteConnectivityProviderV1Provider.get());
  }

  public static AppModule_ProvidesExConnectProviderFactory create(AppModule module, Provider<SatelliteConnectivityProviderV1> satelliteConnectivityProviderV1Provider) {
    return new AppModule_ProvidesExConnectProviderFactory(module, satelliteConnectivityProviderV1Provider);
  }

  public static SatelliteConnectivityProvider proxyProvidesExConnectProvider(AppModule instance, SatelliteConnectivityProviderV1 satelliteConnectivityProviderV1) {
    // The V1 argument is not tested for null here; only the module's result is.
    return Preconditions.checkNotNull(instance.providesExConnectProvider(satelliteConnectivityProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
