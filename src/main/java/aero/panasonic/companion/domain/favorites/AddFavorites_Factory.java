/*
 * Assembles an AddFavorites from four dependencies, IsPaired, the local and remote add use cases,
 * and the PairingManager, each fetched from its provider when get() runs. The factory only wires
 * them together and caches no result, so every get() constructs a new AddFavorites and asks each
 * provider again. If those providers create new objects per call, that also means fresh local and
 * remote instances.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.pairing.IsPaired;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavorites_Factory implements Factory<AddFavorites> {
  private final Provider<IsPaired> isPairedProvider;

  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  private final Provider<AddFavoritesRemote> addFavoritesRemoteProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * All four providers are stored unread, so a null one fails only when get() first asks it.
   */
  public AddFavorites_Factory(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    this.isPairedProvider = isPairedProvider;
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
    this.addFavoritesRemoteProvider = addFavoritesRemoteProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AddFavorites get() {
    return provideInstance(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static AddFavorites provideInstance(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    // Providers are asked in parameter order: IsPaired, local, remote, then PairingManager.
    return new AddFavorites(isPairedProvider.get(), addFavoritesLocalProvider.get(), addFavoritesRemoteProvider.get(), pairingManagerProvider.get());
  }

  public static AddFavorites_Factory create(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    return new AddFavorites_Factory(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
  }

  /**
   * newAddFavorites takes ready instances, for callers that already hold them.
   */
  public static AddFavorites newAddFavorites(IsPaired isPaired, AddFavoritesLocal addFavoritesLocal, AddFavoritesRemote addFavoritesRemote, PairingManager pairingManager) {
    return new AddFavorites(isPaired, addFavoritesLocal, addFavoritesRemote, pairingManager);
  }
}
