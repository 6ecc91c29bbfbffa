/*
 * Gets a FavoritesDao by passing a FavoritesDatabase to AppModule.providesFavoritesDao. get() goes
 * through provideInstance, which resolves the database, and then through the proxy method, which
 * turns a null DAO into a NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final AppModule module;

  /**
   * Provider of the database the DAO comes from; it is queried on every get(), so the database is
   * resolved before the module builds each DAO.
   */
  private final Provider<FavoritesDatabase> favoritesDatabaseProvider;

  public AppModule_ProvidesFavoritesDaoFactory(AppModule module, Provider<FavoritesDatabase> favoritesDatabaseProvider) {
    this.module = module;
    this.favoritesDatabaseProvider = favoritesDatabaseProvider;
  }

  @Override
  public FavoritesDao get() {
    return provideInstance(module, favoritesDatabaseProvider);
  }

  public static FavoritesDao provideInstance(AppModule module, Provider<FavoritesDatabase> favoritesDatabaseProvider) {
    return proxyProvidesFavoritesDao(module, favoritesDatabaseProvider.get());
  }

  public static AppModule_ProvidesFavoritesDaoFactory create(AppModule module, Provider<FavoritesDatabase> favoritesDatabaseProvider) {
    return new AppModule_ProvidesFavoritesDaoFactory(module, favoritesDatabaseProvider);
  }

  public static FavoritesDao proxyProvidesFavoritesDao(AppModule instance, FavoritesDatabase favoritesDatabase) {
    // The database argument itself is not null-checked here; only the module's return value is.
    return Preconditions.checkNotNull(instance.providesFavoritesDao(favoritesDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
