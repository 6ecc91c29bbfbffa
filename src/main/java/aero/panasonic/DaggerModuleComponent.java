package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairedLaunchManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1_Factory;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.AddFavorites_Factory;
import aero.panasonic.companion.domain.favorites.AddSingleFavorites_Factory;
import aero.panasonic.companion.domain.favorites.AddSingleItemInFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorites_Factory;
import aero.panasonic.companion.domain.favorites.ShouldFavoriteTvEpisodes_Factory;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems_Factory;
import aero.panasonic.companion.domain.pairing.IsPaired_Factory;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.concierge.CrewServiceProvider;
import aero.panasonic.companion.model.concierge.CrewServiceProviderV1_Factory;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.favorites.v2.FavoritesDatabase;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1_Factory;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1_Factory;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1_Factory;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.ServerAvailableProvider;
import aero.panasonic.companion.model.network.TailNumberNetworkDao_Factory;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.model.news.parsing.NewsProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AddAudioPlayListRemote_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistItemFactory_Factory;
import aero.panasonic.companion.model.playlist.RemoveAudioPlaylistRemote_Factory;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1_Factory;
import aero.panasonic.companion.model.shopping.ShoppingBagManager;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1_Factory;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider_Factory;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory_Factory;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController_Factory;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory;
import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.AudioQueueLauncherFactory;
import aero.panasonic.seatback.MediaRemoteControlBus;
import aero.panasonic.seatback.QueueLauncher;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.LayoutInflater;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import io.mercury.android.typefaced.TypefaceManager;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component that wires together the app's dependency providers and
 * factories.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Every field here is non-final and starts as null, so calling get() on one before it has been
   * assigned throws NullPointerException. Fields typed as a concrete X_Factory can only hold that
   * generated Dagger factory, never a caching wrapper such as DoubleCheck. Each get() on such a
   * factory builds a new instance. A binding that must return the same object every time needs a
   * Provider<T> field so a wrapper can be stored there.
   */
  private AddAudioPlayListRemote_Factory addAudioPlayListRemoteProvider;

  private AddFavorite_Factory addFavoriteProvider;

  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  private AddFavorites_Factory addFavoritesProvider;

  private AddSingleItemInFavoritesRemote_Factory addSingleItemInFavoritesRemoteProvider;

  private AddSingleFavorites_Factory addSingleFavoritesProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  /**
   * The concrete V1 factory has its own field. Its interface-typed counterpart is
   * providesAirlineRoutesProvider, and only that field can hold a provider for a different
   * AirlineRoutesProvider implementation.
   */
  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  private AppConfigMenuItemDefinitionProviderV1_Factory
      appConfigMenuItemDefinitionProviderV1Provider;

  private AppModule appModule;

  /**
   * This is the app's own AudioManager type. The platform android.media.AudioManager lives in
   * providesAndroidAudioManagerProvider, and the two are unrelated types.
   */
  private Provider<AudioManager> audioManagerProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  private Provider<BookmarkHelper> bookmarkHelperProvider;

  private CatalogProviderV1_Factory catalogProviderV1Provider;

  private CityNameProviderV1_Factory cityNameProviderV1Provider;

  private Provider<ConnectingFlightProvider> connectingFlightProvider;

  private CrewServiceProviderV1_Factory crewServiceProviderV1Provider;

  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  private EPGChannelProvider_Factory ePGChannelProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  private Provider<FavoritesManager> favoritesManagerProvider;

  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  private Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  private Provider<FilterManager> filterManagerProvider;

  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private IsPaired_Factory isPairedProvider;

  private Provider<LanguageControlManager> languageControlManagerProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  private MediaDaoImpl_Factory mediaDaoImplProvider;

  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private MetadataProviderV1_Factory metadataProviderV1Provider;

  private Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<NewsProvider> newsProvider;

  /**
   * Its type is PairedLaunchManager, not PairedPlaybackManager. The latter has both an
   * interface-typed field and a concrete V1 factory field further down.
   */
  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<PairingModeManager> pairingModeManagerProvider;

  private Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private PayPerViewProviderV1_Factory payPerViewProviderV1Provider;

  private Provider<PersistentEntityManager> persistentEntityManagerProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  /**
   * Application is itself a Context, yet it gets a field separate from provideContextProvider. The
   * two providers are therefore free to return different objects, so don't assume one can stand in
   * for the other.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DestinationDao> provideDestinationDaoProvider;

  private Provider<FavoritesStore> provideFavoritesStoreProvider;

  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;

  private Provider<ImageMetaProvider> provideImageMetadataProvider;

  /**
   * LayoutInflater.Factory is Android's view-creation hook. It has nothing to do with the Dagger
   * _Factory types declared around it.
   */
  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  /**
   * Because of the wildcard, elements read from this list are only known to be
   * AbstractMediaFactory. Nothing can be added to the list through this type.
   */
  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  /**
   * Fully qualified because the simple name AudioManager is already imported for
   * aero.panasonic.companion.model.audio.AudioManager. Without the package prefix this field would
   * silently take the app type instead.
   */
  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  /**
   * Interface-typed counterpart of catalogProviderV1Provider. Assigning a different
   * CatalogProvider implementation here does not touch the V1 factory field.
   */
  private Provider<CatalogProvider> providesCatalogProvider;

  private Provider<CategoryImageResProvider> providesCategoryImageResProvider;

  private Provider<LiveTVChannelProvider> providesChannelProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<CrewServiceProvider> providesCrewServiceProvider;

  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;

  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  private Provider<FavoritesDatabase> providesFavoritesDatabaseProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  /**
   * Same type as providesKidsZoneConfigurationProvider, so nothing in the types keeps the two
   * apart. Swapping their assignments still compiles, and the compiler cannot catch the mix-up.
   */
  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  private Provider<InFlight> providesInFlightProvider;

  /**
   * Shares the type Provider<FeaturedConfiguration<Integer>> with
   * providesHomeConfigurationProvider, so a mix-up between the two goes unnoticed at compile time.
   */
  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;

  /**
   * Typed by the MediaPlayerController interface. The local and remote controller factories each
   * have their own concrete fields, and either one's product fits this type.
   */
  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  private Provider<MetadataProvider> providesMetadataProvider;

  /**
   * The type argument of NavigationDrawerModule is left unknown here. A module obtained from this
   * provider cannot be passed where a specific type argument is required without an unchecked
   * cast.
   */
  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<PairStateManager> providesPairStateManagerProvider;

  /**
   * Interface-typed counterpart of pairedPlaybackManagerV1Provider. Only this field can hold a
   * provider for a PairedPlaybackManager implementation other than the V1 factory's.
   */
  private Provider<PairedPlaybackManager> providesPairedPlaybackManagerProvider;

  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;

  private Provider<PayPerViewProvider> providesPayPerViewProvider;

  private Provider<ScreenNameManager> providesScreenNameManagerProvider;

  private Provider<ScrollOffset> providesScrollOffsetProvider;

  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  private Provider<SeatbackPairStateManager> providesSeatbackPairStateManagerProvider;

  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  private Provider<TailNumberValidator> providesTailNumberValidatorProvider;

  private Provider<UserDataStore> providesUserDataStoreProvider;

  private Provider<WeatherImageProvider> providesWeatherImageProvider;

  private Provider<WifiManager> providesWifiManagerProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<QueueLauncher> queueLauncherProvider;

  /**
   * Concrete factory, so each get() builds a new controller. Any sharing has to go through the
   * interface-typed providesMediaPlayerControllerProvider.
   */
  private RemoteMediaPlayerController_Factory remoteMediaPlayerControllerProvider;

  private RemoveAudioPlaylistRemote_Factory removeAudioPlaylistRemoteProvider;

  private RemoveFavorite_Factory removeFavoriteProvider;

  private RemoveFavorites_Factory removeFavoritesProvider;

  private SatelliteConnectivityProviderV1_Factory satelliteConnectivityProviderV1Provider;

  private Provider<SeatClassManager> seatClassManagerProvider;

  private Provider<ServerAvailableProvider> serverAvailableProvider;

  private Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  private Provider<ServicesProvider> servicesProvider;

  private ShoppingBagManagerV1_Factory shoppingBagManagerV1Provider;

  private ShouldFavoriteTvEpisodes_Factory shouldFavoriteTvEpisodesProvider;

  private Provider<StringResolver> stringResolverProvider;

  private TailNumberNetworkDao_Factory tailNumberNetworkDaoProvider;

  private Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;
}
