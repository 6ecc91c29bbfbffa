/*
 * Dagger factory that builds a MediaItemPresenter1 from eight dependencies: app and favorites
 * configuration, the playback manager, a background Executor and a UiExecutor, and the add, remove
 * and check favorite actions. Each is read from its Provider only when an instance is built, and
 * every build returns a new object.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so one factory can hand out many presenters without holding
 * their dependencies itself.
 */
public final class MediaItemPresenter1_Factory implements Factory<MediaItemPresenter1> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * The background executor and the UI executor come from separate providers and go to separate
   * constructor parameters.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * The three favorite actions are three separate providers, one per action type.
   */
  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<RemoveFavorite> removeFavoriteProvider;

  private final Provider<IsFavorite> isFavoriteProvider;

  /**
   * Stores the providers in the order the presenter's constructor later takes them; nothing is
   * resolved yet.
   */
  public MediaItemPresenter1_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.isFavoriteProvider = isFavoriteProvider;
  }

  /**
   * Calls each of the eight providers once and returns a new presenter, so two calls give two
   * presenters.
   */
  @Override
  public MediaItemPresenter1 get() {
    return provideInstance(appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  /**
   * Static, so it can be used without a factory instance. The providers are read left to right in
   * constructor order.
   */
  public static MediaItemPresenter1 provideInstance(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    return new MediaItemPresenter1(appConfigurationProvider.get(), favoritesConfigurationProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * Wraps the eight providers in a factory, in the same order as the constructor.
   */
  public static MediaItemPresenter1_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    return new MediaItemPresenter1_Factory(appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  /**
   * Builds the presenter from values already at hand, with no providers involved.
   */
  public static MediaItemPresenter1 newMediaItemPresenter1(AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager, Executor backgroundExecutor, UiExecutor uiExecutor, AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
    return new MediaItemPresenter1(appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor, uiExecutor, addFavorite, removeFavorite, isFavorite);
  }
}
