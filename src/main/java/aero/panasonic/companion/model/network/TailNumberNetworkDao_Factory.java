/*
 * Dagger factory that builds TailNumberNetworkDao from three dependencies: the current flight info
 * provider, the server availability provider and a tail number validator. get() forwards to
 * provideInstance, which resolves each provider once and passes the results in constructor order,
 * producing a new instance per call. create() covers wiring through providers, and
 * newTailNumberNetworkDao covers wiring with resolved values.
 */
package aero.panasonic.companion.model.network;

import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TailNumberNetworkDao_Factory implements Factory<TailNumberNetworkDao> {
  private final Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider;

  private final Provider<ServerAvailableProvider> serverAvailableProviderProvider;

  private final Provider<TailNumberValidator> tailNumberValidatorProvider;

  /**
   * Keeps all three providers unresolved until a DAO is built.
   */
  public TailNumberNetworkDao_Factory(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    this.currentFlightDataProviderProvider = currentFlightDataProviderProvider;
    this.serverAvailableProviderProvider = serverAvailableProviderProvider;
    this.tailNumberValidatorProvider = tailNumberValidatorProvider;
  }

  @Override
  public TailNumberNetworkDao get() {
    return provideInstance(currentFlightDataProviderProvider, serverAvailableProviderProvider, tailNumberValidatorProvider);
  }

  public static TailNumberNetworkDao provideInstance(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    // Arguments are positional: flight info first, then server availability, then the validator,
    // matching the constructor.
    return new TailNumberNetworkDao(currentFlightDataProviderProvider.get(), serverAvailableProviderProvider.get(), tailNumberValidatorProvider.get());
  }

  public static TailNumberNetworkDao_Factory create(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    // Returns a new factory each time, bound to the given providers.
    return new TailNumberNetworkDao_Factory(currentFlightDataProviderProvider, serverAvailableProviderProvider, tailNumberValidatorProvider);
  }

  /**
   * Builds from ready values and bypasses the providers.
   */
  public static TailNumberNetworkDao newTailNumberNetworkDao(CurrentFlightInfoProvider currentFlightDataProvider, ServerAvailableProvider serverAvailableProvider, TailNumberValidator tailNumberValidator) {
    return new TailNumberNetworkDao(currentFlightDataProvider, serverAvailableProvider, tailNumberValidator);
  }
}
