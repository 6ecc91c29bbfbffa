/*
 * Builds an AddFavoritesLocal from a FavoritesDao and a Jackson ObjectMapper taken from their
 * providers. It calls the AddFavoritesLocal constructor directly, so each get() yields a new
 * object.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavoritesLocal_Factory implements Factory<AddFavoritesLocal> {
  private final Provider<FavoritesDao> favoritesDaoProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Providers are stored unread, and nothing is fetched until get().
   */
  public AddFavoritesLocal_Factory(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AddFavoritesLocal get() {
    return provideInstance(favoritesDaoProvider, mapperProvider);
  }

  public static AddFavoritesLocal provideInstance(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    // The DAO is fetched before the mapper, matching the constructor's parameter order.
    return new AddFavoritesLocal(favoritesDaoProvider.get(), mapperProvider.get());
  }

  public static AddFavoritesLocal_Factory create(Provider<FavoritesDao> favoritesDaoProvider, Provider<ObjectMapper> mapperProvider) {
    return new AddFavoritesLocal_Factory(favoritesDaoProvider, mapperProvider);
  }

  /**
   * newAddFavoritesLocal builds the object from already resolved dependencies, skipping the
   * providers entirely.
   */
  public static AddFavoritesLocal newAddFavoritesLocal(FavoritesDao favoritesDao, ObjectMapper mapper) {
    return new AddFavoritesLocal(favoritesDao, mapper);
  }
}
