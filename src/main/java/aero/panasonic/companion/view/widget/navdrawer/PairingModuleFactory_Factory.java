/*
 * Dagger factory that builds a PairingModuleFactory from seven dependencies: app configuration,
 * pairing manager, pair state manager, the system WifiManager, the media player control
 * broadcaster, flight info and the network data object. The providers are stored at construction
 * and resolved only inside get or provideInstance, and each call produces a new
 * PairingModuleFactory. newPairingModuleFactory skips providers for callers that already hold the
 * values.
 */
package aero.panasonic.companion.view.widget.navdrawer;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingModuleFactory_Factory implements Factory<PairingModuleFactory> {
  /**
   * One provider per constructor argument, each read once for each instance built.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<PairStateManager> pairStateManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private final Provider<FlightInfoProvider> flightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Only stores the providers. No dependency is requested here, so constructing the factory does
   * not create any dependency.
   */
  public PairingModuleFactory_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.pairStateManagerProvider = pairStateManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.mediaPlayerControlIntentBroadcasterProvider = mediaPlayerControlIntentBroadcasterProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public PairingModuleFactory get() {
    // Delegates to the static builder, so instance creation shares one code path with callers that
    // hold only providers.
    return provideInstance(appConfigurationProvider, pairingManagerProvider, pairStateManagerProvider, wifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, flightInfoProviderProvider, networkDaoProvider);
  }

  public static PairingModuleFactory provideInstance(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // Each provider's get runs in argument order, from configuration to network data, before the
    // constructor is entered. If any of them throws, no PairingModuleFactory is built and the
    // exception reaches the caller. Whether two built factories share, for example, the same
    // WifiManager depends on how the supplied providers are scoped.
    return new PairingModuleFactory(appConfigurationProvider.get(), pairingManagerProvider.get(), pairStateManagerProvider.get(), wifiManagerProvider.get(), mediaPlayerControlIntentBroadcasterProvider.get(), flightInfoProviderProvider.get(), networkDaoProvider.get());
  }

  public static PairingModuleFactory_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<PairStateManager> pairStateManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider) {
    // Returns a new factory on every call. It cannot be a shared singleton because it holds these
    // specific providers.
    return new PairingModuleFactory_Factory(appConfigurationProvider, pairingManagerProvider, pairStateManagerProvider, wifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, flightInfoProviderProvider, networkDaoProvider);
  }

  public static PairingModuleFactory newPairingModuleFactory(AppConfiguration appConfiguration, PairingManager pairingManager, PairStateManager pairStateManager, WifiManager wifiManager, MediaPlayerControlIntentBroadcaster mediaPlayerControlIntentBroadcaster, FlightInfoProvider flightInfoProvider, NetworkDao networkDao) {
    // Arguments go to the constructor unchanged, in the same order as the provider-based path.
    return new PairingModuleFactory(appConfiguration, pairingManager, pairStateManager, wifiManager, mediaPlayerControlIntentBroadcaster, flightInfoProvider, networkDao);
  }
}
