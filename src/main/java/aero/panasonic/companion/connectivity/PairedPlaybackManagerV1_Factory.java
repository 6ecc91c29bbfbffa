/*
 * Dagger factory for PairedPlaybackManagerV1. It holds a provider for each of the five constructor
 * dependencies and, on every get(), pulls one value from each and builds a new manager. The static
 * create() builds the factory from providers, provideInstance() does the per-call resolution, and
 * newPairedPlaybackManagerV1() constructs a manager directly from ready values. Arguments follow
 * the field order: pairing manager, background executor, UI executor, media DAO, EXTV metadata
 * provider.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PairedPlaybackManagerV1_Factory implements Factory<PairedPlaybackManagerV1> {
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Called foreground here, but its value is passed as the manager's UI executor, the third
   * constructor argument.
   */
  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ExtvMetadataProvider> extvMetadataProviderProvider;

  public PairedPlaybackManagerV1_Factory(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.extvMetadataProviderProvider = extvMetadataProviderProvider;
  }

  @Override
  public PairedPlaybackManagerV1 get() {
    return provideInstance(pairingManagerProvider, backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, extvMetadataProviderProvider);
  }

  public static PairedPlaybackManagerV1 provideInstance(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    // Every provider's get() runs on each call, so a new manager is built each time. Whether its
    // dependencies are shared depends on what those providers return.
    return new PairedPlaybackManagerV1(pairingManagerProvider.get(), backgroundExecutorProvider.get(), foregroundExecutorProvider.get(), mediaDaoProvider.get(), extvMetadataProviderProvider.get());
  }

  public static PairedPlaybackManagerV1_Factory create(Provider<PairingManager> pairingManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new PairedPlaybackManagerV1_Factory(pairingManagerProvider, backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, extvMetadataProviderProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the instances.
   */
  public static PairedPlaybackManagerV1 newPairedPlaybackManagerV1(PairingManager pairingManager, Executor backgroundExecutor, UiExecutor foregroundExecutor, MediaDao mediaDao, ExtvMetadataProvider extvMetadataProvider) {
    return new PairedPlaybackManagerV1(pairingManager, backgroundExecutor, foregroundExecutor, mediaDao, extvMetadataProvider);
  }
}
