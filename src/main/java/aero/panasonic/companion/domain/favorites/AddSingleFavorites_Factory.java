/*
 * Constructs AddSingleFavorites from AddFavoritesLocal, AddSingleItemInFavoritesRemote and the
 * PairingManager. get() passes the three stored providers to provideInstance, which resolves each
 * one and calls the constructor. Resolving a provider can in turn build that dependency's own
 * dependencies, so one get() here may create several objects.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSingleFavorites_Factory implements Factory<AddSingleFavorites> {
  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  private final Provider<AddSingleItemInFavoritesRemote> addSingleItemInFavoritesRemoteProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public AddSingleFavorites_Factory(Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddSingleItemInFavoritesRemote> addSingleItemInFavoritesRemoteProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
    this.addSingleItemInFavoritesRemoteProvider = addSingleItemInFavoritesRemoteProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AddSingleFavorites get() {
    // No state is kept between calls beyond the three final providers, so every get() yields a
    // separate AddSingleFavorites.
    return provideInstance(addFavoritesLocalProvider, addSingleItemInFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static AddSingleFavorites provideInstance(
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddSingleItemInFavoritesRemote> addSingleItemInFavoritesRemoteProvider,
      Provider<PairingManager> pairingManagerProvider) {
    // The providers are asked in parameter order: local first, then remote, then the pairing
    // manager. Because all three types differ, a change to the constructor's parameter order shows
    // up here as a compile error.
    return new AddSingleFavorites(addFavoritesLocalProvider.get(), addSingleItemInFavoritesRemoteProvider.get(), pairingManagerProvider.get());
  }

  public static AddSingleFavorites_Factory create(
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddSingleItemInFavoritesRemote> addSingleItemInFavoritesRemoteProvider,
      Provider<PairingManager> pairingManagerProvider) {
    // Only stores the providers; construction is deferred until the first get() on the returned
    // factory.
    return new AddSingleFavorites_Factory(addFavoritesLocalProvider, addSingleItemInFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static AddSingleFavorites newAddSingleFavorites(AddFavoritesLocal addFavoritesLocal,
      AddSingleItemInFavoritesRemote addSingleItemInFavoritesRemote,
      PairingManager pairingManager) {
    // Builds directly from objects the caller already holds, bypassing every provider, with no
    // null checks on the arguments.
    return new AddSingleFavorites(addFavoritesLocal, addSingleItemInFavoritesRemote, pairingManager);
  }
}
