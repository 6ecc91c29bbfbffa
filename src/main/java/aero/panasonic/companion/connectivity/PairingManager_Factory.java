/*
 * Dagger factory for PairingManager, which takes twelve dependencies: the Android context, user
 * data store, background and UI executors, app configuration, media DAO, InFlight service, seat
 * class manager, paired launch manager, playback manager, parental controls manager and network
 * DAO. The factory stores a provider for each one. Every get() resolves all twelve in that order
 * and constructs a new PairingManager. create() wraps providers in a factory, provideInstance() is
 * the static resolution step, and newPairingManager() builds a manager from values that are
 * already resolved.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PairingManager_Factory implements Factory<PairingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * The two executors have distinct types, Executor and UiExecutor, so Dagger binds the background
   * executor and the UI executor separately.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Only stores the providers and queries none of them, so building the factory resolves nothing.
   */
  public PairingManager_Factory(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.contextProvider = contextProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.inFlightProvider = inFlightProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.pairedLaunchManagerProvider = pairedLaunchManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public PairingManager get() {
    // Delegates to provideInstance with the stored providers, in constructor order.
    return provideInstance(contextProvider, userDataStoreProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, mediaDaoProvider, inFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, networkDaoProvider);
  }

  public static PairingManager provideInstance(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Arguments are positional, and each provider is read in the constructor's parameter order. If
    // the constructor's parameters change, this call and newPairingManager must change with it. If
    // any provider throws, no PairingManager is built.
    return new PairingManager(contextProvider.get(), userDataStoreProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get(), mediaDaoProvider.get(), inFlightProvider.get(), seatClassManagerProvider.get(), pairedLaunchManagerProvider.get(), playbackManagerProvider.get(), parentalControlsManagerProvider.get(), networkDaoProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the dependency-free factories in this package that
   * share one instance, because this factory holds provider state.
   */
  public static PairingManager_Factory create(Provider<Context> contextProvider, Provider<UserDataStore> userDataStoreProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaDao> mediaDaoProvider, Provider<InFlight> inFlightProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<PairedLaunchManager> pairedLaunchManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<NetworkDao> networkDaoProvider) {
    return new PairingManager_Factory(contextProvider, userDataStoreProvider, backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider, mediaDaoProvider, inFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, networkDaoProvider);
  }

  /**
   * Constructs directly from resolved instances. No provider is involved, and nothing is checked
   * for null here.
   */
  public static PairingManager newPairingManager(Context context, UserDataStore userDataStore, Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration, MediaDao mediaDao, InFlight inFlight, SeatClassManager seatClassManager, PairedLaunchManager pairedLaunchManager, PlaybackManager playbackManager, ParentalControlsManager parentalControlsManager, NetworkDao networkDao) {
    return new PairingManager(context, userDataStore, backgroundExecutor, uiExecutor, appConfiguration, mediaDao, inFlight, seatClassManager, pairedLaunchManager, playbackManager, parentalControlsManager, networkDao);
  }
}
