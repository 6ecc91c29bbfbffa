package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.AppModule;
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
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.favorites.v2.FavoritesDao;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.ServerAvailableProvider;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import aero.panasonic.companion.model.network.TailNumberValidator;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playlist.AddAudioPlayListRemote;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.GetAudioFavoriteItems;
import aero.panasonic.companion.model.playlist.GetLocalAndRemoteAudioPlaylist;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistDelegateFactory;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistItemPresenter;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistPresenter;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.QueueLauncher;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Component that assembles the app's object graph behind ModuleComponent. Long-lived collaborators
 * come from the Provider fields below. Every private get* method builds a new object on each call,
 * so two callers never share an instance unless it comes from a provider.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Read by getView and getView2, which pass it to the AppModule view factories. It must be
   * assigned before either method runs.
   */
  private AppModule appModule;
  
  /**
   * Every provider field starts as null. A get* method that reaches a still-null field throws
   * NullPointerException, so all of them must be assigned before any graph is built.
   */
  private Provider<Context> provideContextProvider;
  
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  
  private Provider<TimeFormatter> timeFormatterProvider;
  
  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;
  
  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;
  
  private Provider<ServicesProvider> servicesProvider;
  
  private Provider<PairingManager> pairingManagerProvider;
  
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;
  
  private Provider<NetworkDao> providesNetworkDaoProvider;
  
  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;
  
  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;
  
  private Provider<BookmarkHelper> bookmarkHelperProvider;
  
  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;
  
  private Provider<QueueLauncher> queueLauncherProvider;
  
  private Provider videoQueueLauncherProvider;
  
  private Provider<ParentalControlsManager> parentalControlsManagerProvider;
  
  private Provider<TargetScreenIntentInflator> targetScreenIntentInflatorProvider;
  
  private Provider<UserInfoManager> userInfoManagerProvider;
  
  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;
  
  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;
  
  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;
  
  private Provider<FlightInfoProvider> providesFlightInfoProvider;
  
  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;
  
  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;
  
  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;
  
  private Provider<AdvertisingManager> advertisingManagerProvider;
  
  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;
  
  private Provider<EntryPointProvider> entryPointProvider;
  
  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;
  
  private Provider<AudioManager> audioManagerProvider;
  
  private Provider<VideoPlaylistManager> videoPlaylistManagerProvider;
  
  private Provider<MetadataProvider> providesMetadataProvider;
  
  private Provider<Executor> providesBackgroundExecutorProvider;
  
  private Provider<UiExecutor> providesForegroundExecutorProvider;
  
  private Provider<InflightParsingHelper> inflightParsingHelperProvider;
  
  private Provider<ObjectMapper> provideObjectMapperProvider;
  
  private Provider<FavoritesDao> providesFavoritesDaoProvider;
  
  private Provider<MediaDao> providesMediaDaoProvider;
  
  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;
  
  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;
  
  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;
  
  private Provider<WeatherProvider> weatherProvider;
  
  private Provider<WeatherCitiesProvider> weatherCitiesProvider;
  
  private Provider<ServerAvailableProvider> serverAvailableProvider;
  
  private Provider<TailNumberValidator> providesTailNumberValidatorProvider;
  
  private Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;
  
  private Provider<UserDataStore> providesUserDataStoreProvider;
  
  private Provider<InFlight> providesInFlightProvider;
  
  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;
  
  private Provider<PairedPlaybackManager> providesPairedPlaybackManagerProvider;
  
  private Provider<TypefaceLoader> typefaceLoaderProvider;
  
  private Provider<VolumeControlHandler> volumeControlHandlerProvider;
  
  /**
   * Private so that instances come only from builder(). The two initialize passes must both finish
   * before the object is used, because every get* method reads provider fields.
   */
  private DaggerModuleComponent(Builder builder) {  
    // Provider fields are assigned in two calls, in this order. Moving a get* call ahead of them
    // would read unassigned fields.
    initialize(builder);
    initialize2(builder);
  }
  
  /**
   * Single entry point for building the component. Each call returns a separate Builder.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Delegates to the AppModule splash factory with this component's module and the current
   * AppConfiguration.
   */
  private SplashActivity.View getView() {  
    return AppModule_ProvideSplashViewFactory.proxyProvideSplashView(appModule, providesAppConfigurationProvider.get());
  }
  
  /**
   * A new menu provider is built per call, but its collaborators, including both executors and the
   * ObjectMapper, come from providers.
   */
  private DynamicMenuItemDefinitionProviderV1 getDynamicMenuItemDefinitionProviderV1() {  
    return new DynamicMenuItemDefinitionProviderV1(provideContextProvider.get(), providesMetadataProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), providesAppConfigurationProvider.get(), inflightParsingHelperProvider.get(), provideObjectMapperProvider.get());
  }
  
  /**
   * A new instance per call, and each favorites use case below builds its own. For example, one
   * getExpandedMiniPlayerPresenter call creates three of these: one each through getIsFavorite,
   * getAddFavorite and getRemoveFavorite.
   */
  private ShouldFavoriteTvEpisodes getShouldFavoriteTvEpisodes() {  
    return new ShouldFavoriteTvEpisodes(providesAppConfigurationProvider.get());
  }
  
  /**
   * Shares the favorites DAO, media DAO and ObjectMapper providers with the add and delete paths,
   * so reads and writes go through the same sources that the providers return.
   */
  private IsFavorite getIsFavorite() {  
    return new IsFavorite(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get(), getShouldFavoriteTvEpisodes(), providesMediaDaoProvider.get());
  }
  
  private IsPaired getIsPaired() {  
    return new IsPaired(pairingManagerProvider.get());
  }
  
  /**
   * Called from both getAddFavorites and getAddSingleFavorites. One getAddFavorite call therefore
   * holds two separate AddFavoritesLocal objects over the same DAO provider.
   */
  private AddFavoritesLocal getAddFavoritesLocal() {  
    return new AddFavoritesLocal(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get());
  }
  
  private AddFavoritesRemote getAddFavoritesRemote() {  
    // GetFavoriteItems is created directly rather than through a provider. The add, single-add and
    // delete remote paths each get their own copy.
    return new AddFavoritesRemote(provideContextProvider.get(), new GetFavoriteItems(), pairingManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  /**
   * Receives the pairing check, the local writer and the remote writer together with the
   * PairingManager, so that it can choose the local or remote path by pairing state.
   */
  private AddFavorites getAddFavorites() {  
    return new AddFavorites(getIsPaired(), getAddFavoritesLocal(), getAddFavoritesRemote(), pairingManagerProvider.get());
  }
  
  private AddSingleItemInFavoritesRemote getAddSingleItemInFavoritesRemote() {  
    return new AddSingleItemInFavoritesRemote(provideContextProvider.get(), new GetFavoriteItems(), pairingManagerProvider.get());
  }
  
  /**
   * Pairs the local writer with the single-item remote writer rather than the bulk one used by
   * getAddFavorites.
   */
  private AddSingleFavorites getAddSingleFavorites() {  
    return new AddSingleFavorites(getAddFavoritesLocal(), getAddSingleItemInFavoritesRemote(), pairingManagerProvider.get());
  }
  
  /**
   * Composes both the bulk and the single-item add paths. Building one AddFavorite therefore
   * builds the full add subtree twice over the same DAO and pairing providers.
   */
  private AddFavorite getAddFavorite() {  
    return new AddFavorite(providesMediaDaoProvider.get(), getShouldFavoriteTvEpisodes(), getAddFavorites(), getAddSingleFavorites(), providesAppConfigurationProvider.get());
  }
  
  private DeleteFavoritesLocal getDeleteFavoritesLocal() {  
    return new DeleteFavoritesLocal(providesFavoritesDaoProvider.get(), provideObjectMapperProvider.get());
  }
  
  private DeleteFavoritesRemote getDeleteFavoritesRemote() {  
    return new DeleteFavoritesRemote(new GetFavoriteItems(), provideContextProvider.get(), pairingManagerProvider.get());
  }
  
  /**
   * Mirrors getAddFavorites for deletion: pairing check, local delete, remote delete.
   */
  private RemoveFavorites getRemoveFavorites() {  
    return new RemoveFavorites(getIsPaired(), getDeleteFavoritesLocal(), getDeleteFavoritesRemote(), pairingManagerProvider.get());
  }
  
  private RemoveFavorite getRemoveFavorite() {  
    return new RemoveFavorite(getShouldFavoriteTvEpisodes(), providesMediaDaoProvider.get(), getRemoveFavorites());
  }
  
  private CanFavorite getCanFavorite() {  
    return new CanFavorite(providesFavoriteConfigurationProvider.get());
  }
  
  /**
   * Builds the whole favorites subtree on every call, because isFavorite, add, remove and
   * canFavorite are all created fresh. The executors and the DAOs still come from providers.
   */
  private ExpandedMiniPlayerPresenter getExpandedMiniPlayerPresenter() {  
    return new ExpandedMiniPlayerPresenter(providesMediaPlayerControllerProvider.get(), pairingManagerProvider.get(), providesAppConfigurationProvider.get(), audioPlaylistManagerProvider.get(), videoPlaylistManagerProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get(), getIsFavorite(), getAddFavorite(), getRemoveFavorite(), getCanFavorite(), providesMediaDaoProvider.get(), providesExtvMetadataProvider.get(), miniPlayerStateUtilProvider.get());
  }
  
  /**
   * Builds an expanded presenter, and with it a new favorites subtree, on every call.
   */
  private MiniPlayerPresenter getMiniPlayerPresenter() {  
    return new MiniPlayerPresenter(getCollapsedMiniPlayerPresenter(), getExpandedMiniPlayerPresenter(), providesMediaPlayerControllerProvider.get(), pairingManagerProvider.get(), providesNetworkDaoProvider.get(), providesAppConfigurationProvider.get(), providesFlightInfoProvider.get());
  }
  
  private AudioSelectorDelegateFactory getAudioSelectorDelegateFactory() {  
    return new AudioSelectorDelegateFactory(pairingManagerProvider.get());
  }
  
  /**
   * Each call creates a new mini player presenter graph and a new AudioSelectorDelegateFactory.
   */
  private MiniPlayerDelegateFactory getMiniPlayerDelegateFactory() {  
    return new MiniPlayerDelegateFactory(getMiniPlayerPresenter(), getAudioSelectorDelegateFactory(), mediaPlayerProviderFactoryProvider.get(), advertisingManagerProvider.get(), providesNetworkDaoProvider.get());
  }
  
  /**
   * Builds a new mini player delegate factory, and through it the whole presenter and favorites
   * chain, each time a chrome delegate factory is requested.
   */
  private ChromeDelegateFactory getChromeDelegateFactory() {  
    return new ChromeDelegateFactory(provideFlightTrackerDelegateFactoryProvider.get(), advertisingManagerProvider.get(), providesNavDrawerModuleProvider.get(), servicesProvider.get(), providesAnalyticsManagerProvider.get(), providesExConnectProvider.get(), targetScreenIntentInflatorProvider.get(), providesDynamicMenuProvider.get(), pairingManagerProvider.get(), getMiniPlayerDelegateFactory(), providesNetworkDaoProvider.get(), entryPointProvider.get());
  }
  
  /**
   * Built per call from the current flight info, the server availability and the tail number
   * validator providers.
   */
  private TailNumberNetworkDao getTailNumberNetworkDao() {  
    return new TailNumberNetworkDao(currentFlightInfoProvider.get(), serverAvailableProvider.get(), providesTailNumberValidatorProvider.get());
  }
  
  /**
   * Called from both the announcement and the audio playlist factories, which therefore hold
   * separate instances.
   */
  private InFlightPairingAvailabilityProvider getInFlightPairingAvailabilityProvider() {  
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializerProvider.get(), providesNetworkDaoProvider.get());
  }
  
  private AnnouncementDelegateFactory getAnnouncementDelegateFactory() {  
    // Creates its own NetworkConnectivityReceiver. It is not the same object as the one built in
    // getConnectivityDelegateFactory.
    return new AnnouncementDelegateFactory(providesAppConfigurationProvider.get(), providesInFlightProvider.get(), pairingManagerProvider.get(), currentFlightInfoProvider.get(), providesUserDataStoreProvider.get(), getTailNumberNetworkDao(), new NetworkConnectivityReceiver(), getInFlightPairingAvailabilityProvider());
  }
  
  private ConnectivityDelegateFactory getConnectivityDelegateFactory() {  
    // The NetworkConnectivityReceiver is created directly, so every connectivity factory gets a
    // new receiver.
    return new ConnectivityDelegateFactory(providesAppConfigurationProvider.get(), pairingManagerProvider.get(), providesNetworkDaoProvider.get(), new NetworkConnectivityReceiver());
  }
  
  private NavToolbarDelegateFactory getNavToolbarDelegateFactory() {  
    return new NavToolbarDelegateFactory(providesAppConfigurationProvider.get());
  }
  
  private ParentalIndicatorDelegateFactory getParentalIndicatorDelegateFactory() {  
    return new ParentalIndicatorDelegateFactory(parentalControlsManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  private MyAccountPresenter getMyAccountPresenter() {  
    return new MyAccountPresenter(userInfoManagerProvider.get());
  }
  
  /**
   * Login counterpart of getView. It uses the same appModule and the same AppConfiguration
   * provider.
   */
  private LoginActivity.View getView2() {  
    return AppModule_ProvideLoginViewFactory.proxyProvideLoginView(appModule, providesAppConfigurationProvider.get());
  }
  
  private AudioPlaylistItemPresenter getAudioPlaylistItemPresenter() {  
    return new AudioPlaylistItemPresenter(audioPlaybackStateManagerProvider.get(), pairingManagerProvider.get(), providesAppConfigurationProvider.get(), providesPairedPlaybackManagerProvider.get(), audioPlaylistManagerProvider.get(), providesMediaDaoProvider.get(), providesBackgroundExecutorProvider.get(), providesForegroundExecutorProvider.get());
  }
  
  private AddAudioPlayListRemote getAddAudioPlayListRemote() {  
    // Uses a new GetAudioFavoriteItems per call rather than a provider-supplied one.
    return new AddAudioPlayListRemote(provideContextProvider.get(), new GetAudioFavoriteItems(), pairingManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  private GetLocalAndRemoteAudioPlaylist getGetLocalAndRemoteAudioPlaylist() {  
    return new GetLocalAndRemoteAudioPlaylist(providesMediaDaoProvider.get(), pairingManagerProvider.get(), provideContextProvider.get(), audioPlaylistManagerProvider.get(), providesBackgroundExecutorProvider.get());
  }
  
  private SyncAudioPlaylist getSyncAudioPlaylist() {  
    // Combines the remote playlist writer with the local and remote reader. Each call builds both
    // of them anew around the shared AudioPlaylistManager and MediaDao.
    return new SyncAudioPlaylist(providesMediaDaoProvider.get(), getAddAudioPlayListRemote(), getGetLocalAndRemoteAudioPlaylist(), audioPlaylistManagerProvider.get(), providesAppConfigurationProvider.get());
  }
  
  private AudioPlaylistPresenter getAudioPlaylistPresenter() {  
    // Builds its own item presenter and sync use case. Only the managers, the queue launcher and
    // the DAO are shared through providers.
    return new AudioPlaylistPresenter(audioPlaylistManagerProvider.get(), getAudioPlaylistItemPresenter(), providesAppConfigurationProvider.get(), pairingManagerProvider.get(), audioPlaybackStateManagerProvider.get(), providesPairedPlaybackManagerProvider.get(), queueLauncherProvider.get(), getSyncAudioPlaylist(), providesMediaDaoProvider.get());
  }
  
  private MediaLauncherFactory getMediaLauncherFactory() {  
    // Gets a new AudioSelectorDelegateFactory, separate from the one inside the mini player
    // factory.
    return new MediaLauncherFactory(pairingManagerProvider.get(), queueLauncherProvider.get(), providesAppConfigurationProvider.get(), providesMediaPlayerControlListenerProvider.get(), getAudioSelectorDelegateFactory(), providesNetworkDaoProvider.get(), bookmarkHelperProvider.get(), provideWidevineProvisionUtilProvider.get(), providesPairingAvailabilityProvider.get());
  }
  
  private RemoveItemFromPlayer getRemoveItemFromPlayer() {  
    return new RemoveItemFromPlayer(audioManagerProvider.get());
  }
  
  private AudioPlaylistDelegateFactory getAudioPlaylistDelegateFactory() {  
    // Builds the largest graph in this component per call: the playlist presenter with its sync
    // chain, a media launcher factory, a remove-item helper and a new pairing availability
    // provider.
    return new AudioPlaylistDelegateFactory(getAudioPlaylistPresenter(), providesAppConfigurationProvider.get(), audioPlaylistManagerProvider.get(), getMediaLauncherFactory(), mediaPlayerProviderFactoryProvider.get(), audioManagerProvider.get(), providesNetworkDaoProvider.get(), getRemoveItemFromPlayer(), getInFlightPairingAvailabilityProvider());
  }
}
