/*
 * A Dagger factory that builds AudioPlaylistDao from providers for MediaDao,
 * AudioPlaylistItemUriStore and PlaylistItemFactory, in the constructor's order. get() goes
 * through provideInstance, which reads each provider at build time. create wraps the providers
 * into a factory, and newAudioPlaylistDao builds directly from values the caller already holds.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.model.media.dao.MediaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPlaylistDao_Factory implements Factory<AudioPlaylistDao> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaylistItemUriStore> diskStoreProvider;

  private final Provider<PlaylistItemFactory> playlistItemFacoryProvider;

  public AudioPlaylistDao_Factory(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistItemUriStore> diskStoreProvider,
      Provider<PlaylistItemFactory> playlistItemFacoryProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.diskStoreProvider = diskStoreProvider;
    this.playlistItemFacoryProvider = playlistItemFacoryProvider;
  }

  @Override
  public AudioPlaylistDao get() {
    // Each call builds a new AudioPlaylistDao; each instance keeps its own playlist, but all of
    // them share the static reload flag.
    return provideInstance(mediaDaoProvider, diskStoreProvider, playlistItemFacoryProvider);
  }

  public static AudioPlaylistDao provideInstance(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistItemUriStore> diskStoreProvider,
      Provider<PlaylistItemFactory> playlistItemFacoryProvider) {
    return new AudioPlaylistDao(
        mediaDaoProvider.get(), diskStoreProvider.get(), playlistItemFacoryProvider.get());
  }

  public static AudioPlaylistDao_Factory create(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistItemUriStore> diskStoreProvider,
      Provider<PlaylistItemFactory> playlistItemFacoryProvider) {
    return new AudioPlaylistDao_Factory(
        mediaDaoProvider, diskStoreProvider, playlistItemFacoryProvider);
  }

  public static AudioPlaylistDao newAudioPlaylistDao(MediaDao mediaDao,
      AudioPlaylistItemUriStore diskStore, PlaylistItemFactory playlistItemFacory) {
    return new AudioPlaylistDao(mediaDao, diskStore, playlistItemFacory);
  }
}
