/*
 * Creates the FavoritesDatabase by passing an Android Context to
 * AppModule.providesFavoritesDatabase. get() delegates to provideInstance, which fetches the
 * Context, and then to the proxy method, which throws NullPointerException if the module returns
 * null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFavoritesDatabaseFactory implements Factory<FavoritesDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesFavoritesDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesDatabase get() {
    // Nothing is cached here: each call reaches the module method again, so if one shared database
    // is needed, that sharing has to come from outside this class.
    return provideInstance(module, contextProvider);
  }

  public static FavoritesDatabase provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvidesFavoritesDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvidesFavoritesDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesFavoritesDatabaseFactory(module, contextProvider);
  }

  public static FavoritesDatabase proxyProvidesFavoritesDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesFavoritesDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
