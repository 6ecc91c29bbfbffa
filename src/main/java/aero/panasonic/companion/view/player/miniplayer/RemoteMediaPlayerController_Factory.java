/*
 * Builds a RemoteMediaPlayerController from eight Dagger providers: the pairing and
 * paired-playback managers, a media DAO, two executors, an extv metadata provider, a network DAO
 * and a connectivity helper. The factory only stores the providers. get() goes through
 * provideInstance(), which reads each provider once and calls the constructor in a fixed order.
 * newRemoteMediaPlayerController takes the eight values directly for callers that already hold
 * them. Each get() call reads all eight providers again and returns a new controller, so whether
 * the collaborators are shared depends on the providers alone.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Stores providers only, so none of the collaborators is built until get() is called.
 */
public final class RemoteMediaPlayerController_Factory implements Factory<RemoteMediaPlayerController> {
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<PairedPlaybackManager> pairedPlaybackManagerProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * A plain Executor, kept apart from the UiExecutor below; both are passed to the controller as
   * separate arguments.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Typed UiExecutor, so it cannot be confused with the plain Executor above.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<ExtvMetadataProvider> extvMetadataProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Only stores the eight providers; no get() call happens here.
   */
  public RemoteMediaPlayerController_Factory(Provider<PairingManager> pairingManagerProvider, Provider<PairedPlaybackManager> pairedPlaybackManagerProvider, Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.pairedPlaybackManagerProvider = pairedPlaybackManagerProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.extvMetadataProviderProvider = extvMetadataProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  @Override
  public RemoteMediaPlayerController get() {
    // Delegates to provideInstance(), so both paths build the controller in the same way.
    return provideInstance(pairingManagerProvider, pairedPlaybackManagerProvider, mediaDaoProvider, backgroundExecutorProvider, uiExecutorProvider, extvMetadataProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  public static RemoteMediaPlayerController provideInstance(Provider<PairingManager> pairingManagerProvider, Provider<PairedPlaybackManager> pairedPlaybackManagerProvider, Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    // Each provider is read once per call, in constructor parameter order, and a new controller is
    // returned.
    return new RemoteMediaPlayerController(pairingManagerProvider.get(), pairedPlaybackManagerProvider.get(), mediaDaoProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), extvMetadataProviderProvider.get(), networkDaoProvider.get(), ifeConnectivityHelperProvider.get());
  }

  public static RemoteMediaPlayerController_Factory create(Provider<PairingManager> pairingManagerProvider, Provider<PairedPlaybackManager> pairedPlaybackManagerProvider, Provider<MediaDao> mediaDaoProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    // Same as the constructor; the argument order must match it, and no provider is read here.
    return new RemoteMediaPlayerController_Factory(pairingManagerProvider, pairedPlaybackManagerProvider, mediaDaoProvider, backgroundExecutorProvider, uiExecutorProvider, extvMetadataProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  public static RemoteMediaPlayerController newRemoteMediaPlayerController(PairingManager pairingManager, PairedPlaybackManager pairedPlaybackManager, MediaDao mediaDao, Executor backgroundExecutor, UiExecutor uiExecutor, ExtvMetadataProvider extvMetadataProvider, NetworkDao networkDao, IFEConnectivityHelper ifeConnectivityHelper) {
    // Builds the controller from ready values, with the same argument order as provideInstance().
    return new RemoteMediaPlayerController(pairingManager, pairedPlaybackManager, mediaDao, backgroundExecutor, uiExecutor, extvMetadataProvider, networkDao, ifeConnectivityHelper);
  }
}
