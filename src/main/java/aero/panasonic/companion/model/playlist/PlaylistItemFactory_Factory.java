/*
 * Dagger Factory for PlaylistItemFactory that holds one Provider per constructor argument. get()
 * delegates to the static provideInstance, which pulls a value from each provider and calls the
 * constructor. create wraps providers into a factory, while newPlaylistItemFactory skips providers
 * and takes the ready dependencies directly.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistItemFactory_Factory implements Factory<PlaylistItemFactory> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  public PlaylistItemFactory_Factory(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<Context> contextProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistItemFactory get() {
    // Every call builds a new PlaylistItemFactory; any sharing comes only from what the providers
    // return.
    return provideInstance(mediaDaoProvider, appConfigurationProvider, contextProvider);
  }

  public static PlaylistItemFactory provideInstance(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<Context> contextProvider) {
    // Providers are read in constructor order: media DAO, configuration, then context.
    return new PlaylistItemFactory(
        mediaDaoProvider.get(), appConfigurationProvider.get(), contextProvider.get());
  }

  public static PlaylistItemFactory_Factory create(
      Provider<MediaDao> mediaDaoProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<Context> contextProvider) {
    return new PlaylistItemFactory_Factory(mediaDaoProvider, appConfigurationProvider, contextProvider);
  }

  /**
   * Used where the caller already holds the three dependencies and wants no Provider indirection.
   */
  public static PlaylistItemFactory newPlaylistItemFactory(MediaDao mediaDao,
      AppConfiguration appConfiguration, Context context) {
    return new PlaylistItemFactory(mediaDao, appConfiguration, context);
  }
}
