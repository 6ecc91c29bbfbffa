/*
 * Supplies CurrentAndFutureFlightInfoProvider objects that combine an UpcomingFlightInfoProvider,
 * a CurrentFlightInfoProvider and a NetworkDao. get forwards the three stored providers to
 * provideInstance, which resolves them in constructor order and builds a new object. create wraps
 * providers, and newCurrentAndFutureFlightInfoProvider takes resolved values.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentAndFutureFlightInfoProvider_Factory implements Factory<CurrentAndFutureFlightInfoProvider> {
  private final Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider;

  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public CurrentAndFutureFlightInfoProvider_Factory(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.upcomingFlightInfoProviderProvider = upcomingFlightInfoProviderProvider;
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public CurrentAndFutureFlightInfoProvider get() {
    return provideInstance(upcomingFlightInfoProviderProvider, currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentAndFutureFlightInfoProvider provideInstance(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // Argument order matters: the upcoming provider comes first, then the current one, then the
    // NetworkDao. All three are resolved again on each call, so no result is cached here.
    return new CurrentAndFutureFlightInfoProvider(upcomingFlightInfoProviderProvider.get(), currentFlightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static CurrentAndFutureFlightInfoProvider_Factory create(Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    return new CurrentAndFutureFlightInfoProvider_Factory(upcomingFlightInfoProviderProvider, currentFlightInfoProviderProvider, networkDaoProvider);
  }

  public static CurrentAndFutureFlightInfoProvider newCurrentAndFutureFlightInfoProvider(UpcomingFlightInfoProvider upcomingFlightInfoProvider, CurrentFlightInfoProvider currentFlightInfoProvider, NetworkDao networkDao) {
    // Direct construction for callers that already hold the resolved dependencies, with the same
    // argument order as provideInstance.
    return new CurrentAndFutureFlightInfoProvider(upcomingFlightInfoProvider, currentFlightInfoProvider, networkDao);
  }
}
