/*
 * Dagger factory that builds ServerAvailableProvider around a ServiceDiscoveryInitializer. get()
 * and provideInstance resolve the initializer from its provider and construct a new instance on
 * each call.
 */
package aero.panasonic.companion.model.network;

import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerAvailableProvider_Factory implements Factory<ServerAvailableProvider> {
  private final Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  public ServerAvailableProvider_Factory(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    this.serviceDiscoveryInitializerProvider = serviceDiscoveryInitializerProvider;
  }

  @Override
  public ServerAvailableProvider get() {
    return provideInstance(serviceDiscoveryInitializerProvider);
  }

  public static ServerAvailableProvider provideInstance(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    // The initializer is fetched at construction, so each new ServerAvailableProvider gets
    // whatever the binding yields at that moment.
    return new ServerAvailableProvider(serviceDiscoveryInitializerProvider.get());
  }

  public static ServerAvailableProvider_Factory create(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    return new ServerAvailableProvider_Factory(serviceDiscoveryInitializerProvider);
  }

  /**
   * Direct construction for callers that already hold an initializer; no provider is involved.
   */
  public static ServerAvailableProvider newServerAvailableProvider(ServiceDiscoveryInitializer serviceDiscoveryInitializer) {
    return new ServerAvailableProvider(serviceDiscoveryInitializer);
  }
}
