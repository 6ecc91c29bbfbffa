/*
 * Builds an IsFavorite from a FavoritesDao, a Jackson ObjectMapper, a ShouldFavoriteTvEpisodes and
 * a MediaDao, each fetched from its provider at request time. The factory keeps only the
 * providers, so every get() constructs a fresh IsFavorite and asks all four providers again.
 * Whether the DAOs are shared across requests depends on what those providers return.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.media.dao.MediaDao;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFavorite_Factory implements Factory<IsFavorite> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Providers are stored without checks and are first read in get().
   */
  public IsFavorite_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public IsFavorite get() {
    return provideInstance(favoritesDaoProvider, mapperProvider, shouldFavoriteTvEpisodesProvider, mediaDaoProvider);
  }

  public static IsFavorite provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    // Fetch order follows the constructor: favorites DAO, mapper, ShouldFavoriteTvEpisodes, then
    // media DAO. A provider that throws stops the build before any later provider is asked.
    return new IsFavorite(favoritesDaoProvider.get(), mapperProvider.get(), shouldFavoriteTvEpisodesProvider.get(), mediaDaoProvider.get());
  }

  public static IsFavorite_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider, Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider, Provider<MediaDao> mediaDaoProvider) {
    return new IsFavorite_Factory(favoritesDaoProvider, mapperProvider, shouldFavoriteTvEpisodesProvider, mediaDaoProvider);
  }

  public static IsFavorite newIsFavorite(FavoritesDao favoritesDao, ObjectMapper mapper, ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, MediaDao mediaDao) {
    // Direct path for callers that already hold all four dependencies.
    return new IsFavorite(favoritesDao, mapper, shouldFavoriteTvEpisodes, mediaDao);
  }
}
