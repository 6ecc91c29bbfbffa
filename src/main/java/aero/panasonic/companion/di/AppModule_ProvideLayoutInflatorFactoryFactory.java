/*
 * Builds the LayoutInflater.Factory that Android's LayoutInflater consults when it creates views.
 * It does this by resolving 21 injected dependencies and passing them to
 * AppModule.provideLayoutInflatorFactory. The constructor and create only store the providers.
 * get() hands them to provideInstance, which calls each provider's get() in turn.
 * proxyProvideLayoutInflatorFactory then makes the module call and refuses a null result. No
 * result is cached here, so each get() resolves every provider again and invokes the module method
 * again. The five signatures share one parameter order, and any new dependency has to be threaded
 * through all of them.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.seatback.QueueLauncher;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;
import io.mercury.android.typefaced.TypefaceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps no built instance, so whether two calls to get() share one LayoutInflater.Factory depends
 * only on what the module method returns.
 */
public final class AppModule_ProvideLayoutInflatorFactoryFactory implements Factory<LayoutInflater.Factory> {
  private final AppModule module;

  /**
   * Each Provider field is stored unresolved; none of them is queried until get() runs.
   */
  private final Provider<TypefaceManager> typefaceManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<QueueLauncher> queueLauncherProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * The two executors arrive as separate providers, a plain Executor here and a UiExecutor next.
   * They reach the module in this order as the tenth and eleventh arguments.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;

  private final Provider<WeatherImageProvider> weatherImageProviderProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<CategoryImageResProvider> categoryImageResProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<MediaItemPresenter1> mediaItemPresenter1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<RemoveFavorite> removeFavoriteProvider;

  private final Provider<IsFavorite> isFavoriteProvider;

  /**
   * The parameter order here matches create, provideInstance and the module call. A new dependency
   * must be added at the same position in each of them and given a field, or the call chain no
   * longer lines up.
   */
  public AppModule_ProvideLayoutInflatorFactoryFactory(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    this.module = module;
    this.typefaceManagerProvider = typefaceManagerProvider;
    this.picassoProvider = picassoProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.queueLauncherProvider = queueLauncherProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.videoPlaylistManagerProvider = videoPlaylistManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.targetScreenIntentInflatorProvider = targetScreenIntentInflatorProvider;
    this.weatherImageProviderProvider = weatherImageProviderProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.categoryImageResProviderProvider = categoryImageResProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.mediaItemPresenter1Provider = mediaItemPresenter1Provider;
    this.stringResolverProvider = stringResolverProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.isFavoriteProvider = isFavoriteProvider;
  }

  @Override
  public LayoutInflater.Factory get() {
    // Forwards the stored providers unchanged. Resolution happens inside provideInstance, so every
    // get() makes a fresh round of provider lookups.
    return provideInstance(module, typefaceManagerProvider, picassoProvider, favoritesManagerProvider, favoritesConfigurationProvider, queueLauncherProvider, appConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, targetScreenIntentInflatorProvider, weatherImageProviderProvider, imageHelperProvider, categoryImageResProviderProvider, networkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  public static LayoutInflater.Factory provideInstance(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // starting with typefaceManagerProvider. If one throws, the later ones are never asked and the
    // module method is not reached. For example, a failure in networkDaoProvider.get() leaves
    // mediaItemPresenter1Provider through isFavoriteProvider untouched.
    return proxyProvideLayoutInflatorFactory(module, typefaceManagerProvider.get(), picassoProvider.get(), favoritesManagerProvider.get(), favoritesConfigurationProvider.get(), queueLauncherProvider.get(), appConfigurationProvider.get(), mediaLauncherFactoryProvider.get(), videoPlaylistManagerProvider.get(), playbackManagerProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), targetScreenIntentInflatorProvider.get(), weatherImageProviderProvider.get(), imageHelperProvider.get(), categoryImageResProviderProvider.get(), networkDaoProvider.get(), mediaItemPresenter1Provider.get(), stringResolverProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It resolves nothing, so it can be called
   * before any of the dependencies can be built.
   */
  public static AppModule_ProvideLayoutInflatorFactoryFactory create(AppModule module, Provider<TypefaceManager> typefaceManagerProvider, Provider<Picasso> picassoProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider, Provider<WeatherImageProvider> weatherImageProviderProvider, Provider<ImageHelper> imageHelperProvider, Provider<CategoryImageResProvider> categoryImageResProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<MediaItemPresenter1> mediaItemPresenter1Provider, Provider<StringResolver> stringResolverProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<IsFavorite> isFavoriteProvider) {
    return new AppModule_ProvideLayoutInflatorFactoryFactory(module, typefaceManagerProvider, picassoProvider, favoritesManagerProvider, favoritesConfigurationProvider, queueLauncherProvider, appConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, backgroundExecutorProvider, uiExecutorProvider, targetScreenIntentInflatorProvider, weatherImageProviderProvider, imageHelperProvider, categoryImageResProviderProvider, networkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
  }

  /**
   * Takes values that are already resolved, so tests or other wiring can call it directly with
   * hand-built objects and bypass the providers.
   */
  public static LayoutInflater.Factory proxyProvideLayoutInflatorFactory(AppModule instance, TypefaceManager typefaceManager, Picasso picasso, FavoritesManager favoritesManager, FavoritesConfiguration favoritesConfiguration, QueueLauncher queueLauncher, AppConfiguration appConfiguration, MediaLauncherFactory mediaLauncherFactory, VideoPlaylistManager videoPlaylistManager, PlaybackManager playbackManager, Executor backgroundExecutor, UiExecutor uiExecutor, TargetScreenIntentInflator targetScreenIntentInflator, WeatherImageProvider weatherImageProvider, ImageHelper imageHelper, CategoryImageResProvider categoryImageResProvider, NetworkDao networkDao, MediaItemPresenter1 mediaItemPresenter1, StringResolver stringResolver, AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
    // The module method receives every argument except the AppModule itself, in the same order. A
    // null result makes Preconditions.checkNotNull throw a NullPointerException with the message
    // shown, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideLayoutInflatorFactory(typefaceManager, picasso, favoritesManager, favoritesConfiguration, queueLauncher, appConfiguration, mediaLauncherFactory, videoPlaylistManager, playbackManager, backgroundExecutor, uiExecutor, targetScreenIntentInflator, weatherImageProvider, imageHelper, categoryImageResProvider, networkDao, mediaItemPresenter1, stringResolver, addFavorite, removeFavorite, isFavorite), "Cannot return null from a non-@Nullable @Provides method");
  }
}
