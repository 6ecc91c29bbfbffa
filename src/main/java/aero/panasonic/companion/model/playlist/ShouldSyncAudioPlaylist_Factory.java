/*
 * Dagger Factory for ShouldSyncAudioPlaylist, whose only dependency is the combined
 * local-and-remote audio playlist lookup. get() passes the single stored provider to
 * provideInstance, which resolves it and constructs the object. create and
 * newShouldSyncAudioPlaylist offer provider-based and direct construction respectively.
 */
package aero.panasonic.companion.model.playlist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldSyncAudioPlaylist_Factory implements Factory<ShouldSyncAudioPlaylist> {
  private final Provider<GetLocalAndRemoteAudioPlaylist>
      getLocalAndRemoteAudioPlaylistProvider;

  public ShouldSyncAudioPlaylist_Factory(
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider) {
    this.getLocalAndRemoteAudioPlaylistProvider = getLocalAndRemoteAudioPlaylistProvider;
  }

  @Override
  public ShouldSyncAudioPlaylist get() {
    return provideInstance(getLocalAndRemoteAudioPlaylistProvider);
  }

  public static ShouldSyncAudioPlaylist provideInstance(
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider) {
    // Resolves the provider again on each call, so every get() yields a distinct
    // ShouldSyncAudioPlaylist.
    return new ShouldSyncAudioPlaylist(getLocalAndRemoteAudioPlaylistProvider.get());
  }

  public static ShouldSyncAudioPlaylist_Factory create(
      Provider<GetLocalAndRemoteAudioPlaylist> getLocalAndRemoteAudioPlaylistProvider) {
    return new ShouldSyncAudioPlaylist_Factory(getLocalAndRemoteAudioPlaylistProvider);
  }

  public static ShouldSyncAudioPlaylist newShouldSyncAudioPlaylist(
      GetLocalAndRemoteAudioPlaylist getLocalAndRemoteAudioPlaylist) {
    return new ShouldSyncAudioPlaylist(getLocalAndRemoteAudioPlaylist);
  }
}
