/*
 * Dagger Factory that assembles SyncAudioPlaylist from five dependencies: the media DAO, the
 * remote add operation, the local-and-remote playlist lookup, the audio playlist manager and app
 * configuration. The constructor only stores the providers, and nothing is resolved until get()
 * runs. get() hands all five to provideInstance, which resolves them and invokes the constructor.
 * create and newSyncAudioPlaylist cover provider-based and direct construction respectively.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAudioPlaylist_Factory implements Factory<SyncAudioPlaylist> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider;

  private final Provider<GetLocalAndRemoteAudioPlaylist>
      getLocalAndRemoteAudioPlaylistProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SyncAudioPlaylist_Factory(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.addAudioPlayListRemoteProvider = addAudioPlayListRemoteProvider;
    this.getLocalAndRemoteAudioPlaylistProvider = getLocalAndRemoteAudioPlaylistProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SyncAudioPlaylist get() {
    // Delegates so that construction logic lives in one static place, which callers that hold
    // providers but no factory instance can also use.
    return provideInstance(
        mediaDaoProvider,
        addAudioPlayListRemoteProvider,
        getLocalAndRemoteAudioPlaylistProvider,
        audioPlaylistManagerProvider,
        appConfigurationProvider);
  }

  public static SyncAudioPlaylist provideInstance(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Argument order matches the SyncAudioPlaylist constructor: DAO, remote add, combined lookup,
    // manager, configuration. This is also the order in which the providers are resolved, so a
    // failing provider stops the ones after it from being read.
    return new SyncAudioPlaylist(
        mediaDaoProvider.get(),
        addAudioPlayListRemoteProvider.get(),
        getLocalAndRemoteAudioPlaylistProvider.get(),
        audioPlaylistManagerProvider.get(),
        appConfigurationProvider.get());
  }

  public static SyncAudioPlaylist_Factory create(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AddAudioPlayListRemote> addAudioPlayListRemoteProvider,
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Stores the providers without calling them, so dependencies are first resolved on the
    // resulting factory's get().
    return new SyncAudioPlaylist_Factory(
        mediaDaoProvider,
        addAudioPlayListRemoteProvider,
        getLocalAndRemoteAudioPlaylistProvider,
        audioPlaylistManagerProvider,
        appConfigurationProvider);
  }

  public static SyncAudioPlaylist newSyncAudioPlaylist(MediaDao mediaDao,
      AddAudioPlayListRemote addAudioPlayListRemote,
      GetLocalAndRemoteAudioPlaylist getLocalAndRemoteAudioPlaylist,
      AudioPlaylistManager audioPlaylistManager, AppConfiguration appConfiguration) {
    // Direct path with already resolved dependencies, in the same order as provideInstance.
    return new SyncAudioPlaylist(
        mediaDao,
        addAudioPlayListRemote,
        getLocalAndRemoteAudioPlaylist,
        audioPlaylistManager,
        appConfiguration);
  }
}
