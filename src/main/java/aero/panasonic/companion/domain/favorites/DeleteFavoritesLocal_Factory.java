/*
 * Creates a DeleteFavoritesLocal from a FavoritesDao and a Jackson ObjectMapper supplied by
 * providers, calling the constructor directly. Each get() fetches both again and returns a new
 * object.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFavoritesLocal_Factory implements Factory<DeleteFavoritesLocal> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Neither provider is read here, and lookups happen only in get().
   */
  public DeleteFavoritesLocal_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeleteFavoritesLocal get() {
    return provideInstance(favoritesDaoProvider, mapperProvider);
  }

  public static DeleteFavoritesLocal provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    // The DAO is obtained before the mapper, in constructor order.
    return new DeleteFavoritesLocal(favoritesDaoProvider.get(), mapperProvider.get());
  }

  public static DeleteFavoritesLocal_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    return new DeleteFavoritesLocal_Factory(favoritesDaoProvider, mapperProvider);
  }

  public static DeleteFavoritesLocal newDeleteFavoritesLocal(FavoritesDao favoritesDao, ObjectMapper mapper) {
    // Direct construction path for code that already has both dependencies.
    return new DeleteFavoritesLocal(favoritesDao, mapper);
  }
}
