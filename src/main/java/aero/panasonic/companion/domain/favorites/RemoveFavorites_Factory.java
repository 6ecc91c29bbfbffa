/*
 * Assembles a RemoveFavorites from IsPaired, the local and remote delete use cases, and the
 * PairingManager, each taken from its provider when get() runs. Nothing is cached, so each get()
 * asks all four providers again and returns a new RemoveFavorites. The wiring matches
 * AddFavorites_Factory, with the delete use cases in place of the add ones.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.pairing.IsPaired;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFavorites_Factory implements Factory<RemoveFavorites> {
  private final Provider<IsPaired> isPairedProvider;

  private final Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider;

  private final Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * None of the four providers is checked or read here, so a null provider fails on the first
   * get().
   */
  public RemoveFavorites_Factory(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    this.isPairedProvider = isPairedProvider;
    this.deleteFavoritesLocalProvider = deleteFavoritesLocalProvider;
    this.deleteFavoritesRemoteProvider = deleteFavoritesRemoteProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public RemoveFavorites get() {
    return provideInstance(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static RemoveFavorites provideInstance(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    // Lookups run in constructor order: IsPaired, DeleteFavoritesLocal, DeleteFavoritesRemote,
    // PairingManager.
    return new RemoveFavorites(isPairedProvider.get(), deleteFavoritesLocalProvider.get(), deleteFavoritesRemoteProvider.get(), pairingManagerProvider.get());
  }

  public static RemoveFavorites_Factory create(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    return new RemoveFavorites_Factory(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static RemoveFavorites newRemoveFavorites(IsPaired isPaired, DeleteFavoritesLocal deleteFavoritesLocal, DeleteFavoritesRemote deleteFavoritesRemote, PairingManager pairingManager) {
    // newRemoveFavorites skips the providers for callers that already have all four objects.
    return new RemoveFavorites(isPaired, deleteFavoritesLocal, deleteFavoritesRemote, pairingManager);
  }
}
