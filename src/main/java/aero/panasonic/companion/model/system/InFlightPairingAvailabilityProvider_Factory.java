/*
 * Dagger factory for InFlightPairingAvailabilityProvider, built from a ServiceDiscoveryInitializer
 * provider and a NetworkDao provider. get() forwards both to provideInstance, which reads them and
 * constructs a new object on every call. create wraps providers, and
 * newInFlightPairingAvailabilityProvider takes ready values.
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightPairingAvailabilityProvider_Factory implements Factory<InFlightPairingAvailabilityProvider> {
  /**
   * Stored unresolved: the initializer is fetched only when an instance is built.
   */
  private final Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public InFlightPairingAvailabilityProvider_Factory(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.serviceDiscoveryInitializerProvider = serviceDiscoveryInitializerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public InFlightPairingAvailabilityProvider get() {
    return provideInstance(serviceDiscoveryInitializerProvider, networkDaoProvider);
  }

  public static InFlightPairingAvailabilityProvider provideInstance(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Read in constructor order: the initializer first, then NetworkDao.
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializerProvider.get(), networkDaoProvider.get());
  }

  public static InFlightPairingAvailabilityProvider_Factory create(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    return new InFlightPairingAvailabilityProvider_Factory(serviceDiscoveryInitializerProvider, networkDaoProvider);
  }

  /**
   * Bypasses both providers, for callers holding ready values.
   */
  public static InFlightPairingAvailabilityProvider newInFlightPairingAvailabilityProvider(ServiceDiscoveryInitializer serviceDiscoveryInitializer, NetworkDao networkDao) {
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializer, networkDao);
  }
}
