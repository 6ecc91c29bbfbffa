/*
 * Supplies FeaturedModuleInflator objects as a Dagger Factory built from twenty-four providers,
 * one per constructor argument. create or the constructor stores the providers without calling any
 * of them. get() forwards to provideInstance, which calls every provider once and passes the
 * results by position to the FeaturedModuleInflator constructor. newFeaturedModuleInflator does
 * the same construction from values the caller already holds. The argument order is identical in
 * all four places and must match the FeaturedModuleInflator constructor.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.formatting.TimeFormatter;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Keeps no state apart from the stored providers, so one factory can serve many get() calls, each
 * independent of the others.
 */
public final class FeaturedModuleInflator_Factory implements Factory<FeaturedModuleInflator> {
  /**
   * Providers are final fields in constructor order. Adding a dependency means adding a field, a
   * constructor parameter and a create parameter, plus an argument at the same position in
   * provideInstance and newFeaturedModuleInflator.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * The two executors are kept with different declared types: the background one as a plain
   * Executor and the foreground one as UiExecutor. Each is requested through its own type.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider;

  /**
   * The media, network and user data sources, and the flight and weather providers further down,
   * are each asked once per inflator that is built.
   */
  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * The same AppConfiguration type that ModuleInitializer receives as an injected field arrives
   * here as a constructor argument instead.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  private final Provider<WeatherProvider> weatherProviderProvider;

  private final Provider<ZoneNameProvider> zoneNameProviderProvider;

  private final Provider<CityNameProvider> cityNameProviderProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Context is passed straight through to the inflator; this factory itself reads nothing from it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<FlightInfoProvider> flightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider;

  /**
   * The three favorites operations are separate providers, so the inflator receives each of them
   * as its own object.
   */
  private final Provider<IsFavorite> isFavoriteProvider;

  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<RemoveFavorite> removeFavoriteProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<WeatherCitiesProvider> weatherCitiesProviderProvider;

  private final Provider<WeatherImageProvider> weatherImageProviderProvider;

  /**
   * Only stores the providers. No provider is called until get() runs, so building the factory
   * cannot fail because a dependency throws.
   */
  public FeaturedModuleInflator_Factory(Provider<TimeFormatter> timeFormatterProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<AdvertisingManager> advertisingManagerProvider, Provider<WeatherProvider> weatherProviderProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Picasso> picassoProvider, Provider<Context> contextProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider, Provider<IsFavorite> isFavoriteProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<UserDataStore> userDataStoreProvider, Provider<WeatherCitiesProvider> weatherCitiesProviderProvider, Provider<WeatherImageProvider> weatherImageProviderProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.satelliteConnectivityProviderProvider = satelliteConnectivityProviderProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.advertisingManagerProvider = advertisingManagerProvider;
    this.weatherProviderProvider = weatherProviderProvider;
    this.zoneNameProviderProvider = zoneNameProviderProvider;
    this.cityNameProviderProvider = cityNameProviderProvider;
    this.picassoProvider = picassoProvider;
    this.contextProvider = contextProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.getFeaturedHeaderItemsProvider = getFeaturedHeaderItemsProvider;
    this.isFavoriteProvider = isFavoriteProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.weatherCitiesProviderProvider = weatherCitiesProviderProvider;
    this.weatherImageProviderProvider = weatherImageProviderProvider;
  }

  /**
   * There is no caching: every call builds a new FeaturedModuleInflator, so two callers never
   * share one. Whether they share its dependencies depends on what each provider returns.
   */
  @Override
  public FeaturedModuleInflator get() {
    // Delegates to the static provideInstance, so this method and static callers share one
    // construction path.
    return provideInstance(timeFormatterProvider, backgroundExecutorProvider, foregroundExecutorProvider, satelliteConnectivityProviderProvider, mediaDaoProvider, appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProviderProvider, zoneNameProviderProvider, cityNameProviderProvider, picassoProvider, contextProvider, mediaLauncherFactoryProvider, flightInfoProviderProvider, networkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, userDataStoreProvider, weatherCitiesProviderProvider, weatherImageProviderProvider);
  }

