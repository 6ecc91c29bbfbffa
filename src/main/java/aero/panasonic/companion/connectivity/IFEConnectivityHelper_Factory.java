/*
 * Implements the Dagger Factory for IFEConnectivityHelper by holding five providers for its
 * constructor arguments. The factory resolves them only when an instance is requested. get goes
 * through provideInstance, which asks every provider for its value and passes the five values to
 * the constructor in a fixed order. create only wraps providers, while newIFEConnectivityHelper
 * skips providers and builds directly from instances the caller already has.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IFEConnectivityHelper_Factory implements Factory<IFEConnectivityHelper> {
  /**
   * Kept unresolved; each provider is asked for its value only when get or provideInstance runs,
   * not when the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider;

  public IFEConnectivityHelper_Factory(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    this.contextProvider = contextProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.networkConnectivityReceiverProvider = networkConnectivityReceiverProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.currentFlightInfoProviderProvider = currentFlightInfoProviderProvider;
  }

  @Override
  public IFEConnectivityHelper get() {
    // The factory keeps no instance of its own, so every call to get builds a new
    // IFEConnectivityHelper from whatever the providers hand out at that moment.
    return provideInstance(contextProvider, networkDaoProvider, networkConnectivityReceiverProvider, appConfigurationProvider, currentFlightInfoProviderProvider);
  }

  public static IFEConnectivityHelper provideInstance(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    // Calls each provider's get once per call, in the order of the constructor's parameters:
    // context, network DAO, connectivity receiver, app configuration, then flight info provider.
    return new IFEConnectivityHelper(contextProvider.get(), networkDaoProvider.get(), networkConnectivityReceiverProvider.get(), appConfigurationProvider.get(), currentFlightInfoProviderProvider.get());
  }

  public static IFEConnectivityHelper_Factory create(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<NetworkConnectivityReceiver> networkConnectivityReceiverProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<CurrentFlightInfoProvider> currentFlightInfoProviderProvider) {
    // Builds the factory without touching any provider, so nothing is resolved until get is
    // called.
    return new IFEConnectivityHelper_Factory(contextProvider, networkDaoProvider, networkConnectivityReceiverProvider, appConfigurationProvider, currentFlightInfoProviderProvider);
  }

  public static IFEConnectivityHelper newIFEConnectivityHelper(Context context, NetworkDao networkDao, NetworkConnectivityReceiver networkConnectivityReceiver, AppConfiguration appConfiguration, CurrentFlightInfoProvider currentFlightInfoProvider) {
    // Constructs directly from ready instances; the argument order must match the constructor's
    // parameter order.
    return new IFEConnectivityHelper(context, networkDao, networkConnectivityReceiver, appConfiguration, currentFlightInfoProvider);
  }
}
