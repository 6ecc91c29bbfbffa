/*
 * Dagger factory that builds a ShouldSyncFavorites from a FavoriteChecker: get() and
 * provideInstance pull the checker from the stored provider on each call, create wraps a provider,
 * and newShouldSyncFavorites skips providers and uses a checker the caller already has.
 */
package aero.panasonic.companion.domain.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldSyncFavorites_Factory implements Factory<ShouldSyncFavorites> {
  /**
   * Holds a FavoriteChecker provider despite its name; it is only read when an instance is built,
   * not at construction.
   */
  private final Provider<FavoriteChecker> getLocalAndRemoteFavoritesProvider;

  public ShouldSyncFavorites_Factory(Provider<FavoriteChecker> getLocalAndRemoteFavoritesProvider) {
    this.getLocalAndRemoteFavoritesProvider = getLocalAndRemoteFavoritesProvider;
  }

  @Override
  public ShouldSyncFavorites get() {
    return provideInstance(getLocalAndRemoteFavoritesProvider);
  }

  public static ShouldSyncFavorites provideInstance(
      Provider<FavoriteChecker> getLocalAndRemoteFavoritesProvider) {
    return new ShouldSyncFavorites(getLocalAndRemoteFavoritesProvider.get());
  }

  public static ShouldSyncFavorites_Factory create(
      Provider<FavoriteChecker> getLocalAndRemoteFavoritesProvider) {
    return new ShouldSyncFavorites_Factory(getLocalAndRemoteFavoritesProvider);
  }

  public static ShouldSyncFavorites newShouldSyncFavorites(FavoriteChecker getLocalAndRemoteFavorites) {
    return new ShouldSyncFavorites(getLocalAndRemoteFavorites);
  }
}
