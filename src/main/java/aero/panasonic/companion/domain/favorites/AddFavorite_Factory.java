/*
 * Constructs AddFavorite from five dependencies: a MediaDao, ShouldFavoriteTvEpisodes,
 * AddFavorites, AddSingleFavorites and the app configuration. get() delegates to the static
 * provideInstance, which resolves each provider once and calls the constructor. create wraps the
 * providers in a new factory, and newAddFavorite builds the object directly from values that
 * already exist. The factory keeps nothing but its providers, so every get() returns a new
 * AddFavorite.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavorite_Factory implements Factory<AddFavorite> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider;

  private final Provider<AddFavorites> addFavoritesProvider;

  private final Provider<AddSingleFavorites> addSingleFavoritesProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AddFavorite_Factory(Provider<MediaDao> mediaDaoProvider,
      Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider,
      Provider<AddFavorites> addFavoritesProvider,
      Provider<AddSingleFavorites> addSingleFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.shouldFavoriteTvEpisodesProvider = shouldFavoriteTvEpisodesProvider;
    this.addFavoritesProvider = addFavoritesProvider;
    this.addSingleFavoritesProvider = addSingleFavoritesProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AddFavorite get() {
    // The stored providers are forwarded in exactly the order of provideInstance's parameters,
    // which in turn matches the AddFavorite constructor.
    return provideInstance(mediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider, addSingleFavoritesProvider, appConfigurationProvider);
  }

  public static AddFavorite provideInstance(Provider<MediaDao> mediaDaoProvider,
      Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider,
      Provider<AddFavorites> addFavoritesProvider,
      Provider<AddSingleFavorites> addSingleFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Arguments are evaluated left to right, so the MediaDao provider is asked first and the
    // configuration provider last. Each parameter has a distinct type, so if the AddFavorite
    // constructor's parameters are reordered, this line fails to compile instead of silently
    // swapping values.
    return new AddFavorite(mediaDaoProvider.get(), shouldFavoriteTvEpisodesProvider.get(), addFavoritesProvider.get(), addSingleFavoritesProvider.get(), appConfigurationProvider.get());
  }

  public static AddFavorite_Factory create(Provider<MediaDao> mediaDaoProvider,
      Provider<ShouldFavoriteTvEpisodes> shouldFavoriteTvEpisodesProvider,
      Provider<AddFavorites> addFavoritesProvider,
      Provider<AddSingleFavorites> addSingleFavoritesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new AddFavorite_Factory(mediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider, addSingleFavoritesProvider, appConfigurationProvider);
  }

  public static AddFavorite newAddFavorite(MediaDao mediaDao,
      ShouldFavoriteTvEpisodes shouldFavoriteTvEpisodes, AddFavorites addFavorites,
      AddSingleFavorites addSingleFavorites, AppConfiguration appConfiguration) {
    // Skips the providers entirely: the caller passes objects it already holds, and this method
    // checks none of them for null.
    return new AddFavorite(mediaDao, shouldFavoriteTvEpisodes, addFavorites, addSingleFavorites, appConfiguration);
  }
}
