/*
 * Builds a RemoveFavorite from a ShouldFavoriteTvEpisodes, a MediaDao and a RemoveFavorites,
 * fetched from their providers on each get(). Each request constructs a new RemoveFavorite.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.media.dao.MediaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds three providers and no RemoveFavorite instance.
 */
public final class RemoveFavorite_Factory implements Factory<RemoveFavorite> {
  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<RemoveFavorites> removeFavoritesProvider;

  /**
   * The providers are held unread until get().
   */
  public RemoveFavorite_Factory(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.removeFavoritesProvider = removeFavoritesProvider;
  }

  @Override
  public RemoveFavorite get() {
    return provideInstance(shouldFavoriteTvEpisodesProvider, mediaDaoProvider, removeFavoritesProvider);
  }

  public static RemoveFavorite provideInstance(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    // Lookups run in constructor order. If fetching RemoveFavorites throws, the two earlier
    // lookups have already run, but no RemoveFavorite is built.
    return new RemoveFavorite(shouldFavoriteTvEpisodesProvider.get(), mediaDaoProvider.get(), removeFavoritesProvider.get());
  }

  public static RemoveFavorite_Factory create(Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider, Provider<RemoveFavorites> removeFavoritesProvider) {
    return new RemoveFavorite_Factory(shouldFavoriteTvEpisodesProvider, mediaDaoProvider, removeFavoritesProvider);
  }

  public static RemoveFavorite newRemoveFavorite(ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, MediaDao mediaDao, RemoveFavorites removeFavorites) {
    // Constructs from resolved instances, skipping the providers.
    return new RemoveFavorite(shouldFavoriteTvEpisodes, mediaDao, removeFavorites);
  }
}
