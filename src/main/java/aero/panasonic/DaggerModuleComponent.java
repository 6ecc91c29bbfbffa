/*
 * Builds and holds the object graph for the app's screens, services and views. The Builder
 * requires a non-null AppModule. The private constructor then runs initialize and initialize2 to
 * create the provider fields, and the public getters and inject methods hand out objects drawn
 * from those providers. Providers wrapped in DoubleCheck.provider give back one shared object for
 * the life of this component; bare factory fields and the private get helpers cache nothing, and
 * the helpers call new on every use. Each create call captures the provider objects it is given at
 * that moment, so the assignment order inside initialize and initialize2 matters. The activity
 * inject helpers fill members layer by layer, from CustomLayoutInflatorActivity's members out to
 * the concrete type's.
 */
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
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver;
import aero.panasonic.companion.di.AppModule_ProvideLoginViewFactory;
import aero.panasonic.companion.di.AppModule_ProvideSplashViewFactory;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.AddFavorites;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal;
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote;
import aero.panasonic.companion.domain.favorites.AddSingleFavorites;
import aero.panasonic.companion.domain.favorites.AddSingleItemInFavoritesRemote;
import aero.panasonic.companion.domain.favorites.CanFavorite;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesRemote;
import aero.panasonic.companion.domain.favorites.GetFavoriteItems;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorites;
import aero.panasonic.companion.domain.favorites.ShouldFavoriteTvEpisodes;
import aero.panasonic.companion.domain.pairing.IsPaired;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import aero.panasonic.companion.model.playlist.AddAudioPlayListRemote;
import aero.panasonic.companion.model.playlist.GetAudioFavoriteItems;
import aero.panasonic.companion.model.playlist.GetLocalAndRemoteAudioPlaylist;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistDelegateFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistItemPresenter;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistPresenter;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerPresenter;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper_Factory;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver_Factory;
import aero.panasonic.companion.connectivity.PairedLaunchManager_Factory;
import aero.panasonic.companion.connectivity.PairingManager_Factory;
import aero.panasonic.companion.di.AppModule_ProvideApplicationFactory;
import aero.panasonic.companion.di.AppModule_ProvideAudioPlaylistItemStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvideContextFactory;
import aero.panasonic.companion.di.AppModule_ProvideFavoritesStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvideImageMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvideLayoutInflatorFactoryFactory;
import aero.panasonic.companion.di.AppModule_ProvideObjectMapperFactory;
import aero.panasonic.companion.di.AppModule_ProvideOkHttpClientFactory;
import aero.panasonic.companion.di.AppModule_ProvidePicassoFactory;
import aero.panasonic.companion.di.AppModule_ProvideResourcesFactory;
import aero.panasonic.companion.di.AppModule_ProvideTypefaceManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvideWidevineProvisionUtilFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAndroidAudioManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAppConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesBackgroundExecutorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCategoryImageResProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCityNameProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesExtvMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoriteConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoritesDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFavoritesDatabaseFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFilterOptionsFactory;
import aero.panasonic.companion.di.AppModule_ProvidesFlightInfoProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesForegroundExecutorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesInFlightFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMainLooperHandlerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaPlayerControlListenerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMediaPlayerControllerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesMetadataProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesNetworkDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairedPlaybackManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairingAvailabilityProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesTailNumberValidatorFactory;
import aero.panasonic.companion.di.AppModule_ProvidesUserDataStoreFactory;
import aero.panasonic.companion.di.AppModule_ProvidesWeatherImageProviderFactory;
import aero.panasonic.companion.domain.favorites.GetFavoriteItems_Factory;
import aero.panasonic.companion.model.audio.AudioManager_Factory;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesManager_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightManager_Factory;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider_Factory;
import aero.panasonic.companion.model.media.ImageHelper_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager_Factory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager_Factory;
import aero.panasonic.companion.model.network.ServerAvailableProvider_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager_Factory;
import aero.panasonic.companion.model.playlist.GetAudioFavoriteItems_Factory;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager_Factory;
import aero.panasonic.companion.model.seatback.VolumeControlHandler_Factory;
import aero.panasonic.companion.model.system.ParentalControlsManager_Factory;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer_Factory;
import aero.panasonic.companion.model.system.ServicesProvider_Factory;
import aero.panasonic.companion.userdata.PersistentEntityManager_Factory;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager_Factory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager_Factory;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver_Factory;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator_Factory;
import aero.panasonic.seatback.AudioQueueLauncherFactory_Factory;
import aero.panasonic.seatback.QueueLauncher_Factory;
import aero.panasonic.seatback.VideoQueueLauncher_Factory;
import dagger.internal.DoubleCheck;
import aero.panasonic.companion.configuration.FeaturedModuleInflator_Factory;
import aero.panasonic.companion.connectivity.PairingModeManager_Factory;
import aero.panasonic.companion.di.AppModule_ProvideDestinationDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvideFlightTrackerDelegateFactoryFactory;
import aero.panasonic.companion.di.AppModule_ProvideMediaFactoriesFactory;
import aero.panasonic.companion.di.AppModule_ProvideMediaSubtitleFormatterFactory;
import aero.panasonic.companion.di.AppModule_ProvideMessageDaoFactory;
import aero.panasonic.companion.di.AppModule_ProvideTypefaceFamiliesFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAdLanguageProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAirlineRoutesProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesAnalyticsManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesBackgroundSchedulerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCatalogProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesChannelProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesCrewServiceProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesDynamicMenuProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesExConnectProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesHomeConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesKidsZoneConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesNavDrawerModuleFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPairStateManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesPayPerViewProviderFactory;
import aero.panasonic.companion.di.AppModule_ProvidesScreenNameManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesScrollOffsetFactory;
import aero.panasonic.companion.di.AppModule_ProvidesSearchConfigurationFactory;
import aero.panasonic.companion.di.AppModule_ProvidesSeatbackPairStateManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesShoppingBagManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesWifiManagerFactory;
import aero.panasonic.companion.di.AppModule_ProvidesZoneNameProviderFactory;
import aero.panasonic.companion.model.advertising.AdvertisingManager_Factory;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider_Factory;
import aero.panasonic.companion.model.navigation.EntryPointProvider_Factory;
import aero.panasonic.companion.model.news.parsing.NewsProvider_Factory;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster_Factory;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider_Factory;
import aero.panasonic.companion.model.weather.WeatherProvider_Factory;
import aero.panasonic.companion.userdata.UserInfoManager_Factory;
import aero.panasonic.companion.view.LaunchActivityHelper_Factory;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter_Factory;
import aero.panasonic.companion.view.formatting.TimeFormatter_Factory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil_Factory;
import aero.panasonic.companion.view.typeface.TypefaceLoader_Factory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator_Factory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory_Factory;
import aero.panasonic.seatback.MediaRemoteControlBus_Factory;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.SplashActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.appinfo.ClassificationActivity;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity;
import aero.panasonic.companion.view.appinfo.LanguagePresenter;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;
import aero.panasonic.companion.view.concierge.ConciergeActivity;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightsActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationsActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.news.ArticleViewActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchCategoryListActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.weather.WeatherActivity;
import aero.panasonic.companion.view.widget.TabContainer;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.LoginActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.AppInfoActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoritesActivity_MembersInjector;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity_MembersInjector;
import aero.panasonic.companion.view.flights.AddFlightActivity_MembersInjector;
import aero.panasonic.companion.view.maps.MapsActivity_MembersInjector;
import aero.panasonic.companion.view.news.ArticleViewActivity_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity_MembersInjector;
import aero.panasonic.companion.view.weather.WeatherActivity_MembersInjector;
import aero.panasonic.companion.view.KidsZoneActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.ClassificationActivity_MembersInjector;
import aero.panasonic.companion.view.concierge.ConciergeActivity_MembersInjector;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightsActivity_MembersInjector;
import aero.panasonic.companion.view.destinations.DestinationsActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity_MembersInjector;
import aero.panasonic.companion.view.NoticeActivity_MembersInjector;
import aero.panasonic.companion.view.destinations.AttractionsActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity_MembersInjector;
import aero.panasonic.companion.view.news.NewsActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment_MembersInjector;
import aero.panasonic.companion.view.music.AodNotificationService_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingDialogFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment_MembersInjector;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment_MembersInjector;
import aero.panasonic.companion.view.search.SearchActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity_MembersInjector;
import aero.panasonic.companion.view.search.SearchCategoryListActivity_MembersInjector;
import aero.panasonic.companion.view.widget.TabContainer_MembersInjector;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView_MembersInjector;
import dagger.internal.Preconditions;
import aero.panasonic.companion.view.flights.AddFlightPresenter;
import aero.panasonic.companion.view.shopping.CatalogFeaturedItemPresenter;
import aero.panasonic.companion.view.shopping.CatalogItemPresenter;
import aero.panasonic.companion.view.concierge.ConciergePresenter;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightPresenter;
import aero.panasonic.companion.view.entertainment.livetv.EPGPresenter;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentCategoriesDelegateFactory;
import aero.panasonic.companion.domain.favorites.FavoriteChecker;
import aero.panasonic.companion.model.favorites.FavoritesChanges;
import aero.panasonic.companion.view.favorites.v2.FavoritesListPresenter;
import aero.panasonic.companion.view.favorites.v2.FavoritesPresenter;
import aero.panasonic.companion.domain.favorites.GetAllFavorites;
import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory;
import aero.panasonic.companion.domain.favorites.GetLocalAndRemoteFavorites;
import aero.panasonic.companion.model.search.GetSearchMedia;
import aero.panasonic.companion.model.search.GetSearchMetadata;
import aero.panasonic.companion.model.search.GetSearchResults;
import aero.panasonic.companion.view.entertainment.detail.IncludedTitlesPresenter;
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory;
import aero.panasonic.companion.model.maps.MapsManager;
import aero.panasonic.companion.view.maps.MapsPresenter;
import aero.panasonic.companion.view.entertainment.MediaCategoriesDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaCategoryDelegateFactory;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenterFactory;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.news.NewsPresenter;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormPresenter;
import aero.panasonic.companion.view.search.SearchItemPresenter;
import aero.panasonic.companion.view.search.SearchPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagHeaderPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagItemPresenter;
import aero.panasonic.companion.view.shopping.ShoppingBagMenuDelegateFactory;
import aero.panasonic.companion.view.shopping.ShoppingBagPresenter;
import aero.panasonic.companion.view.shopping.ShoppingDetailPresenter;
import aero.panasonic.companion.view.shopping.ShoppingPresenter;
import aero.panasonic.companion.model.playlist.ShouldSyncAudioPlaylist;
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.view.entertainment.detail.TVEpisodeItemPresenter;
import aero.panasonic.companion.view.weather.WeatherPresenter;
import aero.panasonic.companion.di.AppModule_ProvideHomeViewFactory;
import aero.panasonic.companion.view.entertainment.detail.MusicItemPresenter;
import aero.panasonic.companion.view.entertainment.playlist.VideoPlaylistDelegateFactory;







