/*
 * Dagger Factory that builds RemoveAudioPlaylistRemote from three providers: the audio favorites
 * query, an Android Context and the pairing manager. get() forwards the stored providers to
 * provideInstance, which resolves each one and calls the constructor. create builds the factory
 * itself from providers, and newRemoveAudioPlaylistRemote constructs directly from resolved
 * values.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.connectivity.PairingManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAudioPlaylistRemote_Factory implements Factory<RemoveAudioPlaylistRemote> {
  private final Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public RemoveAudioPlaylistRemote_Factory(
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.getAudioFavoriteItemsProvider = getAudioFavoriteItemsProvider;
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public RemoveAudioPlaylistRemote get() {
    // A new RemoveAudioPlaylistRemote is produced on every call; no instance is cached here.
    return provideInstance(
        getAudioFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  public static RemoveAudioPlaylistRemote provideInstance(
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider) {
    // Each provider's get() is invoked once per construction, in argument order, so a provider
    // that throws stops construction before later providers are read.
    return new RemoveAudioPlaylistRemote(
        getAudioFavoriteItemsProvider.get(), contextProvider.get(), pairingManagerProvider.get());
  }

  public static RemoveAudioPlaylistRemote_Factory create(
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new RemoveAudioPlaylistRemote_Factory(
        getAudioFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  /**
   * Bypasses providers entirely; the arguments go straight to the constructor in the same order.
   */
  public static RemoveAudioPlaylistRemote newRemoveAudioPlaylistRemote(
      GetAudioFavoriteItems getAudioFavoriteItems, Context context,
      PairingManager pairingManager) {
    return new RemoveAudioPlaylistRemote(
        getAudioFavoriteItems, context, pairingManager);
  }
}
