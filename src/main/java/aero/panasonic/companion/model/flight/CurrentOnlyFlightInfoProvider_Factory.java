/*
 * Supplies CurrentOnlyFlightInfoProvider objects built from a CurrentFlightInfoProvider and a
 * NetworkDao. get forwards the two stored providers to provideInstance, which resolves them and
 * calls the constructor. create makes the factory, and newCurrentOnlyFlightInfoProvider takes
 * resolved values.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentOnlyFlightInfoProvider_Factory implements Factory<CurrentOnlyFlightInfoProvider> {
  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public CurrentOnlyFlightInfoProvider_Factory(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public CurrentOnlyFlightInfoProvider get() {
    return provideInstance(currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentOnlyFlightInfoProvider provideInstance(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // Both providers are resolved on every call, the current flight provider first, and a new
    // object is built each time.
    return new CurrentOnlyFlightInfoProvider(currentFlightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static CurrentOnlyFlightInfoProvider_Factory create(Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    return new CurrentOnlyFlightInfoProvider_Factory(currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentOnlyFlightInfoProvider newCurrentOnlyFlightInfoProvider(CurrentFlightInfoProvider currentFlightInfoProvider, NetworkDao networkDao) {
    // Bypasses the providers; the argument order matches provideInstance.
    return new CurrentOnlyFlightInfoProvider(currentFlightInfoProvider, networkDao);
  }
}
