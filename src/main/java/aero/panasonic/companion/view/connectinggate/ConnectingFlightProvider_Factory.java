/*
 * Builds ConnectingFlightProvider instances for Dagger from a Context and an InFlight, each
 * fetched from its own Provider when get() is called rather than when the factory is created.
 * create returns a factory, and newConnectingFlightProvider returns a direct instance.
 */
package aero.panasonic.companion.view.connectinggate;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectingFlightProvider_Factory implements Factory<ConnectingFlightProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public ConnectingFlightProvider_Factory(
      Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public ConnectingFlightProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static ConnectingFlightProvider provideInstance(
      Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Both Providers are queried on every call, so whether the same Context or InFlight is reused
    // depends on how those bindings are scoped.
    return new ConnectingFlightProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static ConnectingFlightProvider_Factory create(
      Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new ConnectingFlightProvider_Factory(contextProvider, inFlightProvider);
  }

  public static ConnectingFlightProvider newConnectingFlightProvider(
      Context context, InFlight inFlight) {
    return new ConnectingFlightProvider(context, inFlight);
  }
}
