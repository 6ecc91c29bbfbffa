/*
 * Dagger factory that builds VideoPlaylistManager from eight dependencies: user data store,
 * playback manager, background Executor, media DAO, pairing manager, app configuration, playlist
 * item factory and UiExecutor. get() delegates to provideInstance, which calls get() on each
 * provider in that order and passes the results by position to the constructor, so every call
 * constructs a new manager. create() wraps a set of providers for the component graph, while
 * newVideoPlaylistManager accepts values that are already resolved.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.userdata.UserDataStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VideoPlaylistManager_Factory implements Factory<VideoPlaylistManager> {
  /**
   * Each field holds a provider, not a value; the dependency is fetched only when a manager is
   * built.
   */
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * A plain Executor, separate from the UiExecutor held below; the two go into different
   * constructor slots.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PlaylistItemFactory> playlistItemFactoryProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * This parameter order is the one create(), provideInstance and newVideoPlaylistManager also
   * use, so changing it means changing all of them together.
   */
  public VideoPlaylistManager_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.playlistItemFactoryProvider = playlistItemFactoryProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public VideoPlaylistManager get() {
    return provideInstance(userDataStoreProvider, playbackManagerProvider, backgroundExecutorProvider, mediaDaoProvider, pairingManagerProvider, appConfigurationProvider, playlistItemFactoryProvider, uiExecutorProvider);
  }

  public static VideoPlaylistManager provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Every provider is asked once per construction, so an unscoped binding gives each new manager
    // its own new dependency instance.
    return new VideoPlaylistManager(userDataStoreProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), mediaDaoProvider.get(), pairingManagerProvider.get(), appConfigurationProvider.get(), playlistItemFactoryProvider.get(), uiExecutorProvider.get());
  }

  public static VideoPlaylistManager_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PairingManager> pairingManagerProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<PlaylistItemFactory> playlistItemFactoryProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new VideoPlaylistManager_Factory(userDataStoreProvider, playbackManagerProvider, backgroundExecutorProvider, mediaDaoProvider, pairingManagerProvider, appConfigurationProvider, playlistItemFactoryProvider, uiExecutorProvider);
  }

  /**
   * Takes the eight resolved values in constructor order and skips the providers.
   */
  public static VideoPlaylistManager newVideoPlaylistManager(UserDataStore userDataStore, PlaybackManager playbackManager, Executor backgroundExecutor, MediaDao mediaDao, PairingManager pairingManager, AppConfiguration appConfiguration, PlaylistItemFactory playlistItemFactory, UiExecutor uiExecutor) {
    return new VideoPlaylistManager(userDataStore, playbackManager, backgroundExecutor, mediaDao, pairingManager, appConfiguration, playlistItemFactory, uiExecutor);
  }
}
