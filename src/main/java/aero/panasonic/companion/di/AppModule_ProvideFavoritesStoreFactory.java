/*
 * Dagger factory for FavoritesStore, which AppModule builds from three inputs: a Jackson
 * ObjectMapper, a FilterManager and a Context. The factory holds a provider for each. Every get()
 * resolves them in that order, passes them to provideFavoritesStore, and throws
 * NullPointerException with the stated message if the module returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.media.filter.FilterManager;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFavoritesStoreFactory implements Factory<FavoritesStore> {
  private final AppModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFavoritesStoreFactory(AppModule module, Provider<ObjectMapper> objectMapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoritesStore get() {
    return provideInstance(module, objectMapperProvider, filterManagerProvider, contextProvider);
  }

  public static FavoritesStore provideInstance(AppModule module, Provider<ObjectMapper> objectMapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    // Providers are resolved in the module method's parameter order: ObjectMapper, then
    // FilterManager, then Context. An exception from an earlier provider skips the later ones.
    return proxyProvideFavoritesStore(module, objectMapperProvider.get(), filterManagerProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideFavoritesStoreFactory create(AppModule module, Provider<ObjectMapper> objectMapperProvider, Provider<FilterManager> filterManagerProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideFavoritesStoreFactory(module, objectMapperProvider, filterManagerProvider, contextProvider);
  }

  public static FavoritesStore proxyProvideFavoritesStore(AppModule instance, ObjectMapper objectMapper, FilterManager filterManager, Context context) {
    // The module method receives instances that are already resolved, so code without providers
    // can call it through this static method and still get the null check.
    return Preconditions.checkNotNull(instance.provideFavoritesStore(objectMapper, filterManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