  /**
   * Arguments are evaluated left to right, so the time formatter is requested first and the
   * weather image provider last. If any get() throws, the providers before it have already run and
   * no inflator is created. No argument is checked for null here.
   */
  public static FeaturedModuleInflator provideInstance(Provider<TimeFormatter> timeFormatterProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<AdvertisingManager> advertisingManagerProvider, Provider<WeatherProvider> weatherProviderProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Picasso> picassoProvider, Provider<Context> contextProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider, Provider<IsFavorite> isFavoriteProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<UserDataStore> userDataStoreProvider, Provider<WeatherCitiesProvider> weatherCitiesProviderProvider, Provider<WeatherImageProvider> weatherImageProviderProvider) {
    return new FeaturedModuleInflator(timeFormatterProvider.get(), backgroundExecutorProvider.get(), foregroundExecutorProvider.get(), satelliteConnectivityProviderProvider.get(), mediaDaoProvider.get(), appConfigurationProvider.get(), favoritesConfigurationProvider.get(), playbackManagerProvider.get(), advertisingManagerProvider.get(), weatherProviderProvider.get(), zoneNameProviderProvider.get(), cityNameProviderProvider.get(), picassoProvider.get(), contextProvider.get(), mediaLauncherFactoryProvider.get(), flightInfoProviderProvider.get(), networkDaoProvider.get(), getFeaturedHeaderItemsProvider.get(), isFavoriteProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), userDataStoreProvider.get(), weatherCitiesProviderProvider.get(), weatherImageProviderProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and passes the providers on argument by
   * argument without calling them.
   */
  public static FeaturedModuleInflator_Factory create(Provider<TimeFormatter> timeFormatterProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<MediaDao> mediaDaoProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<FavoritesConfiguration> favoritesConfigurationProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<AdvertisingManager> advertisingManagerProvider, Provider<WeatherProvider> weatherProviderProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Picasso> picassoProvider, Provider<Context> contextProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<GetFeaturedHeaderItems> getFeaturedHeaderItemsProvider, Provider<IsFavorite> isFavoriteProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider, Provider<UserDataStore> userDataStoreProvider, Provider<WeatherCitiesProvider> weatherCitiesProviderProvider, Provider<WeatherImageProvider> weatherImageProviderProvider) {
    return new FeaturedModuleInflator_Factory(timeFormatterProvider, backgroundExecutorProvider, foregroundExecutorProvider, satelliteConnectivityProviderProvider, mediaDaoProvider, appConfigurationProvider, favoritesConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProviderProvider, zoneNameProviderProvider, cityNameProviderProvider, picassoProvider, contextProvider, mediaLauncherFactoryProvider, flightInfoProviderProvider, networkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, userDataStoreProvider, weatherCitiesProviderProvider, weatherImageProviderProvider);
  }

  /**
   * Builds one inflator directly from ready values, bypassing the providers, for callers that
   * already hold every dependency. It uses the same argument order as provideInstance.
   */
  public static FeaturedModuleInflator newFeaturedModuleInflator(TimeFormatter timeFormatter, Executor backgroundExecutor, UiExecutor foregroundExecutor, SatelliteConnectivityProvider satelliteConnectivityProvider, MediaDao mediaDao, AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager, AdvertisingManager advertisingManager, WeatherProvider weatherProvider, ZoneNameProvider zoneNameProvider, CityNameProvider cityNameProvider, Picasso picasso, Context context, MediaLauncherFactory mediaLauncherFactory, FlightInfoProvider flightInfoProvider, NetworkDao networkDao, GetFeaturedHeaderItems getFeaturedHeaderItems, IsFavorite isFavorite, AddFavorite addFavorite, RemoveFavorite removeFavorite, UserDataStore userDataStore, WeatherCitiesProvider weatherCitiesProvider, WeatherImageProvider weatherImageProvider) {
    return new FeaturedModuleInflator(timeFormatter, backgroundExecutor, foregroundExecutor, satelliteConnectivityProvider, mediaDao, appConfiguration, favoritesConfiguration, playbackManager, advertisingManager, weatherProvider, zoneNameProvider, cityNameProvider, picasso, context, mediaLauncherFactory, flightInfoProvider, networkDao, getFeaturedHeaderItems, isFavorite, addFavorite, removeFavorite, userDataStore, weatherCitiesProvider, weatherImageProvider);
  }
}
