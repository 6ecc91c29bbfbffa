/*
 * Creates a DeleteFavoritesRemote from a GetFavoriteItems, an Android Context and the
 * PairingManager, each taken from its provider when get() runs. Every get() calls the constructor
 * anew, so two requests give two separate DeleteFavoritesRemote objects, each holding whatever the
 * providers returned at that time.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFavoritesRemote_Factory implements Factory<DeleteFavoritesRemote> {
  private final Provider<GetFavoriteItems> getFavoriteItemsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * The three providers are kept as given and not checked.
   */
  public DeleteFavoritesRemote_Factory(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    this.getFavoriteItemsProvider = getFavoriteItemsProvider;
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public DeleteFavoritesRemote get() {
    return provideInstance(getFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  public static DeleteFavoritesRemote provideInstance(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    // Fetches run in the order GetFavoriteItems, Context, PairingManager, following the
    // constructor.
    return new DeleteFavoritesRemote(getFavoriteItemsProvider.get(), contextProvider.get(), pairingManagerProvider.get());
  }

  public static DeleteFavoritesRemote_Factory create(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    return new DeleteFavoritesRemote_Factory(getFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  public static DeleteFavoritesRemote newDeleteFavoritesRemote(GetFavoriteItems getFavoriteItems, Context context, PairingManager pairingManager) {
    // Builds directly from resolved instances, bypassing the providers.
    return new DeleteFavoritesRemote(getFavoriteItems, context, pairingManager);
  }
}
