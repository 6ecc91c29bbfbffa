/*
 * Dagger factory that builds SyncFavorites from four dependencies: local and remote add-favorites
 * use cases, the combined local-and-remote favorites lookup, and the app configuration. get()
 * passes the stored providers to provideInstance, which calls get() on each of them in turn and
 * hands the results to the SyncFavorites constructor in that fixed order. create builds the
 * factory from providers, and newSyncFavorites builds directly from instances that are already
 * resolved.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFavorites_Factory implements Factory<SyncFavorites> {
  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  private final Provider<AddFavoritesRemote> addFavoritesRemoteProvider;

  private final Provider<GetLocalAndRemoteFavorites> getLocalAndRemoteFavoritesProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SyncFavorites_Factory(Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddFavoritesRemote> addFavoritesRemoteProvider,
      Provider<GetLocalAndRemoteFavorites> getLocalAndRemoteFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
    this.addFavoritesRemoteProvider = addFavoritesRemoteProvider;
    this.getLocalAndRemoteFavoritesProvider = getLocalAndRemoteFavoritesProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SyncFavorites get() {
    return provideInstance(addFavoritesLocalProvider, addFavoritesRemoteProvider, getLocalAndRemoteFavoritesProvider, appConfigurationProvider);
  }

  public static SyncFavorites provideInstance(
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddFavoritesRemote> addFavoritesRemoteProvider,
      Provider<GetLocalAndRemoteFavorites> getLocalAndRemoteFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Argument order must match the SyncFavorites constructor: local adder, remote adder, lookup,
    // configuration.
    return new SyncFavorites(addFavoritesLocalProvider.get(), addFavoritesRemoteProvider.get(), getLocalAndRemoteFavoritesProvider.get(), appConfigurationProvider.get());
  }

  public static SyncFavorites_Factory create(
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<AddFavoritesRemote> addFavoritesRemoteProvider,
      Provider<GetLocalAndRemoteFavorites> getLocalAndRemoteFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SyncFavorites_Factory(addFavoritesLocalProvider, addFavoritesRemoteProvider, getLocalAndRemoteFavoritesProvider, appConfigurationProvider);
  }

  public static SyncFavorites newSyncFavorites(AddFavoritesLocal addFavoritesLocal,
      AddFavoritesRemote addFavoritesRemote,
      GetLocalAndRemoteFavorites getLocalAndRemoteFavorites, AppConfiguration appConfiguration) {
    return new SyncFavorites(addFavoritesLocal, addFavoritesRemote, getLocalAndRemoteFavorites, appConfiguration);
  }
}
