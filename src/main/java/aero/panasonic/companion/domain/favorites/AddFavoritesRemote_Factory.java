/*
 * Constructs AddFavoritesRemote from an Android Context, the GetFavoriteItems use case, the
 * PairingManager and the app configuration. get() forwards its four stored providers to
 * provideInstance, which calls get() on each one once and passes the results to the constructor.
 * Nothing is cached, so each call produces a new object.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavoritesRemote_Factory implements Factory<AddFavoritesRemote> {
  private final Provider<Context> contextProvider;

  private final Provider<GetFavoriteItems> getFavoriteItemsProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AddFavoritesRemote_Factory(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.getFavoriteItemsProvider = getFavoriteItemsProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AddFavoritesRemote get() {
    return provideInstance(contextProvider, getFavoriteItemsProvider, pairingManagerProvider, appConfigurationProvider);
  }

  public static AddFavoritesRemote provideInstance(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // The providers are resolved in argument order, context first. If any of them throws, the
    // exception propagates out of get() before the constructor runs, and no partly built object is
    // returned.
    return new AddFavoritesRemote(contextProvider.get(), getFavoriteItemsProvider.get(), pairingManagerProvider.get(), appConfigurationProvider.get());
  }

  public static AddFavoritesRemote_Factory create(Provider<Context> contextProvider,
      Provider<GetFavoriteItems> getFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // create only stores the providers; none of them is asked for a value until get() is called on
    // the returned factory.
    return new AddFavoritesRemote_Factory(contextProvider, getFavoriteItemsProvider, pairingManagerProvider, appConfigurationProvider);
  }

  public static AddFavoritesRemote newAddFavoritesRemote(Context context,
      GetFavoriteItems getFavoriteItems, PairingManager pairingManager,
      AppConfiguration appConfiguration) {
    // Lets a caller that already holds all four objects build one directly, with no provider
    // lookups and no null checks.
    return new AddFavoritesRemote(context, getFavoriteItems, pairingManager, appConfiguration);
  }
}
