/*
 * Dagger factory for ServiceDiscoveryInitializer, built from a Context and the InFlight services
 * object. get() forwards both providers to provideInstance, which reads them and constructs a new
 * initializer on every call.
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDiscoveryInitializer_Factory implements Factory<ServiceDiscoveryInitializer> {
  private final Provider<Context> contextProvider;

  /**
   * Stored unresolved, like contextProvider: InFlight is fetched only when an instance is built.
   */
  private final Provider<InFlight> inFlightProvider;

  public ServiceDiscoveryInitializer_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public ServiceDiscoveryInitializer get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static ServiceDiscoveryInitializer provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // The Context is read before InFlight, matching the constructor's parameter order.
    return new ServiceDiscoveryInitializer(contextProvider.get(), inFlightProvider.get());
  }

  public static ServiceDiscoveryInitializer_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new ServiceDiscoveryInitializer_Factory(contextProvider, inFlightProvider);
  }

  /**
   * For callers that already hold both values.
   */
  public static ServiceDiscoveryInitializer newServiceDiscoveryInitializer(Context context, InFlight inFlight) {
    return new ServiceDiscoveryInitializer(context, inFlight);
  }
}
