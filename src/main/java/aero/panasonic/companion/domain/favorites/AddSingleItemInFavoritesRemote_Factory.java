/*
 * Constructs AddSingleItemInFavoritesRemote from an Android Context, the GetFavoriteItems use case
 * and the PairingManager. get() forwards the stored providers to provideInstance, which resolves
 * each one once and creates a new object on every call. The static create and
 * newAddSingleItemInFavoritesRemote methods respectively wrap providers in a factory and build
 * from values that already exist.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSingleItemInFavoritesRemote_Factory implements Factory<AddSingleItemInFavoritesRemote> {
  private final Provider<Context> contextProvider;

  private final Provider<GetFavoriteItems> getFavoriteItemsProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public AddSingleItemInFavoritesRemote_Factory(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.contextProvider = contextProvider;
    this.getFavoriteItemsProvider = getFavoriteItemsProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AddSingleItemInFavoritesRemote get() {
    // The factory holds no cached instance, so sharing a single object has to come from whatever
    // wraps this factory.
    return provideInstance(contextProvider, getFavoriteItemsProvider, pairingManagerProvider);
  }

  public static AddSingleItemInFavoritesRemote provideInstance(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider) {
    // Java evaluates these arguments left to right, so the Context is obtained first. A failure in
    // any provider ends the call before the constructor runs.
    return new AddSingleItemInFavoritesRemote(contextProvider.get(), getFavoriteItemsProvider.get(), pairingManagerProvider.get());
  }

  public static AddSingleItemInFavoritesRemote_Factory create(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new AddSingleItemInFavoritesRemote_Factory(contextProvider, getFavoriteItemsProvider, pairingManagerProvider);
  }

  public static AddSingleItemInFavoritesRemote newAddSingleItemInFavoritesRemote(Context context,
      GetFavoriteItems getFavoriteItems, PairingManager pairingManager) {
    // Takes values that already exist and skips all provider lookups; no argument is checked for
    // null here.
    return new AddSingleItemInFavoritesRemote(context, getFavoriteItems, pairingManager);
  }
}
