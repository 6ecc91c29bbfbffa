/*
 * Supplies AudioPlaylistItemPresenter objects to Dagger. It holds one Provider for each of the
 * eight constructor dependencies, including the background Executor and the UiExecutor the
 * presenter uses for its image lookup. Each get() call resolves every provider through
 * provideInstance() and passes the values to the constructor in parameter order. create() wraps a
 * set of providers in this factory, and newAudioPlaylistItemPresenter() builds the presenter from
 * instances already in hand. The eight provider fields are set once in the constructor and never
 * change.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger asks this Factory for a presenter through get(), which is its only instance method
 * besides the constructor.
 */
public final class AudioPlaylistItemPresenter_Factory implements Factory<AudioPlaylistItemPresenter> {
  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairedPlaybackManager> pairedPlaybackManagerProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * A plain Executor Provider. Which executor is bound, and therefore which thread runs the
   * presenter's MediaDao lookup, is decided by the dependency graph.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * Only stores the providers and calls none of them, so creating this factory resolves nothing.
   */
  public AudioPlaylistItemPresenter_Factory(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider) {
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairedPlaybackManagerProvider = pairedPlaybackManagerProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  /**
   * Each call returns a new presenter. Whether its eight dependencies are shared with earlier
   * presenters depends on each Provider's scoping.
   */
  @Override
  public AudioPlaylistItemPresenter get() {
    return provideInstance(
        audioPlaybackStateManagerProvider,
        pairingManagerProvider,
        appConfigurationProvider,
        pairedPlaybackManagerProvider,
        audioPlaylistManagerProvider,
        mediaDaoProvider,
        backgroundExecutorProvider,
        uiExecutorProvider);
  }

  /**
   * Static so that other Dagger code can build a presenter from providers without holding a
   * factory object.
   */
  public static AudioPlaylistItemPresenter provideInstance(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider) {
    // The providers are called left to right in the constructor's parameter order; if one throws,
    // the later ones are not called and no presenter is built.
    return new AudioPlaylistItemPresenter(
        audioPlaybackStateManagerProvider.get(),
        pairingManagerProvider.get(),
        appConfigurationProvider.get(),
        pairedPlaybackManagerProvider.get(),
        audioPlaylistManagerProvider.get(),
        mediaDaoProvider.get(),
        backgroundExecutorProvider.get(),
        uiExecutorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static AudioPlaylistItemPresenter_Factory create(
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider) {
    return new AudioPlaylistItemPresenter_Factory(
        audioPlaybackStateManagerProvider,
        pairingManagerProvider,
        appConfigurationProvider,
        pairedPlaybackManagerProvider,
        audioPlaylistManagerProvider,
        mediaDaoProvider,
        backgroundExecutorProvider,
        uiExecutorProvider);
  }

  /**
   * Builds the presenter directly from ready instances with no Provider lookup, for callers that
   * already hold all eight dependencies.
   */
  public static AudioPlaylistItemPresenter newAudioPlaylistItemPresenter(
      AudioPlaybackStateManager audioPlaybackStateManager,
      PairingManager pairingManager,
      AppConfiguration appConfiguration,
      PairedPlaybackManager pairedPlaybackManager,
      AudioPlaylistManager audioPlaylistManager,
      MediaDao mediaDao,
      Executor backgroundExecutor,
      UiExecutor uiExecutor) {
    // Uses the same argument order as provideInstance, so both paths build an equivalent presenter
    // from equivalent inputs.
    return new AudioPlaylistItemPresenter(
        audioPlaybackStateManager,
        pairingManager,
        appConfiguration,
        pairedPlaybackManager,
        audioPlaylistManager,
        mediaDao,
        backgroundExecutor,
        uiExecutor);
  }
}