/**
 * Dagger component that wires together the app's dependency providers and
 * factories.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * AddAudioPlayListRemote factory with no DoubleCheck wrapper, so this component caches nothing
   * from it. AudioPlaylistManager's factory captures it in initialize, while
   * getAddAudioPlayListRemote constructs a separate instance for SyncAudioPlaylist.
   */
  private AddAudioPlayListRemote_Factory addAudioPlayListRemoteProvider;

  /**
   * Uncached AddFavorite factory built over the media DAO, ShouldFavoriteTvEpisodes, AddFavorites,
   * AddSingleFavorites and configuration. The layout inflater factory, the featured module
   * inflator and several presenters draw from it, whereas getAddFavorite wires the same graph by
   * hand with new objects.
   */
  private AddFavorite_Factory addFavoriteProvider;

  /**
   * Uncached local add step over the favorites DAO and ObjectMapper. FavoritesManager,
   * AddFavorites, AddSingleFavorites and getSyncFavorites all draw from this one factory object.
   */
  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  /**
   * Uncached remote add step. It is assigned before addFavoritesProvider in initialize because
   * AddFavorites_Factory captures it when created, and a later assignment would leave that factory
   * holding null.
   */
  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  /**
   * Uncached AddFavorites factory that combines IsPaired with the local and remote add steps;
   * addFavoriteProvider is its only consumer.
   */
  private AddFavorites_Factory addFavoritesProvider;

  /**
   * Uncached remote single-item add step, consumed only by addSingleFavoritesProvider.
   */
  private AddSingleItemInFavoritesRemote_Factory addSingleItemInFavoritesRemoteProvider;

  /**
   * Uncached AddSingleFavorites factory pairing the local add step with the remote single-item
   * step; consumed only by addFavoriteProvider.
   */
  private AddSingleFavorites_Factory addSingleFavoritesProvider;

  /**
   * Shared AdvertisingManager, assigned in initialize2. The chrome and mini player factories,
   * media categories, featured header items and the featured module inflator all receive this same
   * instance.
   */
  private Provider<AdvertisingManager> advertisingManagerProvider;

  /**
   * Concrete airline routes factory, read only by the cached providesAirlineRoutesProvider
   * wrapper.
   */
  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  /**
   * Menu definition factory that reads only the app configuration; it is handed to
   * providesDynamicMenuProvider together with the dynamic factory and the configuration.
   */
  private AppConfigMenuItemDefinitionProviderV1_Factory
      appConfigMenuItemDefinitionProviderV1Provider;

  /**
   * Used only by getView, getView2 and getFeaturedView, which pass it to AppModule's proxy
   * methods. It is assigned inside initialize2 rather than at the start of construction, so those
   * helpers are valid only once the constructor has returned.
   */
  private AppModule appModule;

  /**
   * Shared AudioManager from this app's model layer, not the platform android.media.AudioManager
   * held by providesAndroidAudioManagerProvider. It is built over both executors, the media DAO
   * and the playback state manager.
   */
  private Provider<AudioManager> audioManagerProvider;

  /**
   * Shared playback state object with no dependencies. The local player controller, AudioManager,
   * playlist presenters, ModuleInitializer and AodNotificationService all receive this single
   * instance.
   */
  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  /**
   * Shared audio playlist DAO over the media DAO, the stored item URIs and the playlist item
   * factory; AudioPlaylistManager and ParentalControlsActivity read it.
   */
  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  /**
   * Shared AudioPlaylistManager. Because it is cached, every presenter, delegate factory and the
   * FavoritesManager that takes it holds the same object.
   */
  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  /**
   * Shared audio queue launcher factory built over AudioManager; QueueLauncher captures it.
   */
  private Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  /**
   * Uncached audio selector factory captured by MediaLauncherFactory_Factory.
   * getAudioSelectorDelegateFactory bypasses this field and calls the constructor directly.
   */
  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  /**
   * Shared BookmarkHelper over the user data store and ObjectMapper; MediaLauncherFactory and
   * MediaPlayerActivity get the same instance.
   */
  private Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Concrete catalog factory, read only by the cached providesCatalogProvider.
   */
  private CatalogProviderV1_Factory catalogProviderV1Provider;

  /**
   * Concrete city name factory, read only by the cached providesCityNameProvider.
   */
  private CityNameProviderV1_Factory cityNameProviderV1Provider;

  /**
   * Shared connecting-flight source. ConnectingFlightPresenter, the activities that take it, and
   * getConnectingFlightProvider all receive the same object, so the presenter and its activity
   * read one source.
   */
  private Provider<ConnectingFlightProvider> connectingFlightProvider;

  /**
   * Concrete crew service factory, read only by the cached providesCrewServiceProvider.
   */
  private CrewServiceProviderV1_Factory crewServiceProviderV1Provider;

  /**
   * Uncached flight info source built from upcoming flight info, current flight info and
   * NetworkDao; AppModule's flight info factory receives it alongside the current-only source.
   */
  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  /**
   * Shared current flight info over context, InFlight, city names and the user data store. The
   * tail number DAO, the connectivity helper and the announcement factory all read it.
   */
  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  /**
   * Uncached current-only flight info source, the second candidate handed to AppModule's flight
   * info factory.
   */
  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  /**
   * Shared default flight parameters over seat class and ObjectMapper; MetadataTypeManager and the
   * search metadata step read it.
   */
  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  /**
   * Uncached local delete step, used by both FavoritesManager and RemoveFavorites.
   */
  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  /**
   * Uncached remote delete step, used only by removeFavoritesProvider.
   */
  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  /**
   * Uncached dynamic menu definition factory captured by providesDynamicMenuProvider. The
   * BaseActivity layer instead gets getDynamicMenuItemDefinitionProviderV1, which constructs a
   * separate instance on every injection.
   */
  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  /**
   * Uncached channel source over the program guide; one of the two channel sources given to
   * providesChannelProvider.
   */
  private EPGChannelProvider_Factory ePGChannelProvider;

  /**
   * Shared entry point provider with no dependencies, read by the chrome delegate factory.
   */
  private Provider<EntryPointProvider> entryPointProvider;

  /**
   * Uncached channel source over the cached Extv metadata provider; the other input to
   * providesChannelProvider.
   */
  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  /**
   * Concrete Extv metadata factory, read only by the cached providesExtvMetadataProvider.
   */
  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  /**
   * Shared FavoritesManager built from eleven providers. The layout inflater factory and the
   * FavoritesActivity in view.favorites (not the v2 one) receive it.
   */
  private Provider<FavoritesManager> favoritesManagerProvider;

  /**
   * Shared featured-item subtitle formatter over context, configuration and filter options;
   * MediaCategoryDelegateFactory uses it beside the default formatter.
   */
  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  /**
   * Shared featured module inflator fed by 24 providers. Both the home and the kids zone featured
   * configurations are built from this one instance.
   */
  private Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  /**
   * Shared FilterManager combining the configured filter options with parental controls. The media
   * DAO, the favorites store, search and two screens hold this same instance.
   */
  private Provider<FilterManager> filterManagerProvider;

  /**
   * Uncached featured header items source over MediaDao, NetworkDao and AdvertisingManager,
   * consumed only by the featured module inflator.
   */
  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  /**
   * Shared IFEConnectivityHelper. Its factory receives a NetworkConnectivityReceiver factory
   * created inline, not one held in any field.
   */
  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  /**
   * Shared ImageHelper that depends only on configuration.
   */
  private Provider<ImageHelper> imageHelperProvider;

  /**
   * Uncached pairing availability source wrapped by providesPairingAvailabilityProvider.
   * getInFlightPairingAvailabilityProvider builds a separate one directly.
   */
  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  /**
   * Shared parsing helper over the image metadata provider; the media DAO, the dynamic menu
   * definitions and the media factories share it.
   */
  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  /**
   * Uncached IsFavorite factory used by delegate factories, presenters and the inflaters.
   * getIsFavorite wires the same four dependencies by hand.
   */
  private IsFavorite_Factory isFavoriteProvider;

  /**
   * Uncached IsPaired factory over PairingManager, captured by AddFavorites, RemoveFavorites and
   * read by getFavoritesPresenter.
   */
  private IsPaired_Factory isPairedProvider;

  /**
   * Shared LanguageControlManager over the context. Every activity that goes through the
   * BaseActivity injector receives it, as do several views and fragments.
   */
  private Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * Shared launch helper built from configuration, the dynamic menu provider and the target screen
   * intent inflator; SplashActivity and LoginActivity receive it.
   */
  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  /**
   * Uncached local player controller factory, one of two candidates passed to AppModule's
   * controller factory.
   */
  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  /**
   * Uncached MediaDao implementation, read only by providesMediaDaoProvider, which caches the
   * result.
   */
  private MediaDaoImpl_Factory mediaDaoImplProvider;

  /**
   * Uncached presenter factory captured by the layout inflater factory. getMediaItemPresenter1
   * builds its own instance for FavoritesListFragment.
   */
  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  /**
   * Uncached MediaLauncherFactory source used by the layout inflater, the featured module and
   * delegate factories. getMediaLauncherFactory constructs one directly from the same nine
   * dependencies.
   */
  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  /**
   * Shared broadcaster over context and ObjectMapper; both the seatback pair state manager and
   * PairingModuleFactory receive it.
   */
  private Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  /**
   * Shared media player provider factory built from InFlight, used by the mini player and several
   * player activities.
   */
  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * Shared bus with no dependencies, injected only into MediaPlayerActivity.
   */
  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  /**
   * Concrete metadata provider factory, read only by the cached providesMetadataProvider.
   */
  private MetadataProviderV1_Factory metadataProviderV1Provider;

  /**
   * Shared metadata type manager built from six providers. It must exist before
   * metadataProviderV1Provider, which captures it.
   */
  private Provider<MetadataTypeManager> metadataTypeManagerProvider;

  /**
   * Shared mini player state util with no dependencies; every ExpandedMiniPlayerPresenter receives
   * this same instance.
   */
  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  /**
   * Shared nav drawer module inflator; providesNavDrawerModuleProvider builds the drawer module
   * from it.
   */
  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  /**
   * Shared NavigationHelper, returned by getNavigationHelper and injected into AppInfoActivity.
   */
  private Provider<NavigationHelper> navigationHelperProvider;

  /**
   * Shared news source over context and InFlight, read by getNewsPresenter.
   */
  private Provider<NewsProvider> newsProvider;

  /**
   * Shared paired launch manager with no dependencies, captured by PairingManager's factory.
   */
  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  /**
   * Concrete paired playback factory, read only by providesPairedPlaybackManagerProvider. It
   * captures pairingManagerProvider, so it must be created after that field is assigned.
   */
  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  /**
   * Shared PairingManager built from twelve providers. Because it is cached, the favorites,
   * playlist, player and activity code all share one PairingManager instance.
   */
  private Provider<PairingManager> pairingManagerProvider;

  /**
   * Shared pairing mode manager over configuration, injected into SeatbackPairActivity.
   */
  private Provider<PairingModeManager> pairingModeManagerProvider;

  /**
   * Shared pairing module factory, captured by the nav drawer module inflator.
   */
  private Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  /**
   * Shared parental controls manager over the context. Navigation, filtering, media categories and
   * the LifeCycleHookActivity layer of every activity share it.
   */
  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Concrete pay-per-view factory, read only by the cached providesPayPerViewProvider.
   */
  private PayPerViewProviderV1_Factory payPerViewProviderV1Provider;

  /**
   * Shared persistent entity manager over ObjectMapper and context; both the upcoming flight
   * manager and PlaybackManager are built over it.
   */
  private Provider<PersistentEntityManager> persistentEntityManagerProvider;

  /**
   * Shared PlaybackManager over ObjectMapper, MediaDao and the persistent entity manager. It
   * precedes pairingManagerProvider in initialize because PairingManager's factory captures it.
   */
  private Provider<PlaybackManager> playbackManagerProvider;

  /**
   * Uncached playlist item factory, used by both the audio playlist DAO and VideoPlaylistManager.
   */
  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  /**
   * Shared program guide source used by the EPG presenter and the EPG channel source.
   */
  private Provider<ProgramGuideProvider> programGuideProvider;

  /**
   * Shared Application from AppModule, used only to build Picasso.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Shared store of audio playlist item URIs backed by the user data store.
   */
  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  /**
   * Shared Context from AppModule. It is the first field assigned in initialize because many later
   * factories capture it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Shared destination DAO over the context, injected into DestinationsActivity.
   */
  private Provider<DestinationDao> provideDestinationDaoProvider;

  /**
   * Shared favorites store built from ObjectMapper, the filter manager and the context;
   * FavoritesManager reads it.
   */
  private Provider<FavoritesStore> provideFavoritesStoreProvider;

  /**
   * Shared flight tracker delegate factory; the chrome delegate factory and both media player
   * activities use it.
   */
  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;

  /**
   * Shared image metadata provider from configuration, feeding the parsing helper.
   */
  private Provider<ImageMetaProvider> provideImageMetadataProvider;

  /**
   * Shared LayoutInflater.Factory built from 21 providers. It is the first member set in every
   * activity inject helper.
   */
  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  /**
   * Shared list of media factories built from the context and the parsing helper, used by the
   * search pipeline.
   */
  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  /**
   * Shared default subtitle formatter from AppModule, used by the live TV and media category
   * delegate factories.
   */
  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  /**
   * Shared message DAO over the context, injected into ConciergeActivity.
   */
  private Provider<MessageDao> provideMessageDaoProvider;

  /**
   * Shared Jackson ObjectMapper from AppModule; every factory here that takes an ObjectMapper
   * receives this single instance.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Shared OkHttpClient built with the context; Picasso and the news presenter use it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Shared Picasso built from the Application and the OkHttpClient; returned by getPicasso and
   * used by the inflater, the media categories and the audio notification service.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * Shared Resources from AppModule, read only by StringResolver.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Shared set of typeface families built from configuration and context, read by TypefaceLoader.
   */
  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  /**
   * Shared TypefaceManager used by both TypefaceLoader and the layout inflater factory.
   */
  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  /**
   * Shared WidevineProvisionUtil. SplashActivity, ModuleInitializer, the BaseActivity layer and
   * MediaLauncherFactory all receive this one object.
   */
  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  /**
   * Shared advertising language provider from configuration, feeding AdvertisingManager.
   */
  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  /**
   * Shared airline routes provider, read by AddFlightPresenter.
   */
  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  /**
   * Shared AnalyticsManager built from configuration, context, InFlight and the screen name
   * manager. It is created in initialize2, so no factory in initialize can capture it without
   * capturing null.
   */
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  /**
   * Shared platform android.media.AudioManager, distinct from the app's own AudioManager;
   * VolumeControlHandler and MediaPlayerActivity use it.
   */
  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  /**
   * Shared AppConfiguration, the second field assigned in initialize because InFlight and most
   * later factories capture it.
   */
  private Provider<AppConfiguration> providesAppConfigurationProvider;

  /**
   * Shared background Executor; most classes that take it also take
   * providesForegroundExecutorProvider to hand results back on the UiExecutor.
   */
  private Provider<Executor> providesBackgroundExecutorProvider;

  /**
   * Shared RxJava Scheduler built from the background executor, used only by SearchPresenter.
   */
  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  /**
   * Shared catalog provider; the shopping bag factory and ShoppingPresenter read it.
   */
  private Provider<CatalogProvider> providesCatalogProvider;

  /**
   * Shared category image resource provider passed to the layout inflater factory.
   */
  private Provider<CategoryImageResProvider> providesCategoryImageResProvider;

  /**
   * Shared LiveTVChannelProvider built by AppModule from the EPG and Extv channel sources plus
   * configuration; LiveTVMediaPlayerActivity reads it.
   */
  private Provider<LiveTVChannelProvider> providesChannelProvider;

  /**
   * Shared city name provider; current flight info, airline routes, the featured module inflator
   * and AddFlightPresenter read it.
   */
  private Provider<CityNameProvider> providesCityNameProvider;

  /**
   * Shared crew service provider, read by ConciergePresenter.
   */
  private Provider<CrewServiceProvider> providesCrewServiceProvider;

  /**
   * Shared menu definition provider built from configuration and both menu definition factories;
   * the launch helper and the chrome factory read it.
   */
  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;

  /**
   * Shared SatelliteConnectivityProvider used by the flight tracker factory, the chrome factory
   * and the featured module inflator.
   */
  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

  /**
   * Shared Extv metadata provider over context and InFlight; paired playback, the remote
   * controller, the mini player presenters and live TV use it.
   */
  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  /**
   * Shared favorites configuration derived from the app configuration; CanFavorite,
   * FavoritesManager and many presenters read it.
   */
  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  /**
   * Shared favorites DAO from the favorites database; every local favorites step and query here is
   * built over it.
   */
  private Provider<FavoritesDao> providesFavoritesDaoProvider;

  /**
   * Shared favorites database over the context, read only by the favorites DAO provider.
   */
  private Provider<FavoritesDatabase> providesFavoritesDatabaseProvider;

  /**
   * Shared filter option list from configuration; the filter manager, the featured subtitle
   * formatter, SearchItemPresenter and two activities read it.
   */
  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  /**
   * Shared FlightInfoProvider that AppModule builds from configuration and the two uncached flight
   * info sources.
   */
  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  /**
   * Shared UiExecutor built from the main-looper Handler, so it must follow
   * providesMainLooperHandlerProvider in initialize.
   */
  private Provider<UiExecutor> providesForegroundExecutorProvider;

  /**
   * Shared featured configuration for the home screen, built from the featured module inflator and
   * injected into FeaturedActivity.
   */
  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  /**
   * Shared InFlight built from configuration and context, so both of those must be assigned before
   * it.
   */
  private Provider<InFlight> providesInFlightProvider;

  /**
   * Shared kids zone featured configuration, built from the same inflator instance as the home
   * configuration.
   */
  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  /**
   * Shared main-looper Handler. The foreground executor, the volume handler, the
   * LifeCycleHookActivity layer and MediaPlayerActivity use it.
   */
  private Provider<Handler> providesMainLooperHandlerProvider;

  /**
   * Shared MediaDao wrapping the uncached MediaDaoImpl factory, so every consumer reads through
   * one DAO object.
   */
  private Provider<MediaDao> providesMediaDaoProvider;

  /**
   * Shared control listener built from configuration, context and ObjectMapper; QueueLauncher and
   * MediaLauncherFactory both take it.
   */
  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;

  /**
   * Shared MediaPlayerController that AppModule builds from configuration and the local and remote
   * controller factories; returned by getMediaPlayerController.
   */
  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  /**
   * Shared MetadataProvider wrapping the V1 factory; the media DAO and dynamic menu definitions
   * read it.
   */
  private Provider<MetadataProvider> providesMetadataProvider;

  /**
   * Shared nav drawer module built from the inflator and configuration, read by the chrome
   * factory.
   */
  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;

  /**
   * Shared NetworkDao wrapping the uncached tail number DAO factory.
   */
  private Provider<NetworkDao> providesNetworkDaoProvider;

  /**
   * Shared pair state manager built from configuration, PairingManager and the seatback pair state
   * manager; PairingModuleFactory reads it.
   */
  private Provider<PairStateManager> providesPairStateManagerProvider;

  /**
   * Shared paired playback manager used by the remote controller and the audio playlist
   * presenters.
   */
  private Provider<PairedPlaybackManager> providesPairedPlaybackManagerProvider;

  /**
   * Shared PairingAvailabilityProvider wrapping the in-flight availability factory. Several
   * helpers and RemoteControlActivity get a new instance from
   * getInFlightPairingAvailabilityProvider instead of this one.
   */
  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;

  /**
   * Shared pay-per-view provider, read by the media detail and payment form presenters.
   */
  private Provider<PayPerViewProvider> providesPayPerViewProvider;

  /**
   * Shared screen name manager from configuration, consumed by AnalyticsManager.
   */
  private Provider<ScreenNameManager> providesScreenNameManagerProvider;

  /**
   * Shared scroll offset for the nav drawer module inflator.
   */
  private Provider<ScrollOffset> providesScrollOffsetProvider;

  /**
   * Shared search configuration from app configuration, passed into GetSearchResults.
   */
  private Provider<SearchConfiguration> providesSearchConfigurationProvider;

  /**
   * Shared seatback pair state manager built from the broadcaster and UserInfoManager.
   */
  private Provider<SeatbackPairStateManager> providesSeatbackPairStateManagerProvider;

  /**
   * Shared shopping bag manager. Every shopping presenter and menu delegate receives this
   * instance, so they all act on one ShoppingBagManager.
   */
  private Provider<ShoppingBagManager> providesShoppingBagManagerProvider;

  /**
   * Shared tail number validator from configuration, used by the tail number DAO.
   */
  private Provider<TailNumberValidator> providesTailNumberValidatorProvider;

  /**
   * Shared UserDataStore over the context. Seat class, current flight info, bookmarks, playlists,
   * user info and the shopping bag are all built over it.
   */
  private Provider<UserDataStore> providesUserDataStoreProvider;

  /**
   * Shared weather image provider from configuration.
   */
  private Provider<WeatherImageProvider> providesWeatherImageProvider;

  /**
   * Shared WifiManager from AppModule, read only by PairingModuleFactory.
   */
  private Provider<WifiManager> providesWifiManagerProvider;

  /**
   * Shared zone name provider from configuration.
   */
  private Provider<ZoneNameProvider> providesZoneNameProvider;

  /**
   * Shared QueueLauncher combining the UI executor, the audio queue launcher factory, the video
   * queue launcher and the control listener.
   */
  private Provider<QueueLauncher> queueLauncherProvider;

  /**
   * Uncached remote player controller factory with eight dependencies; the remote candidate for
   * providesMediaPlayerControllerProvider.
   */
  private RemoteMediaPlayerController_Factory remoteMediaPlayerControllerProvider;

  /**
   * Uncached remote playlist removal step, consumed only by AudioPlaylistManager.
   */
  private RemoveAudioPlaylistRemote_Factory removeAudioPlaylistRemoteProvider;

  /**
   * Uncached RemoveFavorite factory; the removal counterpart of addFavoriteProvider.
   */
  private RemoveFavorite_Factory removeFavoriteProvider;

  /**
   * Uncached RemoveFavorites factory over IsPaired and the local and remote delete steps.
   */
  private RemoveFavorites_Factory removeFavoritesProvider;

  /**
   * Concrete satellite connectivity factory, read only by the cached providesExConnectProvider.
   */
  private SatelliteConnectivityProviderV1_Factory satelliteConnectivityProviderV1Provider;

  /**
   * Shared seat class manager over the user data store and configuration.
   */
  private Provider<SeatClassManager> seatClassManagerProvider;

  /**
   * Shared server availability source built from the service discovery initializer.
   */
  private Provider<ServerAvailableProvider> serverAvailableProvider;

  /**
   * Shared service discovery initializer over context and InFlight; server availability and
   * pairing availability depend on it.
   */
  private Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  /**
   * Shared ServicesProvider built from context, InFlight and both executors; NavigationHelper, the
   * chrome factory and MediaPlayerActivity read it.
   */
  private Provider<ServicesProvider> servicesProvider;

  /**
   * Concrete shopping bag factory, read only by providesShoppingBagManagerProvider. It captures
   * providesCatalogProvider, so it follows that field in initialize2.
   */
  private ShoppingBagManagerV1_Factory shoppingBagManagerV1Provider;

  /**
   * Uncached ShouldFavoriteTvEpisodes factory over configuration, a shared input to the add,
   * remove and is-favorite factories.
   */
  private ShouldFavoriteTvEpisodes_Factory shouldFavoriteTvEpisodesProvider;

  /**
   * Shared StringResolver over Resources.
   */
  private Provider<StringResolver> stringResolverProvider;

  /**
   * Uncached tail number DAO factory. providesNetworkDaoProvider caches its result, while
   * getTailNumberNetworkDao builds a separate instance for the announcement factory.
   */
  private TailNumberNetworkDao_Factory tailNumberNetworkDaoProvider;

  /**
   * Shared target screen intent inflator with no dependencies.
   */
  private Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;
  
  /**
   * Shared TimeFormatter over the context.
   */
  private Provider<TimeFormatter> timeFormatterProvider;
  
  private Provider videoQueueLauncherProvider;
  
  /**
   * Shared UserInfoManager over the user data store.
   */
  private Provider<UserInfoManager> userInfoManagerProvider;
  
  /**
   * Shared VideoPlaylistManager built from eight providers.
   */
  private Provider<VideoPlaylistManager> videoPlaylistManagerProvider;
  
  /**
   * Shared upcoming flight manager built from the persistent entity manager.
   */
  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;
  
  /**
   * Shared upcoming flight info source. MediaActivity and the v2 FavoritesActivity receive this
   * rather than providesFlightInfoProvider.
   */
  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;
  
  /**
   * Shared weather provider over context and InFlight.
   */
  private Provider<WeatherProvider> weatherProvider;
  
  /**
   * Shared weather cities provider over context, InFlight, both executors and ObjectMapper.
   */
  private Provider<WeatherCitiesProvider> weatherCitiesProvider;
  
  /**
   * Shared TypefaceLoader combining the typeface manager and families.
   */
  private Provider<TypefaceLoader> typefaceLoaderProvider;
  
  /**
   * Shared VolumeControlHandler over the platform AudioManager, context and main-looper Handler.
   */
  private Provider<VolumeControlHandler> volumeControlHandlerProvider;
  
  /**
   * Reached only through Builder.build, which has already rejected a missing AppModule. All
   * provider wiring happens eagerly here, before any getter or inject method can run.
   */
  private DaggerModuleComponent(Builder builder) {  
    // initialize must run first: initialize2 creates factories that capture providers assigned
    // there, such as pairingManagerProvider and providesMediaDaoProvider, and would otherwise
    // capture null.
    initialize(builder);
    // initialize2 also stores appModule, which getView, getView2 and getFeaturedView read.
    initialize2(builder);
  }
  
  /**
   * Callers set an AppModule on the returned Builder and then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Builds a new splash View on each call through AppModule's proxy, passing the cached
   * configuration. It reads appModule, which is set only once initialize2 has run.
   */
  private SplashActivity.View getView() {  
    return AppModule_ProvideSplashViewFactory.proxyProvideSplashView(appModule, providesAppConfigurationProvider.get());
  }
  
  /**
   * Constructs a new DynamicMenuItemDefinitionProviderV1 on every call from the same seven
   * providers its factory field uses. Each BaseActivity-layer injection therefore gets its own
   * instance, unlike the cached providesDynamicMenuProvider.
   */
  private DynamicMenuItemDefinitionProviderV1 getDynamicMenuItemDefinitionProviderV1() {  
    return new DynamicMenuItemDefinitionProviderV1(provideContextProvider.get(), providesMetadataProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), providesAppConfigurationProvider.get(), inflightParsingHelperProvider.get(), provideObjectMapperProvider.get());
  }
  
  /**
   * New ShouldFavoriteTvEpisodes per call. getIsFavorite, getAddFavorite and getRemoveFavorite
   * each call it once, so getExpandedMiniPlayerPresenter ends up with three separate instances
   * over the same configuration.
   */
  private ShouldFavoriteTvEpisodes getShouldFavoriteTvEpisodes() {  
    return new ShouldFavoriteTvEpisodes(providesAppConfigurationProvider.get());
  }
  
  /**
   * Builds IsFavorite over the cached favorites DAO, ObjectMapper and MediaDao plus a fresh
   * ShouldFavoriteTvEpisodes. Only getExpandedMiniPlayerPresenter calls it; other consumers take
   * isFavoriteProvider.
   */
  private IsFavorite getIsFavorite() {  
    return new IsFavorite(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get(), getShouldFavoriteTvEpisodes(), providesMediaDaoProvider.get());
  }
  
  /**
   * New IsPaired over the shared PairingManager; getAddFavorites and getRemoveFavorites each get
   * their own.
   */
  private IsPaired getIsPaired() {  
    return new IsPaired(pairingManagerProvider.get());
  }
  
  /**
   * New local add step per call. getAddFavorites and getAddSingleFavorites each call it, so one
   * AddFavorite built by getAddFavorite holds two separate AddFavoritesLocal objects over the same
   * DAO.
   */
  private AddFavoritesLocal getAddFavoritesLocal() {  
    return new AddFavoritesLocal(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get());
  }
  
  /**
   * Remote add step with a newly constructed GetFavoriteItems; the context, PairingManager and
   * configuration passed with it are the shared instances.
   */
  private AddFavoritesRemote getAddFavoritesRemote() {  
    return new AddFavoritesRemote(provideContextProvider.get(), new GetFavoriteItems(), pairingManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  /**
   * Assembles AddFavorites from a new IsPaired, new local and remote add steps and the shared
   * PairingManager.
   */
  private AddFavorites getAddFavorites() {  
    return new AddFavorites(getIsPaired(), getAddFavoritesLocal(), getAddFavoritesRemote(), pairingManagerProvider.get());
  }
  
  /**
   * Remote single-item add step, wired like getAddFavoritesRemote but without configuration.
   */
  private AddSingleItemInFavoritesRemote getAddSingleItemInFavoritesRemote() {  
    return new AddSingleItemInFavoritesRemote(provideContextProvider.get(), new GetFavoriteItems(), pairingManagerProvider.get());
  }
  
  /**
   * Pairs a fresh local add step with a fresh remote single-item step and the shared
   * PairingManager.
   */
  private AddSingleFavorites getAddSingleFavorites() {  
    return new AddSingleFavorites(getAddFavoritesLocal(), getAddSingleItemInFavoritesRemote(), pairingManagerProvider.get());
  }
  
  /**
   * Top of the hand-built add chain. One call creates ShouldFavoriteTvEpisodes, AddFavorites with
   * its own IsPaired and add steps, and AddSingleFavorites anew, sharing only the cached DAOs,
   * configuration and PairingManager. The expanded mini player presenter and
   * SearchCategoryListActivity use it.
   */
  private AddFavorite getAddFavorite() {  
    return new AddFavorite(providesMediaDaoProvider.get(), getShouldFavoriteTvEpisodes(), getAddFavorites(), getAddSingleFavorites(), providesAppConfigurationProvider.get());
  }
  
  /**
   * New local delete step over the shared favorites DAO and ObjectMapper.
   */
  private DeleteFavoritesLocal getDeleteFavoritesLocal() {  
    return new DeleteFavoritesLocal(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get());
  }
  
  /**
   * New remote delete step. Its first argument is the GetFavoriteItems, matching the order
   * DeleteFavoritesRemote_Factory.create uses.
   */
  private DeleteFavoritesRemote getDeleteFavoritesRemote() {  
    return new DeleteFavoritesRemote(new GetFavoriteItems(), provideContextProvider.get(), pairingManagerProvider.get());
  }
  
  /**
   * Builds RemoveFavorites from a new IsPaired and fresh local and remote delete steps; the
   * removal counterpart of getAddFavorites.
   */
  private RemoveFavorites getRemoveFavorites() {  
    return new RemoveFavorites(getIsPaired(), getDeleteFavoritesLocal(), getDeleteFavoritesRemote(), pairingManagerProvider.get());
  }
  
  /**
   * Top of the hand-built removal chain; each call creates ShouldFavoriteTvEpisodes and the whole
   * RemoveFavorites graph anew.
   */
  private RemoveFavorite getRemoveFavorite() {  
    return new RemoveFavorite(getShouldFavoriteTvEpisodes(), providesMediaDaoProvider.get(), getRemoveFavorites());
  }
  
  /**
   * CanFavorite reads only the cached favorites configuration; the expanded mini player presenter
   * and the media detail presenter factory use it.
   */
  private CanFavorite getCanFavorite() {  
    return new CanFavorite(providesFavoriteConfigurationProvider.get());
  }
  
  /**
   * Builds a new expanded mini player presenter from fourteen inputs. The favorites helpers add
   * fresh IsFavorite, AddFavorite, RemoveFavorite and CanFavorite graphs each time, while the
   * controller, PairingManager, playlists, executors and DAOs are the cached instances.
   */
  private ExpandedMiniPlayerPresenter getExpandedMiniPlayerPresenter() {  
    return new ExpandedMiniPlayerPresenter(providesMediaPlayerControllerProvider.get(), pairingManagerProvider.get(), providesAppConfigurationProvider.get(), audioPlaylistManagerProvider.get(), videoPlaylistManagerProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), getIsFavorite(), getAddFavorite(), getRemoveFavorite(), getCanFavorite(), providesMediaDaoProvider.get(), providesExtvMetadataProvider.get(), miniPlayerStateUtilProvider.get());
  }
  
  /**
   * Combines a new collapsed presenter from the public getCollapsedMiniPlayerPresenter with a new
   * expanded presenter, plus the shared controller, PairingManager, NetworkDao, configuration and
   * flight info.
   */
  private MiniPlayerPresenter getMiniPlayerPresenter() {  
    return new MiniPlayerPresenter(getCollapsedMiniPlayerPresenter(), getExpandedMiniPlayerPresenter(), providesMediaPlayerControllerProvider.get(), pairingManagerProvider.get(), providesNetworkDaoProvider.get(), providesAppConfigurationProvider.get(), providesFlightInfoProvider.get());
  }
  
  /**
   * Calls the constructor directly over PairingManager, bypassing
   * audioSelectorDelegateFactoryProvider, so each caller gets a distinct instance.
   */
  private AudioSelectorDelegateFactory getAudioSelectorDelegateFactory() {  
    return new AudioSelectorDelegateFactory(pairingManagerProvider.get());
  }
  
  /**
   * New MiniPlayerDelegateFactory per call, carrying a whole new MiniPlayerPresenter tree. An
   * activity helper that calls both this and getChromeDelegateFactory therefore holds two
   * independent mini player presenter trees.
   */
  private MiniPlayerDelegateFactory getMiniPlayerDelegateFactory() {  
    return new MiniPlayerDelegateFactory(getMiniPlayerPresenter(), getAudioSelectorDelegateFactory(), mediaPlayerProviderFactoryProvider.get(), advertisingManagerProvider.get(), providesNetworkDaoProvider.get());
  }
  
  /**
   * Builds the chrome delegate factory from twelve inputs. One of them is
   * getMiniPlayerDelegateFactory, so every chrome factory embeds its own mini player presenter
   * tree while sharing the cached services, analytics and menu providers.
   */
  private ChromeDelegateFactory getChromeDelegateFactory() {  
    return new ChromeDelegateFactory(provideFlightTrackerDelegateFactoryProvider.get(), advertisingManagerProvider.get(), providesNavDrawerModuleProvider.get(), servicesProvider.get(), providesAnalyticsManagerProvider.get(), providesExConnectProvider.get(), targetScreenIntentInflatorProvider.get(), providesDynamicMenuProvider.get(), pairingManagerProvider.get(), getMiniPlayerDelegateFactory(), providesNetworkDaoProvider.get(), entryPointProvider.get());
  }
  
  /**
   * Constructs a TailNumberNetworkDao directly, separate from the cached NetworkDao in
   * providesNetworkDaoProvider but over the same three shared inputs.
   */
  private TailNumberNetworkDao getTailNumberNetworkDao() {  
    return new TailNumberNetworkDao(currentFlightInfoProvider.get(), serverAvailableProvider.get(), providesTailNumberValidatorProvider.get());
  }
  
  /**
   * New pairing availability source over the shared discovery initializer and NetworkDao, separate
   * from the cached providesPairingAvailabilityProvider.
   */
  private InFlightPairingAvailabilityProvider getInFlightPairingAvailabilityProvider() {  
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializerProvider.get(), providesNetworkDaoProvider.get());
  }
  
  /**
   * Announcement factory built from eight inputs. A new NetworkConnectivityReceiver, its own
   * TailNumberNetworkDao and its own pairing availability source are created per call; the rest
   * are shared.
   */
  private AnnouncementDelegateFactory getAnnouncementDelegateFactory() {  
    return new AnnouncementDelegateFactory(providesAppConfigurationProvider.get(), providesInFlightProvider.get(), pairingManagerProvider.get(), currentFlightInfoProvider.get(), providesUserDataStoreProvider.get(), getTailNumberNetworkDao(), new NetworkConnectivityReceiver(), getInFlightPairingAvailabilityProvider());
  }
  
  /**
   * Connectivity factory with its own new NetworkConnectivityReceiver plus the shared
   * configuration, PairingManager and NetworkDao.
   */
  private ConnectivityDelegateFactory getConnectivityDelegateFactory() {  
    return new ConnectivityDelegateFactory(providesAppConfigurationProvider.get(), pairingManagerProvider.get(), providesNetworkDaoProvider.get(), new NetworkConnectivityReceiver());
  }
  
  /**
   * Toolbar factory that needs only configuration; each activity injection gets a new one.
   */
  private NavToolbarDelegateFactory getNavToolbarDelegateFactory() {  
    return new NavToolbarDelegateFactory(providesAppConfigurationProvider.get());
  }
  
  /**
   * Parental indicator factory over the shared parental controls manager and configuration.
   */
  private ParentalIndicatorDelegateFactory getParentalIndicatorDelegateFactory() {  
    return new ParentalIndicatorDelegateFactory(parentalControlsManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  /**
   * Account presenter over the shared UserInfoManager, injected only into AppInfoActivity.
   */
  private MyAccountPresenter getMyAccountPresenter() {  
    return new MyAccountPresenter(userInfoManagerProvider.get());
  }
  
  /**
   * Login View from AppModule's login proxy, the LoginActivity counterpart of getView; it also
   * depends on appModule being set.
   */
  private LoginActivity.View getView2() {  
    return AppModule_ProvideLoginViewFactory.proxyProvideLoginView(appModule, providesAppConfigurationProvider.get());
  }
  
  /**
   * Playlist row presenter over eight shared dependencies; getAudioPlaylistPresenter is its only
   * caller.
   */
  private AudioPlaylistItemPresenter getAudioPlaylistItemPresenter() {  
    return new AudioPlaylistItemPresenter(audioPlaybackStateManagerProvider.get(), pairingManagerProvider.get(), providesAppConfigurationProvider.get(), providesPairedPlaybackManagerProvider.get(), audioPlaylistManagerProvider.get(), providesMediaDaoProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get());
  }
  
  /**
   * Direct AddAudioPlayListRemote with a fresh GetAudioFavoriteItems, separate from the remote add
   * factory that AudioPlaylistManager captured.
   */
  private AddAudioPlayListRemote getAddAudioPlayListRemote() {  
    return new AddAudioPlayListRemote(provideContextProvider.get(), new GetAudioFavoriteItems(), pairingManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  /**
   * Local-and-remote playlist reader over five shared dependencies; getSyncAudioPlaylist and
   * getShouldSyncAudioPlaylist each build their own.
   */
  private GetLocalAndRemoteAudioPlaylist getGetLocalAndRemoteAudioPlaylist() {  
    return new GetLocalAndRemoteAudioPlaylist(providesMediaDaoProvider.get(), pairingManagerProvider.get(), provideContextProvider.get(), audioPlaylistManagerProvider.get(), providesBackgroundExecutorProvider.get());
  }
  
  /**
   * Sync step composing a fresh remote add step and a fresh local-and-remote reader with the
   * shared MediaDao, playlist manager and configuration.
   */
  private SyncAudioPlaylist getSyncAudioPlaylist() {  
    return new SyncAudioPlaylist(providesMediaDaoProvider.get(), getAddAudioPlayListRemote(), getGetLocalAndRemoteAudioPlaylist(), audioPlaylistManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  /**
   * Playlist presenter built from nine inputs, including a fresh row presenter and a fresh
   * SyncAudioPlaylist.
   */
  private AudioPlaylistPresenter getAudioPlaylistPresenter() {  
    return new AudioPlaylistPresenter(audioPlaylistManagerProvider.get(), getAudioPlaylistItemPresenter(), providesAppConfigurationProvider.get(), pairingManagerProvider.get(), audioPlaybackStateManagerProvider.get(), providesPairedPlaybackManagerProvider.get(), queueLauncherProvider.get(), getSyncAudioPlaylist(), providesMediaDaoProvider.get());
  }
  
  /**
   * MediaLauncherFactory built by hand with a fresh audio selector factory; the playlist delegate
   * factory, MediaDetailActivity and FavoritesListFragment take this path, other consumers use
   * mediaLauncherFactoryProvider.
   */
  private MediaLauncherFactory getMediaLauncherFactory() {  
    return new MediaLauncherFactory(pairingManagerProvider.get(), queueLauncherProvider.get(), providesAppConfigurationProvider.get(), providesMediaPlayerControlListenerProvider.get(), getAudioSelectorDelegateFactory(), providesNetworkDaoProvider.get(), bookmarkHelperProvider.get(), provideWidevineProvisionUtilProvider.get(), providesPairingAvailabilityProvider.get());
  }
  
  /**
   * Wraps the shared AudioManager in a new removal helper.
   */
  private RemoveItemFromPlayer getRemoveItemFromPlayer() {  
    return new RemoveItemFromPlayer(audioManagerProvider.get());
  }
  
  /**
   * Playlist delegate factory from nine inputs; four of them, the playlist presenter, the media
   * launcher factory, the removal helper and the pairing availability source, are created fresh
   * per call.
   */
  private AudioPlaylistDelegateFactory getAudioPlaylistDelegateFactory() {  
    return new AudioPlaylistDelegateFactory(getAudioPlaylistPresenter(), providesAppConfigurationProvider.get(), audioPlaylistManagerProvider.get(), getMediaLauncherFactory(), mediaPlayerProviderFactoryProvider.get(), audioManagerProvider.get(), providesNetworkDaoProvider.get(), getRemoveItemFromPlayer(), getInFlightPairingAvailabilityProvider());
  }

  /**
   * Add-flight presenter over the shared airline routes, upcoming flight manager and city names.
   */
  private AddFlightPresenter getAddFlightPresenter() {
    return new AddFlightPresenter(providesAirlineRoutesProvider.get(), upcomingFlightManagerProvider.get(), providesCityNameProvider.get());
  }

  /**
   * Featured catalog item presenter; like the other shopping presenters below it holds the one
   * cached ShoppingBagManager.
   */
  private CatalogFeaturedItemPresenter getCatalogFeaturedItemPresenter() {
    return new CatalogFeaturedItemPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Catalog item presenter over that same ShoppingBagManager, so changes made through any shopping
   * presenter act on one manager.
   */
  private CatalogItemPresenter getCatalogItemPresenter() {
    return new CatalogItemPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Concierge presenter over the shared crew service provider.
   */
  private ConciergePresenter getConciergePresenter() {
    return new ConciergePresenter(providesCrewServiceProvider.get());
  }

  /**
   * Connecting flight presenter over the same cached source that ConnectingFlightsActivity also
   * receives directly.
   */
  private ConnectingFlightPresenter getConnectingFlightPresenter() {
    return new ConnectingFlightPresenter(connectingFlightProvider.get());
  }

  /**
   * EPG presenter combining the shared program guide with the shared flight info.
   */
  private EPGPresenter getEPGPresenter() {
    return new EPGPresenter(programGuideProvider.get(), providesFlightInfoProvider.get());
  }

  /**
   * Category delegate factory for EntertainmentActivity over the shared executors, MediaDao,
   * configuration and target screen intent inflator.
   */
  private EntertainmentCategoriesDelegateFactory getEntertainmentCategoriesDelegateFactory() {
    return new EntertainmentCategoriesDelegateFactory(providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), providesMediaDaoProvider.get(), providesAppConfigurationProvider.get(), targetScreenIntentInflatorProvider.get());
  }

  /**
   * Builds GetFavoritesForCategory inline over the favorites DAO, MediaDao and ObjectMapper, then
   * pairs it with StringResolver.
   */
  private FavoritesListPresenter getFavoritesListPresenter() {
    return new FavoritesListPresenter(new GetFavoritesForCategory(providesFavoritesDaoProvider.get(), providesMediaDaoProvider.get(), provideObjectMapperProvider.get()), stringResolverProvider.get());
  }

  /**
   * Favorites presenter. Unlike the add and remove helpers it takes IsPaired from
   * isPairedProvider; it also builds GetAllFavorites inline and a fresh SyncFavorites.
   */
  private FavoritesPresenter getFavoritesPresenter() {
    return new FavoritesPresenter(providesFavoriteConfigurationProvider.get(), providesAppConfigurationProvider.get(), getSyncFavorites(), isPairedProvider.get(), new GetAllFavorites(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get()));
  }

  /**
   * Included-titles presenter over MediaDao and both executors.
   */
  private IncludedTitlesPresenter getIncludedTitlesPresenter() {
    return new IncludedTitlesPresenter(providesMediaDaoProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get());
  }

  /**
   * Live TV delegate factory with eleven inputs. Its favorites steps and media launcher come from
   * the uncached provider fields, not the get helpers, and the foreground executor is passed
   * before the background one.
   */
  private LiveTVDelegateFactory getLiveTVDelegateFactory() {
    return new LiveTVDelegateFactory(providesExtvMetadataProvider.get(), providesForegroundExecutorProvider.get(), providesBackgroundExecutorProvider.get(), provideMediaSubtitleFormatterProvider.get(), providesAppConfigurationProvider.get(), providesFavoriteConfigurationProvider.get(), playbackManagerProvider.get(), mediaLauncherFactoryProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * Builds a MapsManager inline from context and InFlight and wraps it in a new presenter.
   */
  private MapsPresenter getMapsPresenter() {
    return new MapsPresenter(new MapsManager(provideContextProvider.get(), providesInFlightProvider.get()));
  }

  /**
   * Categories delegate factory with eight shared inputs, including Picasso, AdvertisingManager
   * and the parental controls manager.
   */
  private MediaCategoriesDelegateFactory getMediaCategoriesDelegateFactory() {
    return new MediaCategoriesDelegateFactory(providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), providesMediaDaoProvider.get(), providePicassoProvider.get(), providesAppConfigurationProvider.get(), advertisingManagerProvider.get(), providesNetworkDaoProvider.get(), parentalControlsManagerProvider.get());
  }

  /**
   * Single-category delegate factory with twelve inputs. It takes both the default and the
   * featured subtitle formatter, and again passes the foreground executor before the background
   * one.
   */
  private MediaCategoryDelegateFactory getMediaCategoryDelegateFactory() {
    return new MediaCategoryDelegateFactory(providesMediaDaoProvider.get(), provideMediaSubtitleFormatterProvider.get(), featuredMediaSubtitleFormatterProvider.get(), providesForegroundExecutorProvider.get(), providesBackgroundExecutorProvider.get(), providesAppConfigurationProvider.get(), providesFavoriteConfigurationProvider.get(), playbackManagerProvider.get(), mediaLauncherFactoryProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * Detail presenter factory with eighteen inputs. CanFavorite comes from the get helper; the
   * favorites steps come from the provider fields and the rest are shared instances.
   */
  private MediaDetailPresenterFactory getMediaDetailPresenterFactory() {
    return new MediaDetailPresenterFactory(providesMediaDaoProvider.get(), providesForegroundExecutorProvider.get(), providesBackgroundExecutorProvider.get(), pairingManagerProvider.get(), audioManagerProvider.get(), playbackManagerProvider.get(), audioPlaylistManagerProvider.get(), videoPlaylistManagerProvider.get(), providesFavoriteConfigurationProvider.get(), providesAppConfigurationProvider.get(), providesPayPerViewProvider.get(), providesFlightInfoProvider.get(), providesNetworkDaoProvider.get(), isFavoriteProvider.get(), getCanFavorite(), addFavoriteProvider.get(), removeFavoriteProvider.get(), providesMediaPlayerControllerProvider.get());
  }

  /**
   * Direct construction mirroring mediaItemPresenter1Provider with the same eight inputs; used by
   * FavoritesListFragment.
   */
  private MediaItemPresenter1 getMediaItemPresenter1() {
    return new MediaItemPresenter1(providesAppConfigurationProvider.get(), providesFavoriteConfigurationProvider.get(), playbackManagerProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), isFavoriteProvider.get());
  }

  /**
   * News presenter over the shared news source, OkHttpClient and both executors.
   */
  private NewsPresenter getNewsPresenter() {
    return new NewsPresenter(newsProvider.get(), provideOkHttpClientProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get());
  }

  /**
   * Payment form presenter over the shared pay-per-view provider and configuration.
   */
  private PaymentFormPresenter getPaymentFormPresenter() {
    return new PaymentFormPresenter(providesPayPerViewProvider.get(), providesAppConfigurationProvider.get());
  }

  /**
   * Search item presenter over the favorites configuration, app configuration and filter options.
   */
  private SearchItemPresenter getSearchItemPresenter() {
    return new SearchItemPresenter(providesFavoriteConfigurationProvider.get(), providesAppConfigurationProvider.get(), providesFilterOptionsProvider.get());
  }

  /**
   * Builds the search pipeline inline: GetSearchMetadata (seven inputs) feeds GetSearchMedia,
   * which feeds GetSearchResults with IsFavorite, a FavoritesChanges over a new GetAllFavorites,
   * and the search configuration. The presenter adds the background Scheduler and favorite add and
   * remove. SearchActivity and SearchCategoryListActivity each get a separate pipeline.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(new GetSearchResults(new GetSearchMedia(new GetSearchMetadata(seatClassManagerProvider.get(), provideContextProvider.get(), providesInFlightProvider.get(), providesNetworkDaoProvider.get(), upcomingFlightManagerProvider.get(), providesAppConfigurationProvider.get(), defaultFlightParamProvider.get()), filterManagerProvider.get(), provideMediaFactoriesProvider.get(), provideObjectMapperProvider.get()), isFavoriteProvider.get(), new FavoritesChanges(new GetAllFavorites(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get())), providesSearchConfigurationProvider.get()), providesBackgroundSchedulerProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get(), providesAppConfigurationProvider.get());
  }

  /**
   * Bag header presenter over the shared ShoppingBagManager.
   */
  private ShoppingBagHeaderPresenter getShoppingBagHeaderPresenter() {
    return new ShoppingBagHeaderPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Bag row presenter over the shared ShoppingBagManager.
   */
  private ShoppingBagItemPresenter getShoppingBagItemPresenter() {
    return new ShoppingBagItemPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Menu delegate factory over the shared ShoppingBagManager; ShoppingActivity and
   * ShoppingDetailActivity each receive a new one.
   */
  private ShoppingBagMenuDelegateFactory getShoppingBagMenuDelegateFactory() {
    return new ShoppingBagMenuDelegateFactory(providesShoppingBagManagerProvider.get());
  }

  /**
   * Bag screen presenter over the shared ShoppingBagManager.
   */
  private ShoppingBagPresenter getShoppingBagPresenter() {
    return new ShoppingBagPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Item detail presenter over the shared ShoppingBagManager.
   */
  private ShoppingDetailPresenter getShoppingDetailPresenter() {
    return new ShoppingDetailPresenter(providesShoppingBagManagerProvider.get());
  }

  /**
   * Shopping presenter, the only shopping presenter that also reads the catalog provider.
   */
  private ShoppingPresenter getShoppingPresenter() {
    return new ShoppingPresenter(providesCatalogProvider.get(), providesShoppingBagManagerProvider.get());
  }

  /**
   * Wraps a fresh local-and-remote playlist reader; injected into SeatbackPairActivity alongside
   * the result of getSyncAudioPlaylist.
   */
  private ShouldSyncAudioPlaylist getShouldSyncAudioPlaylist() {
    return new ShouldSyncAudioPlaylist(getGetLocalAndRemoteAudioPlaylist());
  }

  /**
   * Builds a FavoriteChecker inline from MediaDao, PairingManager, context, a new GetAllFavorites
   * and the background executor, then wraps it.
   */
  private ShouldSyncFavorites getShouldSyncFavorites() {
    return new ShouldSyncFavorites(new FavoriteChecker(providesMediaDaoProvider.get(), pairingManagerProvider.get(), provideContextProvider.get(), new GetAllFavorites(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get()), providesBackgroundExecutorProvider.get()));
  }

  /**
   * Sync step from the uncached local and remote add factories plus an inline
   * GetLocalAndRemoteFavorites that takes the same five kinds of input as FavoriteChecker.
   */
  private SyncFavorites getSyncFavorites() {
    return new SyncFavorites(addFavoritesLocalProvider.get(), addFavoritesRemoteProvider.get(), new GetLocalAndRemoteFavorites(providesMediaDaoProvider.get(), pairingManagerProvider.get(), provideContextProvider.get(), new GetAllFavorites(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get()), providesBackgroundExecutorProvider.get()), providesAppConfigurationProvider.get());
  }

  /**
   * TV episode row presenter over the shared video playlist, PairingManager and PlaybackManager
   * plus the uncached favorites factories.
   */
  private TVEpisodeItemPresenter getTVEpisodeItemPresenter() {
    return new TVEpisodeItemPresenter(providesAppConfigurationProvider.get(), videoPlaylistManagerProvider.get(), pairingManagerProvider.get(), playbackManagerProvider.get(), isFavoriteProvider.get(), addFavoriteProvider.get(), removeFavoriteProvider.get());
  }

  /**
   * Weather presenter over six shared inputs, including flight info and the weather image
   * provider.
   */
  private WeatherPresenter getWeatherPresenter() {
    return new WeatherPresenter(weatherProvider.get(), weatherCitiesProvider.get(), providesUserDataStoreProvider.get(), providesFlightInfoProvider.get(), providesAppConfigurationProvider.get(), providesWeatherImageProvider.get());
  }

  /**
   * Home View from AppModule's home-view proxy; like getView it depends on appModule being set.
   */
  private FeaturedActivity.FeaturedView getFeaturedView() {
    return AppModule_ProvideHomeViewFactory.proxyProvideHomeView(appModule, providesAppConfigurationProvider.get());
  }

  /**
   * Music row presenter over configuration, the audio playlist manager and playback state.
   */
  private MusicItemPresenter getMusicItemPresenter() {
    return new MusicItemPresenter(providesAppConfigurationProvider.get(), audioPlaylistManagerProvider.get(), audioPlaybackStateManagerProvider.get());
  }

  /**
   * Video playlist delegate factory over the shared VideoPlaylistManager.
   */
  private VideoPlaylistDelegateFactory getVideoPlaylistDelegateFactory() {
    return new VideoPlaylistDelegateFactory(videoPlaylistManagerProvider.get());
  }

  /**
   * Creates the first half of the providers. Each DoubleCheck.provider wrapper memoizes the first
   * object its factory returns, and bare factory fields are stored as they are. Each create call
   * captures the current value of the fields it names, so the lines follow dependency order;
   * moving a line above a field it reads would capture null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Context goes first because many factories below capture it.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Configuration next; InFlight on the following line already needs both.
    this.providesAppConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesAppConfigurationFactory.create(builder.appModule));
    // InFlight captures the two providers assigned just above.
    this.providesInFlightProvider = DoubleCheck.provider(AppModule_ProvidesInFlightFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider));
    // Background executor needs only the module.
    this.providesBackgroundExecutorProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundExecutorFactory.create(builder.appModule));
    // The Handler must exist before the foreground executor that wraps it.
    this.providesMainLooperHandlerProvider = DoubleCheck.provider(AppModule_ProvidesMainLooperHandlerFactory.create(builder.appModule));
    // UiExecutor over the main-looper Handler.
    this.providesForegroundExecutorProvider = DoubleCheck.provider(AppModule_ProvidesForegroundExecutorFactory.create(builder.appModule, providesMainLooperHandlerProvider));
    // ServicesProvider needs InFlight and both executors, all assigned above.
    this.servicesProvider = DoubleCheck.provider(ServicesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider));
    // Parental controls needs only the context; it sits here because NavigationHelper on the next
    // line captures it.
    this.parentalControlsManagerProvider = DoubleCheck.provider(ParentalControlsManager_Factory.create(provideContextProvider));
    // NavigationHelper captures services, parental controls and configuration.
    this.navigationHelperProvider = DoubleCheck.provider(NavigationHelper_Factory.create(servicesProvider, parentalControlsManagerProvider, providesAppConfigurationProvider));
    // Application, needed only by Picasso below.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // OkHttpClient built with the context; Picasso captures it next.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideContextProvider));
    // Picasso over the Application and OkHttpClient from the two lines above.
    this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule, provideApplicationProvider, provideOkHttpClientProvider));
    // ImageHelper over configuration.
    this.imageHelperProvider = DoubleCheck.provider(ImageHelper_Factory.create(providesAppConfigurationProvider));
    // User data store over the context; seat class and current flight info below depend on it.
    this.providesUserDataStoreProvider = DoubleCheck.provider(AppModule_ProvidesUserDataStoreFactory.create(builder.appModule, provideContextProvider));
    // ObjectMapper needs only the module; many later factories capture it.
    this.provideObjectMapperProvider = DoubleCheck.provider(AppModule_ProvideObjectMapperFactory.create(builder.appModule));
    // Seat class manager over the user data store and configuration.
    this.seatClassManagerProvider = DoubleCheck.provider(SeatClassManager_Factory.create(providesUserDataStoreProvider, providesAppConfigurationProvider));
    // Bare city name factory, captured by the caching wrapper on the next line.
    this.cityNameProviderV1Provider = CityNameProviderV1_Factory.create(provideContextProvider, provideObjectMapperProvider);
    // Caching wrapper so every consumer shares one CityNameProvider.
    this.providesCityNameProvider = DoubleCheck.provider(AppModule_ProvidesCityNameProviderFactory.create(builder.appModule, cityNameProviderV1Provider));
    // Current flight info needs context, InFlight, city names and the user data store, all
    // assigned above.
    this.currentFlightInfoProvider = DoubleCheck.provider(CurrentFlightInfoProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesUserDataStoreProvider));
    // Service discovery over context and InFlight.
    this.serviceDiscoveryInitializerProvider = DoubleCheck.provider(ServiceDiscoveryInitializer_Factory.create(provideContextProvider, providesInFlightProvider));
    // Server availability captures the discovery initializer.
    this.serverAvailableProvider = DoubleCheck.provider(ServerAvailableProvider_Factory.create(serviceDiscoveryInitializerProvider));
    // Tail number validator over configuration.
    this.providesTailNumberValidatorProvider = DoubleCheck.provider(AppModule_ProvidesTailNumberValidatorFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Uncached tail number DAO over the three providers above; it is read only through the wrapper
    // on the next line.
    this.tailNumberNetworkDaoProvider = TailNumberNetworkDao_Factory.create(currentFlightInfoProvider, serverAvailableProvider, providesTailNumberValidatorProvider);
    // NetworkDao, the cached view of the tail number DAO, captured by many later factories.
    this.providesNetworkDaoProvider = DoubleCheck.provider(AppModule_ProvidesNetworkDaoFactory.create(builder.appModule, tailNumberNetworkDaoProvider));
    // Persistent entity manager over ObjectMapper and context.
    this.persistentEntityManagerProvider = DoubleCheck.provider(PersistentEntityManager_Factory.create(provideObjectMapperProvider, provideContextProvider));
    // Upcoming flight manager over the persistent entity manager.
    this.upcomingFlightManagerProvider = DoubleCheck.provider(UpcomingFlightManager_Factory.create(persistentEntityManagerProvider));
    // Default flight parameters over seat class and ObjectMapper.
    this.defaultFlightParamProvider = DoubleCheck.provider(DefaultFlightParamProvider_Factory.create(seatClassManagerProvider, provideObjectMapperProvider));
    // Metadata type manager over six providers, including NetworkDao and upcoming flights, which
    // therefore come earlier.
    this.metadataTypeManagerProvider = DoubleCheck.provider(MetadataTypeManager_Factory.create(provideContextProvider, providesNetworkDaoProvider, providesInFlightProvider, upcomingFlightManagerProvider, defaultFlightParamProvider, providesAppConfigurationProvider));
    // Bare metadata factory, captured by the cached wrapper below.
    this.metadataProviderV1Provider = MetadataProviderV1_Factory.create(provideObjectMapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, providesAppConfigurationProvider);
    // Cached MetadataProvider; the media DAO below needs it.
    this.providesMetadataProvider = DoubleCheck.provider(AppModule_ProvidesMetadataProviderFactory.create(builder.appModule, metadataProviderV1Provider));
    // Filter options from configuration.
    this.providesFilterOptionsProvider = DoubleCheck.provider(AppModule_ProvidesFilterOptionsFactory.create(builder.appModule, providesAppConfigurationProvider));
    // FilterManager over the options and parental controls.
    this.filterManagerProvider = DoubleCheck.provider(FilterManager_Factory.create(providesFilterOptionsProvider, parentalControlsManagerProvider));
    // Image metadata from configuration.
    this.provideImageMetadataProvider = DoubleCheck.provider(AppModule_ProvideImageMetadataProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Parsing helper over the image metadata provider.
    this.inflightParsingHelperProvider = DoubleCheck.provider(InflightParsingHelper_Factory.create(provideImageMetadataProvider));
    // Bare MediaDao implementation over metadata, filtering, image helper, context and parsing
    // helper.
    this.mediaDaoImplProvider = MediaDaoImpl_Factory.create(providesMetadataProvider, filterManagerProvider, imageHelperProvider, provideContextProvider, inflightParsingHelperProvider);
    // Cached MediaDao; from here on every MediaDao consumer shares one instance.
    this.providesMediaDaoProvider = DoubleCheck.provider(AppModule_ProvidesMediaDaoFactory.create(builder.appModule, mediaDaoImplProvider));
    // Paired launch manager with no inputs, needed by PairingManager.
    this.pairedLaunchManagerProvider = DoubleCheck.provider(PairedLaunchManager_Factory.create());
    // PlaybackManager over ObjectMapper, MediaDao and persistent entities.
    this.playbackManagerProvider = DoubleCheck.provider(PlaybackManager_Factory.create(provideObjectMapperProvider, providesMediaDaoProvider, persistentEntityManagerProvider));
    // PairingManager captures twelve providers, so it follows all of them; the favorites, playlist
    // and player factories below capture it in turn.
    this.pairingManagerProvider = DoubleCheck.provider(PairingManager_Factory.create(provideContextProvider, providesUserDataStoreProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, providesMediaDaoProvider, providesInFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, providesNetworkDaoProvider));
    // Upcoming flight info over the upcoming flight manager.
    this.upcomingFlightInfoProvider = DoubleCheck.provider(UpcomingFlightInfoProvider_Factory.create(upcomingFlightManagerProvider));
    // Uncached combined current-and-upcoming flight source.
    this.currentAndFutureFlightInfoProvider = CurrentAndFutureFlightInfoProvider_Factory.create(upcomingFlightInfoProvider, currentFlightInfoProvider, providesNetworkDaoProvider);
    // Uncached current-only flight source.
    this.currentOnlyFlightInfoProvider = CurrentOnlyFlightInfoProvider_Factory.create(currentFlightInfoProvider, providesNetworkDaoProvider);
    // AppModule receives configuration and both flight sources to build the single cached
    // FlightInfoProvider.
    this.providesFlightInfoProvider = DoubleCheck.provider(AppModule_ProvidesFlightInfoProviderFactory.create(builder.appModule, providesAppConfigurationProvider, currentAndFutureFlightInfoProvider, currentOnlyFlightInfoProvider));
    // Playback state with no inputs.
    this.audioPlaybackStateManagerProvider = DoubleCheck.provider(AudioPlaybackStateManager_Factory.create());
    // Platform AudioManager over the context.
    this.providesAndroidAudioManagerProvider = DoubleCheck.provider(AppModule_ProvidesAndroidAudioManagerFactory.create(builder.appModule, provideContextProvider));
    // Volume handler over the platform AudioManager, context and Handler.
    this.volumeControlHandlerProvider = DoubleCheck.provider(VolumeControlHandler_Factory.create(providesAndroidAudioManagerProvider, provideContextProvider, providesMainLooperHandlerProvider));
    // Uncached local controller over context, playback state, volume handler and NetworkDao.
    this.localMediaPlayerControllerProvider = LocalMediaPlayerController_Factory.create(provideContextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, providesNetworkDaoProvider);
    // Bare Extv metadata factory over context and InFlight.
    this.extvMetadataProviderV1Provider = ExtvMetadataProviderV1_Factory.create(provideContextProvider, providesInFlightProvider);
    // Cached Extv metadata provider.
    this.providesExtvMetadataProvider = DoubleCheck.provider(AppModule_ProvidesExtvMetadataProviderFactory.create(builder.appModule, extvMetadataProviderV1Provider));
    // Bare paired playback factory; it needs PairingManager and the Extv provider, both assigned
    // above.
    this.pairedPlaybackManagerV1Provider = PairedPlaybackManagerV1_Factory.create(pairingManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, providesExtvMetadataProvider);
    // Cached paired playback manager.
    this.providesPairedPlaybackManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairedPlaybackManagerFactory.create(builder.appModule, pairedPlaybackManagerV1Provider));
    // Connectivity helper. NetworkConnectivityReceiver_Factory.create() is called inline, so the
    // helper's receiver factory is not held in any field.
    this.iFEConnectivityHelperProvider = DoubleCheck.provider(IFEConnectivityHelper_Factory.create(provideContextProvider, providesNetworkDaoProvider, NetworkConnectivityReceiver_Factory.create(), providesAppConfigurationProvider, currentFlightInfoProvider));
    // Uncached remote controller over eight providers, including the connectivity helper just
    // assigned.
    this.remoteMediaPlayerControllerProvider = RemoteMediaPlayerController_Factory.create(pairingManagerProvider, providesPairedPlaybackManagerProvider, providesMediaDaoProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExtvMetadataProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider);
    // AppModule gets configuration and both controller factories to produce the single cached
    // MediaPlayerController.
    this.providesMediaPlayerControllerProvider = DoubleCheck.provider(AppModule_ProvidesMediaPlayerControllerFactory.create(builder.appModule, providesAppConfigurationProvider, localMediaPlayerControllerProvider, remoteMediaPlayerControllerProvider));
    // TypefaceManager from the module.
    this.provideTypefaceManagerProvider = DoubleCheck.provider(AppModule_ProvideTypefaceManagerFactory.create(builder.appModule));
    // Favorites configuration derived from app configuration.
    this.providesFavoriteConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesFavoriteConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Audio playlist item store over the user data store.
    this.provideAudioPlaylistItemStoreProvider = DoubleCheck.provider(AppModule_ProvideAudioPlaylistItemStoreFactory.create(builder.appModule, providesUserDataStoreProvider));
    // Uncached playlist item factory.
    this.playlistItemFactoryProvider = PlaylistItemFactory_Factory.create(providesMediaDaoProvider, providesAppConfigurationProvider, provideContextProvider);
    // Audio playlist DAO over MediaDao, the item store and the item factory.
    this.audioPlaylistDaoProvider = DoubleCheck.provider(AudioPlaylistDao_Factory.create(providesMediaDaoProvider, provideAudioPlaylistItemStoreProvider, playlistItemFactoryProvider));
    // The app's AudioManager over both executors, MediaDao and playback state.
    this.audioManagerProvider = DoubleCheck.provider(AudioManager_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaybackStateManagerProvider));
    // Remote playlist add factory with a GetAudioFavoriteItems factory created inline.
    this.addAudioPlayListRemoteProvider = AddAudioPlayListRemote_Factory.create(provideContextProvider, GetAudioFavoriteItems_Factory.create(), pairingManagerProvider, providesAppConfigurationProvider);
    // Remote playlist removal factory, also with an inline GetAudioFavoriteItems factory.
    this.removeAudioPlaylistRemoteProvider = RemoveAudioPlaylistRemote_Factory.create(GetAudioFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider);
    // AudioPlaylistManager over the seven providers assigned above it.
    this.audioPlaylistManagerProvider = DoubleCheck.provider(AudioPlaylistManager_Factory.create(audioPlaylistDaoProvider, providesBackgroundExecutorProvider, audioManagerProvider, pairingManagerProvider, providesForegroundExecutorProvider, addAudioPlayListRemoteProvider, removeAudioPlaylistRemoteProvider));
    // Favorites store over ObjectMapper, FilterManager and context.
    this.provideFavoritesStoreProvider = DoubleCheck.provider(AppModule_ProvideFavoritesStoreFactory.create(builder.appModule, provideObjectMapperProvider, filterManagerProvider, provideContextProvider));
    // Favorites database over the context.
    this.providesFavoritesDatabaseProvider = DoubleCheck.provider(AppModule_ProvidesFavoritesDatabaseFactory.create(builder.appModule, provideContextProvider));
    // Favorites DAO over the database.
    this.providesFavoritesDaoProvider = DoubleCheck.provider(AppModule_ProvidesFavoritesDaoFactory.create(builder.appModule, providesFavoritesDatabaseProvider));
    // Uncached local add step over the favorites DAO.
    this.addFavoritesLocalProvider = AddFavoritesLocal_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider);
    // Uncached local delete step over the favorites DAO.
    this.deleteFavoritesLocalProvider = DeleteFavoritesLocal_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider);
    // FavoritesManager over eleven providers, which is why it follows the local add and delete
    // factories.
    this.favoritesManagerProvider = DoubleCheck.provider(FavoritesManager_Factory.create(provideContextProvider, pairingManagerProvider, providesFavoriteConfigurationProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaylistManagerProvider, provideFavoritesStoreProvider, providesAppConfigurationProvider, addFavoritesLocalProvider, deleteFavoritesLocalProvider));
    // Audio queue launcher factory over AudioManager.
    this.audioQueueLauncherFactoryProvider = DoubleCheck.provider(AudioQueueLauncherFactory_Factory.create(audioManagerProvider));
    // Video queue launcher over the context, stored in the raw Provider field.
    this.videoQueueLauncherProvider = DoubleCheck.provider(VideoQueueLauncher_Factory.create(provideContextProvider));
    // Control listener over configuration, context and ObjectMapper.
    this.providesMediaPlayerControlListenerProvider = DoubleCheck.provider(AppModule_ProvidesMediaPlayerControlListenerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, provideObjectMapperProvider));
    // QueueLauncher captures the UI executor, both queue launcher providers and the control
    // listener, so it follows all three.
    this.queueLauncherProvider = DoubleCheck.provider(QueueLauncher_Factory.create(providesForegroundExecutorProvider, audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, providesMediaPlayerControlListenerProvider));
    // Uncached audio selector factory over PairingManager.
    this.audioSelectorDelegateFactoryProvider = AudioSelectorDelegateFactory_Factory.create(pairingManagerProvider);
    // BookmarkHelper over the user data store and ObjectMapper.
    this.bookmarkHelperProvider = DoubleCheck.provider(BookmarkHelper_Factory.create(providesUserDataStoreProvider, provideObjectMapperProvider));
    // WidevineProvisionUtil from the module.
    this.provideWidevineProvisionUtilProvider = DoubleCheck.provider(AppModule_ProvideWidevineProvisionUtilFactory.create(builder.appModule));
    // Uncached pairing availability over discovery and NetworkDao.
    this.inFlightPairingAvailabilityProvider = InFlightPairingAvailabilityProvider_Factory.create(serviceDiscoveryInitializerProvider, providesNetworkDaoProvider);
    // Cached PairingAvailabilityProvider.
    this.providesPairingAvailabilityProvider = DoubleCheck.provider(AppModule_ProvidesPairingAvailabilityProviderFactory.create(builder.appModule, inFlightPairingAvailabilityProvider));
    // Uncached MediaLauncherFactory source over nine providers, all assigned above.
    this.mediaLauncherFactoryProvider = MediaLauncherFactory_Factory.create(pairingManagerProvider, queueLauncherProvider, providesAppConfigurationProvider, providesMediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, providesNetworkDaoProvider, bookmarkHelperProvider, provideWidevineProvisionUtilProvider, providesPairingAvailabilityProvider);
    // VideoPlaylistManager over eight providers.
    this.videoPlaylistManagerProvider = DoubleCheck.provider(VideoPlaylistManager_Factory.create(providesUserDataStoreProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesMediaDaoProvider, pairingManagerProvider, providesAppConfigurationProvider, playlistItemFactoryProvider, providesForegroundExecutorProvider));
    // Target screen intent inflator with no inputs.
    this.targetScreenIntentInflatorProvider = DoubleCheck.provider(TargetScreenIntentInflator_Factory.create());
    // Weather image provider from configuration.
    this.providesWeatherImageProvider = DoubleCheck.provider(AppModule_ProvidesWeatherImageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Category image resources from the module.
    this.providesCategoryImageResProvider = DoubleCheck.provider(AppModule_ProvidesCategoryImageResProviderFactory.create(builder.appModule));
    // From here to isFavoriteProvider the favorites factories are assembled bottom-up, each
    // capturing the ones before it; none of them is cached.
    this.shouldFavoriteTvEpisodesProvider = ShouldFavoriteTvEpisodes_Factory.create(providesAppConfigurationProvider);
    // IsPaired over PairingManager.
    this.isPairedProvider = IsPaired_Factory.create(pairingManagerProvider);
    // Remote add step with a GetFavoriteItems factory created inline.
    this.addFavoritesRemoteProvider = AddFavoritesRemote_Factory.create(provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider, providesAppConfigurationProvider);
    // AddFavorites captures IsPaired, both add steps and PairingManager.
    this.addFavoritesProvider = AddFavorites_Factory.create(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
    // Remote single-item add step.
    this.addSingleItemInFavoritesRemoteProvider = AddSingleItemInFavoritesRemote_Factory.create(provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider);
    // AddSingleFavorites over the local add step, the remote single-item step and PairingManager.
    this.addSingleFavoritesProvider = AddSingleFavorites_Factory.create(addFavoritesLocalProvider, addSingleItemInFavoritesRemoteProvider, pairingManagerProvider);
    // AddFavorite on top of the add chain.
    this.addFavoriteProvider = AddFavorite_Factory.create(providesMediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider, addSingleFavoritesProvider, providesAppConfigurationProvider);
    // Remote delete step.
    this.deleteFavoritesRemoteProvider = DeleteFavoritesRemote_Factory.create(GetFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider);
    // RemoveFavorites, the deletion counterpart of AddFavorites.
    this.removeFavoritesProvider = RemoveFavorites_Factory.create(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
    // RemoveFavorite on top of the removal chain.
    this.removeFavoriteProvider = RemoveFavorite_Factory.create(shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider, removeFavoritesProvider);
    // IsFavorite over the favorites DAO, ObjectMapper, ShouldFavoriteTvEpisodes and MediaDao.
    this.isFavoriteProvider = IsFavorite_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider, shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider);
    // Uncached MediaItemPresenter1 source over the three favorites factories just built.
    this.mediaItemPresenter1Provider = MediaItemPresenter1_Factory.create(providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
    // Resources from the module.
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
    // StringResolver over Resources.
    this.stringResolverProvider = DoubleCheck.provider(StringResolver_Factory.create(provideResourcesProvider));
    // The layout inflater factory comes late because it captures 21 providers, including the
    // favorites factories and StringResolver assigned just above.
    this.provideLayoutInflatorFactoryProvider = DoubleCheck.provider(AppModule_ProvideLayoutInflatorFactoryFactory.create(builder.appModule, provideTypefaceManagerProvider, providePicassoProvider, favoritesManagerProvider, providesFavoriteConfigurationProvider, queueLauncherProvider, providesAppConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, targetScreenIntentInflatorProvider, providesWeatherImageProvider, imageHelperProvider, providesCategoryImageResProvider, providesNetworkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider));
    // Language control manager over the context.
    this.languageControlManagerProvider = DoubleCheck.provider(LanguageControlManager_Factory.create(provideContextProvider));
    // Connecting flight source over context and InFlight.
    this.connectingFlightProvider = DoubleCheck.provider(ConnectingFlightProvider_Factory.create(provideContextProvider, providesInFlightProvider));
  }

  /**
   * Second half of the provider setup. It reads fields that initialize assigns, such as
   * configuration, context, InFlight, PairingManager and MediaDao, so it must run after it.
   */
  private void initialize2(Builder builder) {
    // Typeface families from configuration and context.
    this.provideTypefaceFamiliesProvider = DoubleCheck.provider(AppModule_ProvideTypefaceFamiliesFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider));
    // TypefaceLoader over the manager from initialize and the families just assigned.
    this.typefaceLoaderProvider = DoubleCheck.provider(TypefaceLoader_Factory.create(provideTypefaceManagerProvider, provideTypefaceFamiliesProvider));
    // Screen name manager precedes AnalyticsManager, which captures it.
    this.providesScreenNameManagerProvider = DoubleCheck.provider(AppModule_ProvidesScreenNameManagerFactory.create(builder.appModule, providesAppConfigurationProvider));
    // AnalyticsManager over configuration, context, InFlight and the screen name manager.
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManagerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, providesInFlightProvider, providesScreenNameManagerProvider));
    // appModule is stored only here; before this line getView, getView2 and getFeaturedView would
    // pass null to AppModule's proxies.
    this.appModule = builder.appModule;
    // Bare dynamic menu factory over seven providers.
    this.dynamicMenuItemDefinitionProviderV1Provider = DynamicMenuItemDefinitionProviderV1_Factory.create(provideContextProvider, providesMetadataProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, inflightParsingHelperProvider, provideObjectMapperProvider);
    // Menu factory that reads only configuration.
    this.appConfigMenuItemDefinitionProviderV1Provider = AppConfigMenuItemDefinitionProviderV1_Factory.create(providesAppConfigurationProvider);
    // Cached menu provider built from both menu factories and configuration.
    this.providesDynamicMenuProvider = DoubleCheck.provider(AppModule_ProvidesDynamicMenuProviderFactory.create(builder.appModule, providesAppConfigurationProvider, dynamicMenuItemDefinitionProviderV1Provider, appConfigMenuItemDefinitionProviderV1Provider));
    // Launch helper captures the menu provider just assigned.
    this.launchActivityHelperProvider = DoubleCheck.provider(LaunchActivityHelper_Factory.create(providesAppConfigurationProvider, providesDynamicMenuProvider, targetScreenIntentInflatorProvider));
    // TimeFormatter over the context.
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create(provideContextProvider));
    // Bare satellite connectivity factory.
    this.satelliteConnectivityProviderV1Provider = SatelliteConnectivityProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesForegroundExecutorProvider);
    // Cached SatelliteConnectivityProvider.
    this.providesExConnectProvider = DoubleCheck.provider(AppModule_ProvidesExConnectProviderFactory.create(builder.appModule, satelliteConnectivityProviderV1Provider));
    // Flight tracker delegate factory over seven providers, including the connectivity helper from
    // initialize.
    this.provideFlightTrackerDelegateFactoryProvider = DoubleCheck.provider(AppModule_ProvideFlightTrackerDelegateFactoryFactory.create(builder.appModule, timeFormatterProvider, providesExConnectProvider, providesAppConfigurationProvider, providesAnalyticsManagerProvider, providesFlightInfoProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider));
    // Advertising language from configuration.
    this.providesAdLanguageProvider = DoubleCheck.provider(AppModule_ProvidesAdLanguageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // AdvertisingManager over context, InFlight and the ad language provider.
    this.advertisingManagerProvider = DoubleCheck.provider(AdvertisingManager_Factory.create(provideContextProvider, providesInFlightProvider, providesAdLanguageProvider));
    // UserInfoManager over the user data store; the seatback pair state manager and nav drawer
    // inflator capture it below.
    this.userInfoManagerProvider = DoubleCheck.provider(UserInfoManager_Factory.create(providesUserDataStoreProvider));
    // Scroll offset from the module.
    this.providesScrollOffsetProvider = DoubleCheck.provider(AppModule_ProvidesScrollOffsetFactory.create(builder.appModule));
    // Broadcaster over context and ObjectMapper.
    this.mediaPlayerControlIntentBroadcasterProvider = DoubleCheck.provider(MediaPlayerControlIntentBroadcaster_Factory.create(provideContextProvider, provideObjectMapperProvider));
    // Seatback pair state manager over the broadcaster and UserInfoManager.
    this.providesSeatbackPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesSeatbackPairStateManagerFactory.create(builder.appModule, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider));
    // Pair state manager over configuration, PairingManager and the seatback manager.
    this.providesPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairStateManagerFactory.create(builder.appModule, providesAppConfigurationProvider, pairingManagerProvider, providesSeatbackPairStateManagerProvider));
    // WifiManager over the context.
    this.providesWifiManagerProvider = DoubleCheck.provider(AppModule_ProvidesWifiManagerFactory.create(builder.appModule, provideContextProvider));
    // PairingModuleFactory over seven providers.
    this.pairingModuleFactoryProvider = DoubleCheck.provider(PairingModuleFactory_Factory.create(providesAppConfigurationProvider, pairingManagerProvider, providesPairStateManagerProvider, providesWifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, providesFlightInfoProvider, providesNetworkDaoProvider));
    // Nav drawer inflator over UserInfoManager, scroll offset, pairing availability and the
    // pairing module factory.
    this.navDrawerModuleInflatorProvider = DoubleCheck.provider(NavDrawerModuleInflator_Factory.create(userInfoManagerProvider, providesScrollOffsetProvider, providesPairingAvailabilityProvider, pairingModuleFactoryProvider));
    // Cached nav drawer module built from the inflator and configuration.
    this.providesNavDrawerModuleProvider = DoubleCheck.provider(AppModule_ProvidesNavDrawerModuleFactory.create(builder.appModule, navDrawerModuleInflatorProvider, providesAppConfigurationProvider));
    // Mini player state util with no inputs.
    this.miniPlayerStateUtilProvider = DoubleCheck.provider(MiniPlayerStateUtil_Factory.create());
    // Media player provider factory over InFlight.
    this.mediaPlayerProviderFactoryProvider = DoubleCheck.provider(MediaPlayerProviderFactory_Factory.create(providesInFlightProvider));
    // Entry point provider with no inputs.
    this.entryPointProvider = DoubleCheck.provider(EntryPointProvider_Factory.create());
    // Zone name provider from configuration.
    this.providesZoneNameProvider = DoubleCheck.provider(AppModule_ProvidesZoneNameProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Pairing mode manager from configuration.
    this.pairingModeManagerProvider = DoubleCheck.provider(PairingModeManager_Factory.create(providesAppConfigurationProvider));
    // Weather provider over context and InFlight.
    this.weatherProvider = DoubleCheck.provider(WeatherProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    // Weather cities over context, InFlight, both executors and ObjectMapper.
    this.weatherCitiesProvider = DoubleCheck.provider(WeatherCitiesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, provideObjectMapperProvider));
    // Bare airline routes factory over five providers, including city names from initialize.
    this.airlineRoutesProviderV1Provider = AirlineRoutesProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    // Cached AirlineRoutesProvider.
    this.providesAirlineRoutesProvider = DoubleCheck.provider(AppModule_ProvidesAirlineRoutesProviderFactory.create(builder.appModule, airlineRoutesProviderV1Provider));
    // Destination DAO over the context.
    this.provideDestinationDaoProvider = DoubleCheck.provider(AppModule_ProvideDestinationDaoFactory.create(builder.appModule, provideContextProvider));
    // Message DAO over the context.
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(builder.appModule, provideContextProvider));
    // Bare crew service factory over PairingManager and ObjectMapper.
    this.crewServiceProviderV1Provider = CrewServiceProviderV1_Factory.create(pairingManagerProvider, provideObjectMapperProvider);
    // Cached CrewServiceProvider.
    this.providesCrewServiceProvider = DoubleCheck.provider(AppModule_ProvidesCrewServiceProviderFactory.create(builder.appModule, crewServiceProviderV1Provider));
    // Bare catalog factory over five providers.
    this.catalogProviderV1Provider = CatalogProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, provideObjectMapperProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    // Cached CatalogProvider; the shopping bag factory below captures it.
    this.providesCatalogProvider = DoubleCheck.provider(AppModule_ProvidesCatalogProviderFactory.create(builder.appModule, catalogProviderV1Provider));
    // Bare shopping bag factory over the user data store, catalog and background executor.
    this.shoppingBagManagerV1Provider = ShoppingBagManagerV1_Factory.create(providesUserDataStoreProvider, providesCatalogProvider, providesBackgroundExecutorProvider);
    // Cached ShoppingBagManager.
    this.providesShoppingBagManagerProvider = DoubleCheck.provider(AppModule_ProvidesShoppingBagManagerFactory.create(builder.appModule, shoppingBagManagerV1Provider));
    // Bare featured header items factory; it needs AdvertisingManager, assigned earlier in this
    // method.
    this.getFeaturedHeaderItemsProvider = GetFeaturedHeaderItems_Factory.create(providesMediaDaoProvider, providesNetworkDaoProvider, advertisingManagerProvider);
    // The featured module inflator follows weather, weather cities, zone names, advertising and
    // the header items because it captures all 24 of its inputs at this point.
    this.featuredModuleInflatorProvider = DoubleCheck.provider(FeaturedModuleInflator_Factory.create(timeFormatterProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExConnectProvider, providesMediaDaoProvider, providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProvider, providesZoneNameProvider, providesCityNameProvider, providePicassoProvider, provideContextProvider, mediaLauncherFactoryProvider, providesFlightInfoProvider, providesNetworkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, providesUserDataStoreProvider, weatherCitiesProvider, providesWeatherImageProvider));
    // Kids zone configuration over the inflator and configuration.
    this.providesKidsZoneConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesKidsZoneConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    // Program guide over context and InFlight; the EPG channel source below captures it.
    this.programGuideProvider = DoubleCheck.provider(ProgramGuideProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    // Home configuration over the same inflator instance.
    this.providesHomeConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesHomeConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    // Remote control bus with no inputs.
    this.mediaRemoteControlBusProvider = DoubleCheck.provider(MediaRemoteControlBus_Factory.create());
    // Bare EPG channel source.
    this.ePGChannelProvider = EPGChannelProvider_Factory.create(programGuideProvider);
    // Bare Extv channel source.
    this.extvMetadataChannelProvider = ExtvMetadataChannelProvider_Factory.create(providesExtvMetadataProvider);
    // Cached LiveTVChannelProvider built from both channel sources and configuration.
    this.providesChannelProvider = DoubleCheck.provider(AppModule_ProvidesChannelProviderFactory.create(builder.appModule, ePGChannelProvider, extvMetadataChannelProvider, providesAppConfigurationProvider));
    // Default subtitle formatter from the module.
    this.provideMediaSubtitleFormatterProvider = DoubleCheck.provider(AppModule_ProvideMediaSubtitleFormatterFactory.create(builder.appModule));
    // Featured subtitle formatter over context, configuration and filter options.
    this.featuredMediaSubtitleFormatterProvider = DoubleCheck.provider(FeaturedMediaSubtitleFormatter_Factory.create(provideContextProvider, providesAppConfigurationProvider, providesFilterOptionsProvider));
    // News provider over context and InFlight.
    this.newsProvider = DoubleCheck.provider(NewsProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    // Bare pay-per-view factory over both executors and configuration.
    this.payPerViewProviderV1Provider = PayPerViewProviderV1_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider);
    // Cached PayPerViewProvider.
    this.providesPayPerViewProvider = DoubleCheck.provider(AppModule_ProvidesPayPerViewProviderFactory.create(builder.appModule, payPerViewProviderV1Provider));
    // Media factories over the context and the parsing helper.
    this.provideMediaFactoriesProvider = DoubleCheck.provider(AppModule_ProvideMediaFactoriesFactory.create(builder.appModule, provideContextProvider, inflightParsingHelperProvider));
    // Search configuration from app configuration.
    this.providesSearchConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesSearchConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Scheduler over the background executor, read only by getSearchPresenter.
    this.providesBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundSchedulerFactory.create(builder.appModule, providesBackgroundExecutorProvider));
  }

  /**
   * Returns the cached NavigationHelper; repeated calls give the same object.
   */
  @Override
  public NavigationHelper getNavigationHelper() {
    return navigationHelperProvider.get();
  }

  /**
   * Returns the cached Picasso instance.
   */
  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  /**
   * Returns the cached ImageHelper.
   */
  @Override
  public ImageHelper getImageHelper() {
    return imageHelperProvider.get();
  }

  /**
   * Builds a new PedPairingPresenter on every call from the shared PairingManager, flight info and
   * NetworkDao.
   */
  @Override
  public PedPairingPresenter getPedPairingPresenter() {
    return new PedPairingPresenter(
        pairingManagerProvider.get(), 
        providesFlightInfoProvider.get(), 
        providesNetworkDaoProvider.get());
  }

  /**
   * Builds a new collapsed presenter on every call. getMiniPlayerPresenter also calls it, so each
   * mini player delegate factory holds its own.
   */
  @Override
  public CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter() {
    return new CollapsedMiniPlayerPresenter(
        providesMediaPlayerControllerProvider.get(), 
        providesMediaDaoProvider.get(), 
        providesBackgroundExecutorProvider.get(), 
        providesForegroundExecutorProvider.get(), 
        providesExtvMetadataProvider.get(), 
        pairingManagerProvider.get(),
        providesNetworkDaoProvider.get());
  }

  /**
   * Returns the cached controller that AppModule built from the local and remote controller
   * factories.
   */
  @Override
  public MediaPlayerController getMediaPlayerController() {
    return providesMediaPlayerControllerProvider.get();
  }

  /**
   * Returns the cached IFEConnectivityHelper.
   */
  @Override
  public IFEConnectivityHelper getConnectivityHelper() {
    return iFEConnectivityHelperProvider.get();
  }

  /**
   * LanguagePresenter has a no-argument constructor and is created anew on each call;
   * LanguageChangeActivity's injection also builds its own.
   */
  @Override
  public LanguagePresenter getLanguagePresenter() {
    return new LanguagePresenter();
  }

  /**
   * Supplies only the LayoutInflater.Factory, the first layer that every activity helper below
   * repeats.
   */
  @Override
  public void inject(CustomLayoutInflatorActivity activity) {
    injectCustomLayoutInflatorActivity(activity);
  }

  @Override
  public AppConfiguration getAppConfiguration() {
    return providesAppConfigurationProvider.get();
  }

  @Override
  public LanguageControlManager getLanguageControlManager() {
    return languageControlManagerProvider.get();
  }

  @Override
  public ConnectingFlightProvider getConnectingFlightProvider() {
    return connectingFlightProvider.get();
  }

  /**
   * Fills eight ModuleInitializer members, all drawn from cached providers.
   */
  @Override
  public void inject(ModuleInitializer moduleInitializer) {
    injectModuleInitializer(moduleInitializer);
  }

  /**
   * Fills three ModuleLifeCycle members: configuration, AnalyticsManager and context.
   */
  @Override
  public void inject(ModuleLifeCycle moduleLifeCycle) {
    injectModuleLifeCycle(moduleLifeCycle);
  }

  /**
   * SplashActivity skips the LifeCycleHookActivity and BaseActivity layers.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Full layered injection plus filtering, playlist DAO and player members.
   */
  @Override
  public void inject(ParentalControlsActivity activity) {
    injectParentalControlsActivity(activity);
  }

  /**
   * Overload for the FavoritesActivity in view.favorites; the v2 FavoritesActivity has a separate
   * overload further down.
   */
  @Override
  public void inject(FavoritesActivity activity) {
    injectFavoritesActivity(activity);
  }

  /**
   * Expanded player activity; its presenter is a new instance, separate from any mini player
   * delegate factory.
   */
  @Override
  public void inject(ExpandedMiniPlayerActivity expandedMiniPlayerActivity) {
    injectExpandedMiniPlayerActivity(expandedMiniPlayerActivity);
  }

  /**
   * AppInfoActivity is the only target given NavigationHelper and MyAccountPresenter.
   */
  @Override
  public void inject(AppInfoActivity appInfoActivity) {
    injectAppInfoActivity(appInfoActivity);
  }

  /**
   * LoginActivity gets its View from getView2.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * PlaylistActivity gets both audio and video playlist delegate factories.
   */
  @Override
  public void inject(PlaylistActivity playlistActivity) {
    injectPlaylistActivity(playlistActivity);
  }

  /**
   * SeatbackPairActivity also receives the favorites and audio playlist sync steps.
   */
  @Override
  public void inject(SeatbackPairActivity seatbackPairActivity) {
    injectSeatbackPairActivity(seatbackPairActivity);
  }

  @Override
  public void inject(ArticleViewActivity articleViewActivity) {
    injectArticleViewActivity(articleViewActivity);
  }

  /**
   * MapsActivity gets a presenter over an inline MapsManager.
   */
  @Override
  public void inject(MapsActivity mapsActivity) {
    injectMapsActivity(mapsActivity);
  }

  @Override
  public void inject(WeatherActivity weatherActivity) {
    injectWeatherActivity(weatherActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  /**
   * AddFlightActivity gets an AddFlightPresenter over the shared routes and flights.
   */
  @Override
  public void inject(AddFlightActivity addFlightActivity) {
    injectAddFlightActivity(addFlightActivity);
  }

  @Override
  public void inject(DestinationsActivity destinationsActivity) {
    injectDestinationsActivity(destinationsActivity);
  }

  @Override
  public void inject(ClassificationActivity classificationActivity) {
    injectClassificationActivity(classificationActivity);
  }

  /**
   * ConciergeActivity gets the message DAO and a concierge presenter.
   */
  @Override
  public void inject(ConciergeActivity conciergeActivity) {
    injectConciergeActivity(conciergeActivity);
  }

  @Override
  public void inject(ConnectingFlightsActivity connectingFlightsActivity) {
    injectConnectingFlightsActivity(connectingFlightsActivity);
  }

  /**
   * ShoppingActivity gets four shopping objects over the one ShoppingBagManager.
   */
  @Override
  public void inject(ShoppingActivity shoppingActivity) {
    injectShoppingActivity(shoppingActivity);
  }

  @Override
  public void inject(ShoppingDetailActivity shoppingDetailActivity) {
    injectShoppingDetailActivity(shoppingDetailActivity);
  }

  /**
   * KidsZoneActivity gets the kids zone featured configuration.
   */
  @Override
  public void inject(KidsZoneActivity kidsZoneActivity) {
    injectKidsZoneActivity(kidsZoneActivity);
  }

  @Override
  public void inject(AttractionsActivity attractionsActivity) {
    injectAttractionsActivity(attractionsActivity);
  }

  /**
   * EpgActivity gets a new ScrollManager on each injection.
   */
  @Override
  public void inject(EpgActivity epgActivity) {
    injectEpgActivity(epgActivity);
  }

  /**
   * FeaturedActivity gets the home featured configuration and its View from getFeaturedView.
   */
  @Override
  public void inject(FeaturedActivity featuredActivity) {
    injectFeaturedActivity(featuredActivity);
  }

  /**
   * MediaPlayerActivity gets no chrome or mini player factory.
   */
  @Override
  public void inject(MediaPlayerActivity mediaPlayerActivity) {
    injectMediaPlayerActivity(mediaPlayerActivity);
  }

  @Override
  public void inject(LiveTVMediaPlayerActivity liveTVMediaPlayerActivity) {
    injectLiveTVMediaPlayerActivity(liveTVMediaPlayerActivity);
  }

  @Override
  public void inject(NoticeActivity noticeActivity) {
    injectNoticeActivity(noticeActivity);
  }

  @Override
  public void inject(ShoppingBagActivity shoppingBagActivity) {
    injectShoppingBagActivity(shoppingBagActivity);
  }

  /**
   * MediaActivity gets the upcoming flight info source as its flight info provider.
   */
  @Override
  public void inject(MediaActivity mediaActivity) {
    injectMediaActivity(mediaActivity);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  @Override
  public void inject(EntertainmentActivity entertainmentActivity) {
    injectEntertainmentActivity(entertainmentActivity);
  }

  @Override
  public void inject(MediaDetailActivity mediaDetailActivity) {
    injectMediaDetailActivity(mediaDetailActivity);
  }

  @Override
  public void inject(DestinationDetailActivity destinationDetailActivity) {
    injectDestinationDetailActivity(destinationDetailActivity);
  }

  /**
   * SearchActivity gets its own search pipeline from getSearchPresenter.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Fills only the CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity layers.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Fills only the CustomLayoutInflatorActivity and LifeCycleHookActivity layers.
   */
  @Override
  public void inject(LifeCycleHookActivity lifeCycleHookActivity) {
    injectLifeCycleHookActivity(lifeCycleHookActivity);
  }

  @Override
  public void inject(EditMyAccountFragment editMyAccountFragment) {
    injectEditMyAccountFragment(editMyAccountFragment);
  }

  @Override
  public void inject(PlaybackLocationDialogFragment playbackLocationDialogFragment) {
    injectPlaybackLocationDialogFragment(playbackLocationDialogFragment);
  }

  /**
   * Fills only the AnalyticsManager member.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(AodNotificationService aodNotificationService) {
    injectAodNotificationService(aodNotificationService);
  }

  @Override
  public void inject(PairingDialogFragment pairingDialogFragment) {
    injectPairingDialogFragment(pairingDialogFragment);
  }

  @Override
  public void inject(PairingKeypadFragment pairingKeypadFragment) {
    injectPairingKeypadFragment(pairingKeypadFragment);
  }

  @Override
  public void inject(AddFlightByNumberFragment addFlightByNumberFragment) {
    injectAddFlightByNumberFragment(addFlightByNumberFragment);
  }

  @Override
  public void inject(SeatSelectionFragment seatSelectionFragment) {
    injectSeatSelectionFragment(seatSelectionFragment);
  }

  @Override
  public void inject(PaymentFormActivity paymentFormActivity) {
    injectPaymentFormActivity(paymentFormActivity);
  }

  /**
   * Overload for the v2 FavoritesActivity, distinct from the view.favorites one above.
   */
  @Override
  public void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity favoritesActivity) {
    injectFavoritesActivity2(favoritesActivity);
  }

  /**
   * FavoritesListFragment gets the BaseFragment member plus its own presenters.
   */
  @Override
  public void inject(FavoritesListFragment favoritesListFragment) {
    injectFavoritesListFragment(favoritesListFragment);
  }

  @Override
  public void inject(PairingHelpActivity pairingHelpActivity) {
    injectPairingHelpActivity(pairingHelpActivity);
  }

  /**
   * RemoteControlActivity gets a new pairing availability source rather than the cached one.
   */
  @Override
  public void inject(RemoteControlActivity remoteControlActivity) {
    injectRemoteControlActivity(remoteControlActivity);
  }

  @Override
  public void inject(RemoteControlSettingsActivity remoteControlSettingsActivity) {
    injectRemoteControlSettingsActivity(remoteControlSettingsActivity);
  }

  @Override
  public void inject(LanguageChangeActivity languageChangeActivity) {
    injectLanguageChangeActivity(languageChangeActivity);
  }

  /**
   * FlightTrackerView, a view target, gets only language and configuration.
   */
  @Override
  public void inject(FlightTrackerView flightTrackerView) {
    injectFlightTrackerView(flightTrackerView);
  }

  @Override
  public void inject(MediaItemFeaturedView1 mediaItemFeaturedView1) {
    injectMediaItemFeaturedView1(mediaItemFeaturedView1);
  }

  @Override
  public void inject(TabContainer tabContainer) {
    injectTabContainer(tabContainer);
  }

  /**
   * SearchCategoryListActivity gets a separate search pipeline and hand-built favorite add and
   * remove steps.
   */
  @Override
  public void inject(SearchCategoryListActivity searchCategoryListActivity) {
    injectSearchCategoryListActivity(searchCategoryListActivity);
  }

  @CanIgnoreReturnValue
  private CustomLayoutInflatorActivity injectCustomLayoutInflatorActivity(CustomLayoutInflatorActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ModuleInitializer injectModuleInitializer(ModuleInitializer instance) {
    ModuleInitializer_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    ModuleInitializer_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    ModuleInitializer_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    ModuleInitializer_MembersInjector.injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    ModuleInitializer_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ModuleInitializer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    ModuleInitializer_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    ModuleInitializer_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ModuleLifeCycle injectModuleLifeCycle(ModuleLifeCycle instance) {
    ModuleLifeCycle_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    ModuleLifeCycle_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    ModuleLifeCycle_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Sets the inflater factory and ten SplashActivity members, skipping the LifeCycleHookActivity
   * and BaseActivity layers.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    SplashActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    // getView runs per injection, so each SplashActivity gets its own View object.
    SplashActivity_MembersInjector.injectView(instance, getView());
    SplashActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    SplashActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    SplashActivity_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    SplashActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    SplashActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    SplashActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }

  /**
   * Layer order: inflater factory, five LifeCycleHookActivity members, six BaseActivity members,
   * then fifteen of the activity's own. The same cached AppConfiguration is supplied at three
   * layers and the parental controls manager at two.
   */
  @CanIgnoreReturnValue
  private ParentalControlsActivity injectParentalControlsActivity(
      ParentalControlsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // A new DynamicMenuItemDefinitionProviderV1 per activity, unlike the cached menu provider that
    // the chrome factory receives.
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    // getChromeDelegateFactory here and getMiniPlayerDelegateFactory a few lines down each build a
    // separate mini player presenter tree, so this activity ends up holding two.
    ParentalControlsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectFilterManager(instance, filterManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioManager(instance, audioManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectOptions(instance, providesFilterOptionsProvider.get());
    ParentalControlsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerController(instance, providesMediaPlayerControllerProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    ParentalControlsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioPlaylistDao(instance, audioPlaylistDaoProvider.get());
    return instance;
  }

  /**
   * After the eleven-member inherited layers, adds seventeen of its own; AnalyticsManager and
   * AppConfiguration are supplied again at this layer with the same cached instances.
   */
  @CanIgnoreReturnValue
  private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    FavoritesActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    FavoritesActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    FavoritesActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    FavoritesActivity_MembersInjector.injectFavoritesManager(instance, favoritesManagerProvider.get());
    FavoritesActivity_MembersInjector.injectFavoritesConfiguration(instance, providesFavoriteConfigurationProvider.get());
    FavoritesActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());
    FavoritesActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    FavoritesActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    FavoritesActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    FavoritesActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    FavoritesActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    FavoritesActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  /**
   * Adds four members of its own. The presenter comes from getExpandedMiniPlayerPresenter, and the
   * controller injected next is the same cached one that presenter holds.
   */
  @CanIgnoreReturnValue
  private ExpandedMiniPlayerActivity injectExpandedMiniPlayerActivity(
      ExpandedMiniPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    ExpandedMiniPlayerActivity_MembersInjector.injectAudioSelectorDelegateFactory(instance, getAudioSelectorDelegateFactory());
    ExpandedMiniPlayerActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    ExpandedMiniPlayerActivity_MembersInjector.injectPresenter(instance, getExpandedMiniPlayerPresenter());
    ExpandedMiniPlayerActivity_MembersInjector.injectMediaPlayerController(instance, providesMediaPlayerControllerProvider.get());
    return instance;
  }

  /**
   * Adds fifteen members of its own, including a second LanguageControlManager injection with the
   * same cached instance given to the BaseActivity layer.
   */
  @CanIgnoreReturnValue
  private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    AppInfoActivity_MembersInjector.injectNavHelper(instance, navigationHelperProvider.get());
    AppInfoActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    AppInfoActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    AppInfoActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    AppInfoActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AppInfoActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    AppInfoActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    AppInfoActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AppInfoActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    AppInfoActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    AppInfoActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    AppInfoActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    AppInfoActivity_MembersInjector.injectMyAccountPresenter(instance, getMyAccountPresenter());
    AppInfoActivity_MembersInjector.injectUserInfoManager(instance, userInfoManagerProvider.get());
    AppInfoActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own; no chrome or mini player factory is built for this activity.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    LoginActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    LoginActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    LoginActivity_MembersInjector.injectView(instance, getView2());
    LoginActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LoginActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    LoginActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    LoginActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  /**
   * Adds nine members of its own. getAudioPlaylistDelegateFactory alone builds a playlist
   * presenter, a sync step, a media launcher factory and a pairing availability source.
   */
  @CanIgnoreReturnValue
  private PlaylistActivity injectPlaylistActivity(PlaylistActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    PlaylistActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    PlaylistActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    PlaylistActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    PlaylistActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    PlaylistActivity_MembersInjector.injectAudioPlaylistDelegateFactory(instance, getAudioPlaylistDelegateFactory());
    PlaylistActivity_MembersInjector.injectVideoPlaylistDelegateFactory(instance, getVideoPlaylistDelegateFactory());
    PlaylistActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    PlaylistActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    PlaylistActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds fourteen members of its own, four of them sync objects built fresh per injection:
   * ShouldSyncFavorites, SyncFavorites, SyncAudioPlaylist and ShouldSyncAudioPlaylist.
   */
  @CanIgnoreReturnValue
  private SeatbackPairActivity injectSeatbackPairActivity(SeatbackPairActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    SeatbackPairActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    SeatbackPairActivity_MembersInjector.injectPairingModeManager(instance, pairingModeManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    SeatbackPairActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    SeatbackPairActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // ShouldSyncFavorites and SyncFavorites each construct their own GetAllFavorites over the
    // shared favorites DAO.
    SeatbackPairActivity_MembersInjector.injectShouldSyncFavorites(instance, getShouldSyncFavorites());
    SeatbackPairActivity_MembersInjector.injectSyncFavorites(instance, getSyncFavorites());
    SeatbackPairActivity_MembersInjector.injectSyncAudioPlaylist(instance, getSyncAudioPlaylist());
    SeatbackPairActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    SeatbackPairActivity_MembersInjector.injectShouldSyncAudioPlaylist(instance, getShouldSyncAudioPlaylist());
    return instance;
  }

  /**
   * Adds eight members of its own; the language manager and configuration repeat the cached
   * instances from the inherited layers.
   */
  @CanIgnoreReturnValue
  private ArticleViewActivity injectArticleViewActivity(ArticleViewActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    ArticleViewActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ArticleViewActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ArticleViewActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ArticleViewActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ArticleViewActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    ArticleViewActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ArticleViewActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    ArticleViewActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds nine members of its own, including a MapsPresenter whose MapsManager is built inline.
   */
  @CanIgnoreReturnValue
  private MapsActivity injectMapsActivity(MapsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    MapsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MapsActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    MapsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MapsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MapsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MapsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    MapsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MapsActivity_MembersInjector.injectPresenter(instance, getMapsPresenter());
    MapsActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own; no mini player factory is built for this activity, and the
   * weather presenter shares the cached weather image provider.
   */
  @CanIgnoreReturnValue
  private WeatherActivity injectWeatherActivity(WeatherActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    WeatherActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    WeatherActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    WeatherActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    WeatherActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    WeatherActivity_MembersInjector.injectPresenter(instance, getWeatherPresenter());
    WeatherActivity_MembersInjector.injectWeatherImageProvider(instance, providesWeatherImageProvider.get());
    WeatherActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own, all delegate factories built fresh except StringResolver and
   * the zone name provider.
   */
  @CanIgnoreReturnValue
  private WebActivity injectWebActivity(WebActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    WebActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    WebActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    WebActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    WebActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    WebActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    WebActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    WebActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own, including an AddFlightPresenter over the shared routes,
   * upcoming flights and city names.
   */
  @CanIgnoreReturnValue
  private AddFlightActivity injectAddFlightActivity(AddFlightActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    AddFlightActivity_MembersInjector.injectAnnounementDelegateFactory(instance, getAnnouncementDelegateFactory());
    AddFlightActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AddFlightActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AddFlightActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    AddFlightActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    AddFlightActivity_MembersInjector.injectPresenter(instance, getAddFlightPresenter());
    AddFlightActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    return instance;
  }

  /**
   * Adds six members of its own, led by the cached destination DAO.
   */
  @CanIgnoreReturnValue
  private DestinationsActivity injectDestinationsActivity(DestinationsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance,
        provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    DestinationsActivity_MembersInjector.injectDestinationDao(instance, provideDestinationDaoProvider.get());
    DestinationsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    DestinationsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    DestinationsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    DestinationsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    DestinationsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds five delegate factories of its own, each built fresh.
   */
  @CanIgnoreReturnValue
  private ClassificationActivity injectClassificationActivity(
      ClassificationActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    ClassificationActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ClassificationActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ClassificationActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ClassificationActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ClassificationActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds ten members of its own; pairing availability here is the cached provider, unlike
   * RemoteControlActivity's fresh one.
   */
  @CanIgnoreReturnValue
  private ConciergeActivity injectConciergeActivity(ConciergeActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    ConciergeActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
    ConciergeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ConciergeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ConciergeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ConciergeActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ConciergeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ConciergeActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());
    ConciergeActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    ConciergeActivity_MembersInjector.injectPairingAvailabilityProvider(instance, providesPairingAvailabilityProvider.get());
    ConciergeActivity_MembersInjector.injectPresenter(instance, getConciergePresenter());
    return instance;
  }

  /**
   * Adds six members of its own; the presenter and the activity receive the same cached
   * connecting-flight source.
   */
  @CanIgnoreReturnValue
  private ConnectingFlightsActivity injectConnectingFlightsActivity(
      ConnectingFlightsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    ConnectingFlightsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ConnectingFlightsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ConnectingFlightsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ConnectingFlightsActivity_MembersInjector.injectPresenter(instance, getConnectingFlightPresenter());
    ConnectingFlightsActivity_MembersInjector.injectConnectingFlightProvider(instance, connectingFlightProvider.get());
    ConnectingFlightsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds ten members of its own; the menu delegate, presenter, item presenter and featured item
   * presenter all hold the one ShoppingBagManager.
   */
  @CanIgnoreReturnValue
  private ShoppingActivity injectShoppingActivity(ShoppingActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    ShoppingActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ShoppingActivity_MembersInjector.injectShoppingBagMenuDelegateFactory(instance, getShoppingBagMenuDelegateFactory());
    ShoppingActivity_MembersInjector.injectPresenter(instance, getShoppingPresenter());
    ShoppingActivity_MembersInjector.injectItemPresenter(instance, getCatalogItemPresenter());
    ShoppingActivity_MembersInjector.injectFeaturedItemPresenter(instance, getCatalogFeaturedItemPresenter());
    ShoppingActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ShoppingActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds eight members of its own, with the menu delegate and detail presenter over the shared
   * ShoppingBagManager.
   */
  @CanIgnoreReturnValue
  private ShoppingDetailActivity injectShoppingDetailActivity(
      ShoppingDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    ShoppingDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectShoppingBagMenuDelegateFactory(instance, getShoppingBagMenuDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectPresenter(instance, getShoppingDetailPresenter());
    ShoppingDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ShoppingDetailActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds eleven members of its own, including the kids zone featured configuration, flight info
   * and the shared connecting-flight source.
   */
  @CanIgnoreReturnValue
  private KidsZoneActivity injectKidsZoneActivity(KidsZoneActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, this.typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, this.stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, this.languageControlManagerProvider.get());
    KidsZoneActivity_MembersInjector.injectKidsZoneConfiguration(instance, this.providesKidsZoneConfigurationProvider.get());
    KidsZoneActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    KidsZoneActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    KidsZoneActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    KidsZoneActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    KidsZoneActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    KidsZoneActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    KidsZoneActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    KidsZoneActivity_MembersInjector.injectFlightInfoProvider(instance, this.providesFlightInfoProvider.get());
    KidsZoneActivity_MembersInjector.injectIfeConnectivityHelper(instance, this.iFEConnectivityHelperProvider.get());
    KidsZoneActivity_MembersInjector.injectConnectingFlightProvider(instance, connectingFlightProvider.get());
    return instance;
  }

  /**
   * Adds five delegate factories of its own, each built fresh.
   */
  @CanIgnoreReturnValue
  private AttractionsActivity injectAttractionsActivity(AttractionsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    AttractionsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AttractionsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    AttractionsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    AttractionsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AttractionsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds eight members of its own; the ScrollManager is constructed inline and no mini player
   * factory is built.
   */
  @CanIgnoreReturnValue
  private EpgActivity injectEpgActivity(EpgActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    EpgActivity_MembersInjector.injectPresenter(instance, getEPGPresenter());
    EpgActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    EpgActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EpgActivity_MembersInjector.injectScrollManager(instance, new ScrollManager());
    EpgActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EpgActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    EpgActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    EpgActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Adds twelve members of its own: the home featured configuration, the View from
   * getFeaturedView, and flight, connectivity and zone sources.
   */
  @CanIgnoreReturnValue
  private FeaturedActivity injectFeaturedActivity(FeaturedActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    FeaturedActivity_MembersInjector.injectFeaturedConfiguration(instance, providesHomeConfigurationProvider.get());
    FeaturedActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    FeaturedActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    FeaturedActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    FeaturedActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    FeaturedActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    FeaturedActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    FeaturedActivity_MembersInjector.injectView(instance, getFeaturedView());
    FeaturedActivity_MembersInjector.injectFlightInfoProvider(instance, providesFlightInfoProvider.get());
    FeaturedActivity_MembersInjector.injectIfeConnectivityHelper(instance, iFEConnectivityHelperProvider.get());
    FeaturedActivity_MembersInjector.injectConnectingFlightProvider(instance, connectingFlightProvider.get());
    FeaturedActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    return instance;
  }

  /**
   * Adds eighteen members of its own and no chrome or mini player factory. The main-looper Handler
   * is supplied here and in the LifeCycleHookActivity layer, both times the same cached instance.
   */
  @CanIgnoreReturnValue
  private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance, provideFlightTrackerDelegateFactoryProvider.get());
    MediaPlayerActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    MediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaPlayerActivity_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectServicesProvider(instance, servicesProvider.get());
    MediaPlayerActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    MediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaPlayerActivity_MembersInjector.injectAudioSelectorDelegateFactory(instance, getAudioSelectorDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectVideoPlaylistManager(instance, videoPlaylistManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaRemoteControlBus(instance, mediaRemoteControlBusProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaPlayerControlListener(instance, providesMediaPlayerControlListenerProvider.get());
    MediaPlayerActivity_MembersInjector.injectVolumeControlHandler(instance, volumeControlHandlerProvider.get());
    MediaPlayerActivity_MembersInjector.injectAndroidAudioManager(instance, providesAndroidAudioManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectBookmarkHelper(instance, bookmarkHelperProvider.get());
    return instance;
  }

  /**
   * Adds nine members of its own, including the cached LiveTVChannelProvider and flight tracker
   * factory.
   */
  @CanIgnoreReturnValue
  private LiveTVMediaPlayerActivity injectLiveTVMediaPlayerActivity(
      LiveTVMediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance, provideFlightTrackerDelegateFactoryProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectLiveTVChannelProvider(instance, providesChannelProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own; configuration and StringResolver repeat the cached instances.
   */
  @CanIgnoreReturnValue
  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    NoticeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NoticeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NoticeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NoticeActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NoticeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    NoticeActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    NoticeActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

  /**
   * Adds eight members of its own; presenter, item presenter and header presenter share the
   * ShoppingBagManager.
   */
  @CanIgnoreReturnValue
  private ShoppingBagActivity injectShoppingBagActivity(ShoppingBagActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    ShoppingBagActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectPresenter(instance, getShoppingBagPresenter());
    ShoppingBagActivity_MembersInjector.injectItemPresenter(instance, getShoppingBagItemPresenter());
    ShoppingBagActivity_MembersInjector.injectHeaderPresenter(instance, getShoppingBagHeaderPresenter());
    ShoppingBagActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds seventeen members of its own, three of them delegate factories for categories and live
   * TV.
   */
  @CanIgnoreReturnValue
  private MediaActivity injectMediaActivity(MediaActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    MediaActivity_MembersInjector.injectExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    MediaActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoryDelegateFactory(instance, getMediaCategoryDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoriesDelegateFactory(instance, getMediaCategoriesDelegateFactory());
    MediaActivity_MembersInjector.injectLiveTVDelegateFactory(instance, getLiveTVDelegateFactory());
    MediaActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    MediaActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MediaActivity_MembersInjector.injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    // Fed from upcomingFlightInfoProvider, not the providesFlightInfoProvider that
    // FeaturedActivity and KidsZoneActivity receive.
    MediaActivity_MembersInjector.injectFlightInfoProvider(instance, upcomingFlightInfoProvider.get());
    MediaActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    MediaActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds nine members of its own, including a news presenter over the shared OkHttpClient.
   */
  @CanIgnoreReturnValue
  private NewsActivity injectNewsActivity(NewsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    NewsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NewsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NewsActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
    NewsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NewsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NewsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    NewsActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    NewsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    NewsActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Adds seven members of its own, including the entertainment categories delegate factory.
   */
  @CanIgnoreReturnValue
  private EntertainmentActivity injectEntertainmentActivity(EntertainmentActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    EntertainmentActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    EntertainmentActivity_MembersInjector.injectCategoriesDelegateFactory(instance, getEntertainmentCategoriesDelegateFactory());
    EntertainmentActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    EntertainmentActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EntertainmentActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EntertainmentActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    EntertainmentActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds fourteen members of its own; the media launcher factory comes from
   * getMediaLauncherFactory and the detail presenter factory builds its own CanFavorite.
   */
  @CanIgnoreReturnValue
  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    MediaDetailActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    MediaDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaLauncherFactory(instance, getMediaLauncherFactory());
    MediaDetailActivity_MembersInjector.injectFilterOptions(instance, providesFilterOptionsProvider.get());
    MediaDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    MediaDetailActivity_MembersInjector.injectMediaDetailPresenterFactory(instance, getMediaDetailPresenterFactory());
    MediaDetailActivity_MembersInjector.injectMusicItemPresenter(instance, getMusicItemPresenter());
    MediaDetailActivity_MembersInjector.injectTvEpisodeItemPresenter(instance, getTVEpisodeItemPresenter());
    MediaDetailActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaDetailActivity_MembersInjector.injectIncludedTitlesPresenter(instance, getIncludedTitlesPresenter());
    return instance;
  }

  /**
   * Adds five delegate factories of its own, each built fresh.
   */
  @CanIgnoreReturnValue
  private DestinationDetailActivity injectDestinationDetailActivity(
      DestinationDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    DestinationDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Adds seven members of its own; the presenter carries a separate search pipeline and no mini
   * player factory is built.
   */
  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());
    SearchActivity_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    SearchActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    SearchActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    SearchActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    SearchActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Fills only the three inherited layers, twelve members in all.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    return instance;
  }

  /**
   * Fills the inflater factory and the five LifeCycleHookActivity members only.
   */
  @CanIgnoreReturnValue
  private LifeCycleHookActivity injectLifeCycleHookActivity(LifeCycleHookActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    return instance;
  }

  /**
   * Sets three members and no BaseFragment layer.
   */
  @CanIgnoreReturnValue
  private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
    EditMyAccountFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    EditMyAccountFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    EditMyAccountFragment_MembersInjector.injectUserInfoManager(
        instance, userInfoManagerProvider.get());
    return instance;
  }

  /**
   * Sets configuration and the shared media player provider factory only.
   */
  @CanIgnoreReturnValue
  private PlaybackLocationDialogFragment injectPlaybackLocationDialogFragment(
      PlaybackLocationDialogFragment instance) {
    PlaybackLocationDialogFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PlaybackLocationDialogFragment_MembersInjector.injectMediaPlayerProviderFactory(
        instance, mediaPlayerProviderFactoryProvider.get());
    return instance;
  }

  /**
   * The only BaseFragment member is the cached AnalyticsManager.
   */
  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Sets six members, all cached, including Picasso and ImageHelper for notification artwork.
   */
  @CanIgnoreReturnValue
  private AodNotificationService injectAodNotificationService(AodNotificationService instance) {
    AodNotificationService_MembersInjector.injectAudioStatePlaybackManager(
        instance, audioPlaybackStateManagerProvider.get());
    AodNotificationService_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    AodNotificationService_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectUiExecutor(
        instance, providesForegroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectMediaDao(
        instance, providesMediaDaoProvider.get());
    AodNotificationService_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    return instance;
  }

  /**
   * Only the shared PairingManager is supplied.
   */
  @CanIgnoreReturnValue
  private PairingDialogFragment injectPairingDialogFragment(PairingDialogFragment instance) {
    PairingDialogFragment_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment layer first, then two members of its own; the AnalyticsManager is supplied twice,
   * both times the same cached instance.
   */
  @CanIgnoreReturnValue
  private PairingKeypadFragment injectPairingKeypadFragment(PairingKeypadFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingKeypadFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PairingKeypadFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Only the BaseFragment layer applies.
   */
  @CanIgnoreReturnValue
  private AddFlightByNumberFragment injectAddFlightByNumberFragment(AddFlightByNumberFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment layer plus configuration.
   */
  @CanIgnoreReturnValue
  private SeatSelectionFragment injectSeatSelectionFragment(SeatSelectionFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    SeatSelectionFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Adds six members of its own, including InFlight and a payment presenter over the shared
   * pay-per-view provider.
   */
  @CanIgnoreReturnValue
  private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    PaymentFormActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PaymentFormActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    PaymentFormActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PaymentFormActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PaymentFormActivity_MembersInjector.injectInFlight(
        instance, providesInFlightProvider.get());
    PaymentFormActivity_MembersInjector.injectPresenter(
        instance, getPaymentFormPresenter());
    return instance;
  }

  /**
   * Adds fourteen members of its own; flight info comes from the upcoming source, pairing
   * availability from the cached provider, and the presenter from getFavoritesPresenter.
   */
  @CanIgnoreReturnValue
  private aero.panasonic.companion.view.favorites.v2.FavoritesActivity injectFavoritesActivity2(
      aero.panasonic.companion.view.favorites.v2.FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(
        instance, getParentalIndicatorDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectZoneNameProvider(
        instance, providesZoneNameProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectUpcomingFlightInfoProvider(
        instance, upcomingFlightInfoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPairingAvailabilityProvider(
        instance, providesPairingAvailabilityProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPresenter(
        instance, getFavoritesPresenter());
    return instance;
  }

  /**
   * BaseFragment layer, then seven members of its own; the item presenter and media launcher
   * factory are built by hand rather than taken from provider fields.
   */
  @CanIgnoreReturnValue
  private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    FavoritesListFragment_MembersInjector.injectPresenter(
        instance, getFavoritesListPresenter());
    FavoritesListFragment_MembersInjector.injectItemPresenter(
        instance, getMediaItemPresenter1());
    FavoritesListFragment_MembersInjector.injectMediaLauncherFactory(
        instance, getMediaLauncherFactory());
    FavoritesListFragment_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    FavoritesListFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    FavoritesListFragment_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    FavoritesListFragment_MembersInjector.injectFilterManager(
        instance, filterManagerProvider.get());
    return instance;
  }

    @Override
    public void inject(final FavoriteSyncDialogFragment target) {
    }

    /**
     * Adds six members of its own after the inherited layers.
     */
    @CanIgnoreReturnValue
    private PairingHelpActivity injectPairingHelpActivity(PairingHelpActivity instance) {
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        PairingHelpActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        PairingHelpActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        PairingHelpActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        PairingHelpActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        PairingHelpActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());

        PairingHelpActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        return instance;
    }

    /**
     * Adds nine members of its own; pairing availability comes from
     * getInFlightPairingAvailabilityProvider, a new object each time.
     */
    @CanIgnoreReturnValue
    private RemoteControlActivity injectRemoteControlActivity(RemoteControlActivity instance) {
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        RemoteControlActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        RemoteControlActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        RemoteControlActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        RemoteControlActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        RemoteControlActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        RemoteControlActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        RemoteControlActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());

        RemoteControlActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        RemoteControlActivity_MembersInjector.injectPairingAvailabilityProvider(instance, getInFlightPairingAvailabilityProvider());

        return instance;
    }

    /**
     * Adds six members of its own, with the shared PairingManager.
     */
    @CanIgnoreReturnValue
    private RemoteControlSettingsActivity injectRemoteControlSettingsActivity(RemoteControlSettingsActivity instance) {
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        RemoteControlSettingsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());

        RemoteControlSettingsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        return instance;
    }

    /**
     * Adds seven members of its own; its LanguagePresenter is constructed inline.
     */
    @CanIgnoreReturnValue
    private LanguageChangeActivity injectLanguageChangeActivity(LanguageChangeActivity instance) {
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        LanguageChangeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        LanguageChangeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        LanguageChangeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        LanguageChangeActivity_MembersInjector.injectPresenter(instance, new LanguagePresenter());

        LanguageChangeActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LanguageChangeActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        LanguageChangeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        return instance;
    }

    /**
     * Only language control and configuration are supplied.
     */
    @CanIgnoreReturnValue
    private FlightTrackerView injectFlightTrackerView(FlightTrackerView instance) {
        FlightTrackerView_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        FlightTrackerView_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        return instance;
    }

    /**
     * Only the LanguageControlManager is supplied.
     */
    @CanIgnoreReturnValue
    private MediaItemFeaturedView1 injectMediaItemFeaturedView1(MediaItemFeaturedView1 instance) {
        MediaItemFeaturedView1_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        return instance;
    }

    /**
     * Configuration and language control only.
     */
    @CanIgnoreReturnValue
    private TabContainer injectTabContainer(TabContainer instance) {
        TabContainer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        TabContainer_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        return instance;
    }

    /**
     * Adds ten members of its own. It builds its own search pipeline, and AddFavorite and
     * RemoveFavorite come from the get helpers, so each injection creates full favorites chains.
     */
    @CanIgnoreReturnValue
    private SearchCategoryListActivity injectSearchCategoryListActivity(SearchCategoryListActivity instance) {
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        SearchCategoryListActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());

        SearchCategoryListActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());

        SearchCategoryListActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());

        SearchCategoryListActivity_MembersInjector.injectAddFavorite(instance, getAddFavorite());

        SearchCategoryListActivity_MembersInjector.injectRemoveFavorite(instance, getRemoveFavorite());

        return instance;
    }

    /**
     * Collects the one required module; build turns it into a fully wired component.
     */
    public static final class Builder {
        /**
         * Stays null until appModule is called; build rejects that state.
         */
        private AppModule appModule;

        /**
         * Private, so Builders come only from DaggerModuleComponent.builder().
         */
        private Builder() {
        }

        /**
         * Throws IllegalStateException whose message is AppModule's canonical class name followed
         * by " must be set" when no module was given; otherwise the constructor wires every
         * provider before returning.
         */
        public ModuleComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            return new DaggerModuleComponent(this);
        }

        /**
         * Set the {@link AppModule AppModule}
         *
         * @param module module, may not be {@code null}
         */
        public Builder appModule(final AppModule module) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than later in build.
            this.appModule = Preconditions.checkNotNull(module);
            // Returning this lets builder().appModule(module).build() be written as one
            // expression.
            return this;
        }
    }
}
