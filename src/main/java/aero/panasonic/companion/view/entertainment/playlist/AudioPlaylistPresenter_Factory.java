/*
 * Builds AudioPlaylistPresenter instances for dagger. The factory holds one provider per presenter
 * dependency, and get pulls a value from each provider at that moment and passes them to the
 * presenter's constructor. create builds the factory from providers, provideInstance builds a
 * presenter from providers, and newAudioPlaylistPresenter builds one from ready values. Provider
 * order in every method matches the presenter constructor's parameter order, so adding or
 * reordering a dependency means changing all of them together.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.seatback.QueueLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlaylistPresenter_Factory implements Factory<AudioPlaylistPresenter> {
  /**
   * Providers are stored, not their values, so each presenter built gets whatever each provider
   * returns at the time get is called.
   */
  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<AudioPlaylistItemPresenter> itemPresenterProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<PairedPlaybackManager> pairedPlaybackManagerProvider;

  private final Provider<QueueLauncher> queueLauncherProvider;

  private final Provider<SyncAudioPlaylist> syncAudioPlaylistProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Stores the nine providers without calling them, so nothing is resolved until get runs.
   */
  public AudioPlaylistPresenter_Factory(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AudioPlaylistItemPresenter> itemPresenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<QueueLauncher> queueLauncherProvider,
      Provider<SyncAudioPlaylist> syncAudioPlaylistProvider,
      Provider<MediaDao> mediaDaoProvider) {
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.pairedPlaybackManagerProvider = pairedPlaybackManagerProvider;
    this.queueLauncherProvider = queueLauncherProvider;
    this.syncAudioPlaylistProvider = syncAudioPlaylistProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  /**
   * Each call builds a new presenter through provideInstance; this factory keeps no presenter of
   * its own.
   */
  @Override
  public AudioPlaylistPresenter get() {
    return provideInstance(
        audioPlaylistManagerProvider,
        itemPresenterProvider,
        appConfigurationProvider,
        pairingManagerProvider,
        audioPlaybackStateManagerProvider,
        pairedPlaybackManagerProvider,
        queueLauncherProvider,
        syncAudioPlaylistProvider,
        mediaDaoProvider);
  }

  /**
   * Calls each provider's get exactly once, in constructor argument order, and passes the results
   * straight to the presenter constructor.
   */
  public static AudioPlaylistPresenter provideInstance(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AudioPlaylistItemPresenter> itemPresenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<QueueLauncher> queueLauncherProvider,
      Provider<SyncAudioPlaylist> syncAudioPlaylistProvider,
      Provider<MediaDao> mediaDaoProvider) {
    return new AudioPlaylistPresenter(
        audioPlaylistManagerProvider.get(),
        itemPresenterProvider.get(),
        appConfigurationProvider.get(),
        pairingManagerProvider.get(),
        audioPlaybackStateManagerProvider.get(),
        pairedPlaybackManagerProvider.get(),
        queueLauncherProvider.get(),
        syncAudioPlaylistProvider.get(),
        mediaDaoProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, in the same order as the
   * constructor.
   */
  public static AudioPlaylistPresenter_Factory create(
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AudioPlaylistItemPresenter> itemPresenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<PairedPlaybackManager> pairedPlaybackManagerProvider,
      Provider<QueueLauncher> queueLauncherProvider,
      Provider<SyncAudioPlaylist> syncAudioPlaylistProvider,
      Provider<MediaDao> mediaDaoProvider) {
    return new AudioPlaylistPresenter_Factory(
        audioPlaylistManagerProvider,
        itemPresenterProvider,
        appConfigurationProvider,
        pairingManagerProvider,
        audioPlaybackStateManagerProvider,
        pairedPlaybackManagerProvider,
        queueLauncherProvider,
        syncAudioPlaylistProvider,
        mediaDaoProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, for callers that hold values rather
   * than providers.
   */
  public static AudioPlaylistPresenter newAudioPlaylistPresenter(
      AudioPlaylistManager audioPlaylistManager,
      AudioPlaylistItemPresenter itemPresenter,
      AppConfiguration appConfiguration,
      PairingManager pairingManager,
      AudioPlaybackStateManager audioPlaybackStateManager,
      PairedPlaybackManager pairedPlaybackManager,
      QueueLauncher queueLauncher,
      SyncAudioPlaylist syncAudioPlaylist,
      MediaDao mediaDao) {
    return new AudioPlaylistPresenter(
        audioPlaylistManager,
        itemPresenter,
        appConfiguration,
        pairingManager,
        audioPlaybackStateManager,
        pairedPlaybackManager,
        queueLauncher,
        syncAudioPlaylist,
        mediaDao);
  }
}
