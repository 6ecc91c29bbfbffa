package aero.panasonic;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper_Factory;
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver_Factory;
import aero.panasonic.companion.connectivity.PairedLaunchManager;
import aero.panasonic.companion.connectivity.PairedLaunchManager_Factory;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1_Factory;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingManager_Factory;
import aero.panasonic.companion.di.AppModule;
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
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.AddFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.AddFavorites_Factory;
import aero.panasonic.companion.domain.favorites.AddSingleFavorites_Factory;
import aero.panasonic.companion.domain.favorites.AddSingleItemInFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal_Factory;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesRemote_Factory;
import aero.panasonic.companion.domain.favorites.GetFavoriteItems_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorite_Factory;
import aero.panasonic.companion.domain.favorites.RemoveFavorites_Factory;
import aero.panasonic.companion.domain.favorites.ShouldFavoriteTvEpisodes_Factory;
import aero.panasonic.companion.domain.pairing.IsPaired_Factory;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioManager_Factory;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.favorites.FavoritesManager_Factory;
import aero.panasonic.companion.model.favorites.FavoritesStore;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1_Factory;
import aero.panasonic.companion.model.flight.CurrentAndFutureFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.CurrentOnlyFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider_Factory;
import aero.panasonic.companion.model.flight.UpcomingFlightManager_Factory;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider_Factory;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageHelper_Factory;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import aero.panasonic.companion.model.media.dao.MediaDaoImpl_Factory;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterManager_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1_Factory;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager;
import aero.panasonic.companion.model.media.parsing.MetadataTypeManager_Factory;
import aero.panasonic.companion.model.network.ServerAvailableProvider_Factory;
import aero.panasonic.companion.model.network.TailNumberNetworkDao_Factory;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.BookmarkHelper_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playback.PlaybackManager_Factory;
import aero.panasonic.companion.model.playlist.AddAudioPlayListRemote_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao_Factory;
import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager_Factory;
import aero.panasonic.companion.model.playlist.GetAudioFavoriteItems_Factory;
import aero.panasonic.companion.model.playlist.PlaylistItemFactory_Factory;
import aero.panasonic.companion.model.playlist.RemoveAudioPlaylistRemote_Factory;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager_Factory;
import aero.panasonic.companion.model.seatback.VolumeControlHandler_Factory;
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider_Factory;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ParentalControlsManager_Factory;
import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer_Factory;
import aero.panasonic.companion.model.system.ServicesProvider_Factory;
import aero.panasonic.companion.userdata.PersistentEntityManager;
import aero.panasonic.companion.userdata.PersistentEntityManager_Factory;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager_Factory;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.LanguageControlManager_Factory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider_Factory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory_Factory;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController_Factory;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController_Factory;
import aero.panasonic.companion.view.stringresolver.StringResolver_Factory;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator_Factory;
import aero.panasonic.seatback.AudioQueueLauncherFactory;
import aero.panasonic.seatback.AudioQueueLauncherFactory_Factory;
import aero.panasonic.seatback.QueueLauncher_Factory;
import aero.panasonic.seatback.VideoQueueLauncher_Factory;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import io.mercury.android.typefaced.TypefaceManager;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Component that owns one provider per binding, all wired in initialize. Fields typed as a
 * concrete _Factory build a new object on every get(). Fields typed as Provider mostly hold
 * DoubleCheck wrappers, which build their object at most once per component.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Unscoped: each get() builds a new instance, so it must hold no state meant to be shared.
   */
  private AddAudioPlayListRemote_Factory addAudioPlayListRemoteProvider;

  private AddFavorite_Factory addFavoriteProvider;

  private AddFavoritesLocal_Factory addFavoritesLocalProvider;

  private AddFavorites_Factory addFavoritesProvider;

  private AddFavoritesRemote_Factory addFavoritesRemoteProvider;

  private AddSingleFavorites_Factory addSingleFavoritesProvider;

  private AddSingleItemInFavoritesRemote_Factory addSingleItemInFavoritesRemoteProvider;

  private AppModule appModule;

  /**
   * Scoped through DoubleCheck in initialize, so every consumer in this component gets the same
   * AudioManager.
   */
  private Provider<AudioManager> audioManagerProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  private Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private Provider<AudioQueueLauncherFactory> audioQueueLauncherFactoryProvider;

  private AudioSelectorDelegateFactory_Factory audioSelectorDelegateFactoryProvider;

  private Provider<BookmarkHelper> bookmarkHelperProvider;

  private CityNameProviderV1_Factory cityNameProviderV1Provider;

  private Provider<ConnectingFlightProvider> connectingFlightProvider;

  private CurrentAndFutureFlightInfoProvider_Factory currentAndFutureFlightInfoProvider;

  private Provider<CurrentFlightInfoProvider> currentFlightInfoProvider;

  private CurrentOnlyFlightInfoProvider_Factory currentOnlyFlightInfoProvider;

  private Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private DeleteFavoritesLocal_Factory deleteFavoritesLocalProvider;

  private DeleteFavoritesRemote_Factory deleteFavoritesRemoteProvider;

  private ExtvMetadataProviderV1_Factory extvMetadataProviderV1Provider;

  private Provider<FavoritesManager> favoritesManagerProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private InFlightPairingAvailabilityProvider_Factory inFlightPairingAvailabilityProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private IsPaired_Factory isPairedProvider;

  private Provider<LanguageControlManager> languageControlManagerProvider;

  private LocalMediaPlayerController_Factory localMediaPlayerControllerProvider;

  private MediaDaoImpl_Factory mediaDaoImplProvider;

  private MediaItemPresenter1_Factory mediaItemPresenter1Provider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private MetadataProviderV1_Factory metadataProviderV1Provider;

  private Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<PairedLaunchManager> pairedLaunchManagerProvider;

  private PairedPlaybackManagerV1_Factory pairedPlaybackManagerV1Provider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<PersistentEntityManager> persistentEntityManagerProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private PlaylistItemFactory_Factory playlistItemFactoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AudioPlaylistItemUriStore> provideAudioPlaylistItemStoreProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FavoritesStore> provideFavoritesStoreProvider;

  private Provider<ImageMetaProvider> provideImageMetadataProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<CategoryImageResProvider> providesCategoryImageResProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  /**
   * Wires every provider. Nothing is constructed here, because DoubleCheck and the factories only
   * build on the first get(). Order is still fixed: each create() call reads the field values at
   * that moment, so a provider must be assigned before any line that passes it on. Moving a line
   * above its dependencies would hand the factory a null provider, and it would fail only later,
   * on first use. Every module-backed factory receives the same builder.appModule.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Assigned first because most later bindings take the context provider as an argument.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.providesAppConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesAppConfigurationFactory.create(builder.appModule));
    // Needs configuration and context, so both must be assigned above this line.
    this.providesInFlightProvider = DoubleCheck.provider(AppModule_ProvidesInFlightFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider));
    this.providesBackgroundExecutorProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundExecutorFactory.create(builder.appModule));
    // Must come before the foreground executor, which is built from this handler.
    this.providesMainLooperHandlerProvider = DoubleCheck.provider(AppModule_ProvidesMainLooperHandlerFactory.create(builder.appModule));
    // Both the foreground executor and the volume handler get this scoped handler, so they share
    // one instance.
    this.providesForegroundExecutorProvider = DoubleCheck.provider(AppModule_ProvidesForegroundExecutorFactory.create(builder.appModule, providesMainLooperHandlerProvider));
    // Reads four providers from the lines above. Any of them still unassigned here would reach the
    // factory as null.
    this.servicesProvider = DoubleCheck.provider(ServicesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider));
    // Parental controls is scoped and shared by navigation, filtering and pairing, so all three
    // see one state. It must stay above its first use in the navigation helper.
    this.parentalControlsManagerProvider = DoubleCheck.provider(ParentalControlsManager_Factory.create(provideContextProvider));
    this.navigationHelperProvider = DoubleCheck.provider(NavigationHelper_Factory.create(servicesProvider, parentalControlsManagerProvider, providesAppConfigurationProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // One scoped HTTP client. Picasso below receives this same instance rather than building its
    // own.
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideContextProvider));
    this.providePicassoProvider = DoubleCheck.provider(AppModule_ProvidePicassoFactory.create(builder.appModule, provideApplicationProvider, provideOkHttpClientProvider));
    this.imageHelperProvider = DoubleCheck.provider(ImageHelper_Factory.create(providesAppConfigurationProvider));
    this.providesUserDataStoreProvider = DoubleCheck.provider(AppModule_ProvidesUserDataStoreFactory.create(builder.appModule, provideContextProvider));
    this.provideObjectMapperProvider = DoubleCheck.provider(AppModule_ProvideObjectMapperFactory.create(builder.appModule));
    // Seat class is shared by default flight params, metadata and pairing, so its state is
    // consistent across them.
    this.seatClassManagerProvider = DoubleCheck.provider(SeatClassManager_Factory.create(providesUserDataStoreProvider, providesAppConfigurationProvider));
    // Bare factory, so each get() would build a new CityNameProviderV1. It is only passed into the
    // scoped module binding below, so in practice one instance is built per component.
    this.cityNameProviderV1Provider = CityNameProviderV1_Factory.create(provideContextProvider, provideObjectMapperProvider);
    this.providesCityNameProvider = DoubleCheck.provider(AppModule_ProvidesCityNameProviderFactory.create(builder.appModule, cityNameProviderV1Provider));
    this.currentFlightInfoProvider = DoubleCheck.provider(CurrentFlightInfoProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesUserDataStoreProvider));
    this.serviceDiscoveryInitializerProvider = DoubleCheck.provider(ServiceDiscoveryInitializer_Factory.create(provideContextProvider, providesInFlightProvider));
    // Service discovery is scoped and shared by this and the in-flight pairing availability
    // binding, so both observe the same initializer.
    this.serverAvailableProvider = DoubleCheck.provider(ServerAvailableProvider_Factory.create(serviceDiscoveryInitializerProvider));
    this.providesTailNumberValidatorProvider = DoubleCheck.provider(AppModule_ProvidesTailNumberValidatorFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Unscoped like the V1 providers. The scoped network DAO on the next line caches the module's
    // result, so this DAO is built once through that path.
    this.tailNumberNetworkDaoProvider = TailNumberNetworkDao_Factory.create(currentFlightInfoProvider, serverAvailableProvider, providesTailNumberValidatorProvider);
    // The network DAO is a dependency of many bindings below, including pairing, flight info,
    // media controllers and the layout inflater factory. It must stay above all of them.
    this.providesNetworkDaoProvider = DoubleCheck.provider(AppModule_ProvidesNetworkDaoFactory.create(builder.appModule, tailNumberNetworkDaoProvider));
    this.persistentEntityManagerProvider = DoubleCheck.provider(PersistentEntityManager_Factory.create(provideObjectMapperProvider, provideContextProvider));
    this.upcomingFlightManagerProvider = DoubleCheck.provider(UpcomingFlightManager_Factory.create(persistentEntityManagerProvider));
    this.defaultFlightParamProvider = DoubleCheck.provider(DefaultFlightParamProvider_Factory.create(seatClassManagerProvider, provideObjectMapperProvider));
    // Takes six providers, all assigned above. The upcoming flight manager and default flight
    // params must precede this line.
    this.metadataTypeManagerProvider = DoubleCheck.provider(MetadataTypeManager_Factory.create(provideContextProvider, providesNetworkDaoProvider, providesInFlightProvider, upcomingFlightManagerProvider, defaultFlightParamProvider, providesAppConfigurationProvider));
    // Unscoped. It reaches consumers only through the scoped metadata binding on the next line.
    this.metadataProviderV1Provider = MetadataProviderV1_Factory.create(provideObjectMapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, providesAppConfigurationProvider);
    this.providesMetadataProvider = DoubleCheck.provider(AppModule_ProvidesMetadataProviderFactory.create(builder.appModule, metadataProviderV1Provider));
    this.providesFilterOptionsProvider = DoubleCheck.provider(AppModule_ProvidesFilterOptionsFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Depends on filter options and parental controls, both assigned above. The favorites store
    // below also takes this provider.
    this.filterManagerProvider = DoubleCheck.provider(FilterManager_Factory.create(providesFilterOptionsProvider, parentalControlsManagerProvider));
    this.provideImageMetadataProvider = DoubleCheck.provider(AppModule_ProvideImageMetadataProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.inflightParsingHelperProvider = DoubleCheck.provider(InflightParsingHelper_Factory.create(provideImageMetadataProvider));
    // Unscoped DAO implementation. Consumers use the scoped media DAO on the next line, which
    // calls the module once.
    this.mediaDaoImplProvider = MediaDaoImpl_Factory.create(providesMetadataProvider, filterManagerProvider, imageHelperProvider, provideContextProvider, inflightParsingHelperProvider);
    this.providesMediaDaoProvider = DoubleCheck.provider(AppModule_ProvidesMediaDaoFactory.create(builder.appModule, mediaDaoImplProvider));
    // No dependencies, yet scoped so that pairing holds the single shared instance.
    this.pairedLaunchManagerProvider = DoubleCheck.provider(PairedLaunchManager_Factory.create());
    // Must precede pairing, which takes the playback manager as one of its twelve dependencies.
    this.playbackManagerProvider = DoubleCheck.provider(PlaybackManager_Factory.create(provideObjectMapperProvider, providesMediaDaoProvider, persistentEntityManagerProvider));
    // Pairing is the most widely shared binding. Audio, favorites, media launching and the remote
    // controller all take it, so every line that uses it comes after this one.
    this.pairingManagerProvider = DoubleCheck.provider(PairingManager_Factory.create(provideContextProvider, providesUserDataStoreProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, providesMediaDaoProvider, providesInFlightProvider, seatClassManagerProvider, pairedLaunchManagerProvider, playbackManagerProvider, parentalControlsManagerProvider, providesNetworkDaoProvider));
    this.upcomingFlightInfoProvider = DoubleCheck.provider(UpcomingFlightInfoProvider_Factory.create(upcomingFlightManagerProvider));
    // Both flight info variants are unscoped and are handed to the scoped module binding together
    // with configuration. The scoped binding caches whatever the module returns.
    this.currentAndFutureFlightInfoProvider = CurrentAndFutureFlightInfoProvider_Factory.create(upcomingFlightInfoProvider, currentFlightInfoProvider, providesNetworkDaoProvider);
    this.currentOnlyFlightInfoProvider = CurrentOnlyFlightInfoProvider_Factory.create(currentFlightInfoProvider, providesNetworkDaoProvider);
    this.providesFlightInfoProvider = DoubleCheck.provider(AppModule_ProvidesFlightInfoProviderFactory.create(builder.appModule, providesAppConfigurationProvider, currentAndFutureFlightInfoProvider, currentOnlyFlightInfoProvider));
    // No dependencies. It is scoped so that the local player controller and the audio manager
    // share one playback state.
    this.audioPlaybackStateManagerProvider = DoubleCheck.provider(AudioPlaybackStateManager_Factory.create());
    this.providesAndroidAudioManagerProvider = DoubleCheck.provider(AppModule_ProvidesAndroidAudioManagerFactory.create(builder.appModule, provideContextProvider));
    // Needs the platform audio manager, context and the main looper handler, all scoped and
    // assigned above.
    this.volumeControlHandlerProvider = DoubleCheck.provider(VolumeControlHandler_Factory.create(providesAndroidAudioManagerProvider, provideContextProvider, providesMainLooperHandlerProvider));
    // Unscoped. Its only consumer is the scoped media player controller binding.
    this.localMediaPlayerControllerProvider = LocalMediaPlayerController_Factory.create(provideContextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, providesNetworkDaoProvider);
    this.extvMetadataProviderV1Provider = ExtvMetadataProviderV1_Factory.create(provideContextProvider, providesInFlightProvider);
    this.providesExtvMetadataProvider = DoubleCheck.provider(AppModule_ProvidesExtvMetadataProviderFactory.create(builder.appModule, extvMetadataProviderV1Provider));
    // Needs pairing and the scoped extv metadata provider from the line above.
    this.pairedPlaybackManagerV1Provider = PairedPlaybackManagerV1_Factory.create(pairingManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, providesExtvMetadataProvider);
    this.providesPairedPlaybackManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairedPlaybackManagerFactory.create(builder.appModule, pairedPlaybackManagerV1Provider));
    // Creates the connectivity receiver factory inline without a field, so each request builds a
    // new receiver. Because the helper is scoped, this path builds one receiver per component.
    this.iFEConnectivityHelperProvider = DoubleCheck.provider(IFEConnectivityHelper_Factory.create(provideContextProvider, providesNetworkDaoProvider, NetworkConnectivityReceiver_Factory.create(), providesAppConfigurationProvider, currentFlightInfoProvider));
    // Unscoped, like the local controller. It must follow the connectivity helper and the paired
    // playback manager.
    this.remoteMediaPlayerControllerProvider = RemoteMediaPlayerController_Factory.create(pairingManagerProvider, providesPairedPlaybackManagerProvider, providesMediaDaoProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExtvMetadataProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider);
    // Receives both the local and the remote controller providers along with configuration. Only
    // the scoped result of the module method is cached.
    this.providesMediaPlayerControllerProvider = DoubleCheck.provider(AppModule_ProvidesMediaPlayerControllerFactory.create(builder.appModule, providesAppConfigurationProvider, localMediaPlayerControllerProvider, remoteMediaPlayerControllerProvider));
    this.provideTypefaceManagerProvider = DoubleCheck.provider(AppModule_ProvideTypefaceManagerFactory.create(builder.appModule));
    this.providesFavoriteConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesFavoriteConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // The audio playlist item store is built from the scoped user data store.
    this.provideAudioPlaylistItemStoreProvider = DoubleCheck.provider(AppModule_ProvideAudioPlaylistItemStoreFactory.create(builder.appModule, providesUserDataStoreProvider));
    this.playlistItemFactoryProvider = PlaylistItemFactory_Factory.create(providesMediaDaoProvider, providesAppConfigurationProvider, provideContextProvider);
    // Needs the media DAO, the item store and the unscoped playlist item factory, all assigned
    // above.
    this.audioPlaylistDaoProvider = DoubleCheck.provider(AudioPlaylistDao_Factory.create(providesMediaDaoProvider, provideAudioPlaylistItemStoreProvider, playlistItemFactoryProvider));
    this.audioManagerProvider = DoubleCheck.provider(AudioManager_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaybackStateManagerProvider));
    // GetAudioFavoriteItems_Factory.create() is called separately here and on the next line. The
    // two use cases therefore hold separate factory instances, and neither shares built items.
    this.addAudioPlayListRemoteProvider = AddAudioPlayListRemote_Factory.create(provideContextProvider, GetAudioFavoriteItems_Factory.create(), pairingManagerProvider, providesAppConfigurationProvider);
    this.removeAudioPlaylistRemoteProvider = RemoveAudioPlaylistRemote_Factory.create(GetAudioFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider);
    // Must follow the audio playlist DAO, the audio manager and both remote playlist use cases,
    // because favorites takes this manager on the next lines.
    this.audioPlaylistManagerProvider = DoubleCheck.provider(AudioPlaylistManager_Factory.create(audioPlaylistDaoProvider, providesBackgroundExecutorProvider, audioManagerProvider, pairingManagerProvider, providesForegroundExecutorProvider, addAudioPlayListRemoteProvider, removeAudioPlaylistRemoteProvider));
    this.provideFavoritesStoreProvider = DoubleCheck.provider(AppModule_ProvideFavoritesStoreFactory.create(builder.appModule, provideObjectMapperProvider, filterManagerProvider, provideContextProvider));
    // The favorites database is scoped so it is opened at most once per component. The DAO on the
    // next line depends on it and must stay below.
    this.providesFavoritesDatabaseProvider = DoubleCheck.provider(AppModule_ProvidesFavoritesDatabaseFactory.create(builder.appModule, provideContextProvider));
    this.providesFavoritesDaoProvider = DoubleCheck.provider(AppModule_ProvidesFavoritesDaoFactory.create(builder.appModule, providesFavoritesDatabaseProvider));
    // The local add and delete use cases are unscoped, so each consumer gets its own instance over
    // the same scoped DAO.
    this.addFavoritesLocalProvider = AddFavoritesLocal_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider);
    this.deleteFavoritesLocalProvider = DeleteFavoritesLocal_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider);
    // Takes eleven providers. The audio playlist manager and both local use cases must already be
    // assigned.
    this.favoritesManagerProvider = DoubleCheck.provider(FavoritesManager_Factory.create(provideContextProvider, pairingManagerProvider, providesFavoriteConfigurationProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesMediaDaoProvider, audioPlaylistManagerProvider, provideFavoritesStoreProvider, providesAppConfigurationProvider, addFavoritesLocalProvider, deleteFavoritesLocalProvider));
    // The audio queue launcher factory shares the scoped audio manager with the audio playlist
    // manager.
    this.audioQueueLauncherFactoryProvider = DoubleCheck.provider(AudioQueueLauncherFactory_Factory.create(audioManagerProvider));
    this.videoQueueLauncherProvider = DoubleCheck.provider(VideoQueueLauncher_Factory.create(provideContextProvider));
    this.providesMediaPlayerControlListenerProvider = DoubleCheck.provider(AppModule_ProvidesMediaPlayerControlListenerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, provideObjectMapperProvider));
    // Combines the audio and video launchers with the control listener. All three are scoped and
    // assigned just above.
    this.queueLauncherProvider = DoubleCheck.provider(QueueLauncher_Factory.create(providesForegroundExecutorProvider, audioQueueLauncherFactoryProvider, videoQueueLauncherProvider, providesMediaPlayerControlListenerProvider));
    // Unscoped. Its only dependency is pairing.
    this.audioSelectorDelegateFactoryProvider = AudioSelectorDelegateFactory_Factory.create(pairingManagerProvider);
    this.bookmarkHelperProvider = DoubleCheck.provider(BookmarkHelper_Factory.create(providesUserDataStoreProvider, provideObjectMapperProvider));
    this.provideWidevineProvisionUtilProvider = DoubleCheck.provider(AppModule_ProvideWidevineProvisionUtilFactory.create(builder.appModule));
    // Reuses the scoped service discovery initializer also used by server availability.
    this.inFlightPairingAvailabilityProvider = InFlightPairingAvailabilityProvider_Factory.create(serviceDiscoveryInitializerProvider, providesNetworkDaoProvider);
    this.providesPairingAvailabilityProvider = DoubleCheck.provider(AppModule_ProvidesPairingAvailabilityProviderFactory.create(builder.appModule, inFlightPairingAvailabilityProvider));
    // Unscoped and takes nine providers. The bookmark helper, the provisioning utility and pairing
    // availability must all be assigned first.
    this.mediaLauncherFactoryProvider = MediaLauncherFactory_Factory.create(pairingManagerProvider, queueLauncherProvider, providesAppConfigurationProvider, providesMediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, providesNetworkDaoProvider, bookmarkHelperProvider, provideWidevineProvisionUtilProvider, providesPairingAvailabilityProvider);
    // The video playlist manager shares the unscoped playlist item factory with the audio playlist
    // DAO. Each of them gets its own item factory instances.
    this.videoPlaylistManagerProvider = DoubleCheck.provider(VideoPlaylistManager_Factory.create(providesUserDataStoreProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesMediaDaoProvider, pairingManagerProvider, providesAppConfigurationProvider, playlistItemFactoryProvider, providesForegroundExecutorProvider));
    this.targetScreenIntentInflatorProvider = DoubleCheck.provider(TargetScreenIntentInflator_Factory.create());
    this.providesWeatherImageProvider = DoubleCheck.provider(AppModule_ProvidesWeatherImageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.providesCategoryImageResProvider = DoubleCheck.provider(AppModule_ProvidesCategoryImageResProviderFactory.create(builder.appModule));
    this.shouldFavoriteTvEpisodesProvider = ShouldFavoriteTvEpisodes_Factory.create(providesAppConfigurationProvider);
    // The isPaired provider is shared by the add and remove favorites use cases below.
    this.isPairedProvider = IsPaired_Factory.create(pairingManagerProvider);
    this.addFavoritesRemoteProvider = AddFavoritesRemote_Factory.create(provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider, providesAppConfigurationProvider);
    // Chooses between the local and remote add paths using isPaired. Both paths must be assigned
    // above.
    this.addFavoritesProvider = AddFavorites_Factory.create(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
    this.addSingleItemInFavoritesRemoteProvider = AddSingleItemInFavoritesRemote_Factory.create(provideContextProvider, GetFavoriteItems_Factory.create(), pairingManagerProvider);
    this.addSingleFavoritesProvider = AddSingleFavorites_Factory.create(addFavoritesLocalProvider, addSingleItemInFavoritesRemoteProvider, pairingManagerProvider);
    // Depends on both the multi-item and single-item add use cases, so it must follow both.
    this.addFavoriteProvider = AddFavorite_Factory.create(providesMediaDaoProvider, shouldFavoriteTvEpisodesProvider, addFavoritesProvider, addSingleFavoritesProvider, providesAppConfigurationProvider);
    this.deleteFavoritesRemoteProvider = DeleteFavoritesRemote_Factory.create(GetFavoriteItems_Factory.create(), provideContextProvider, pairingManagerProvider);
    this.removeFavoritesProvider = RemoveFavorites_Factory.create(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
    this.removeFavoriteProvider = RemoveFavorite_Factory.create(shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider, removeFavoritesProvider);
    // Reads the same scoped favorites DAO as the local add and delete use cases.
    this.isFavoriteProvider = IsFavorite_Factory.create(providesFavoritesDaoProvider, provideObjectMapperProvider, shouldFavoriteTvEpisodesProvider, providesMediaDaoProvider);
    // Unscoped presenter built from the add, remove and isFavorite use cases assigned just above.
    this.mediaItemPresenter1Provider = MediaItemPresenter1_Factory.create(providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider);
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
    // Must follow the resources provider on the previous line.
    this.stringResolverProvider = DoubleCheck.provider(StringResolver_Factory.create(provideResourcesProvider));
    // Takes the module plus 21 providers, from typeface manager through isFavorite. It sits near
    // the end because nearly every binding above feeds it. Moving it earlier would pass null for
    // any provider assigned later.
    this.provideLayoutInflatorFactoryProvider = DoubleCheck.provider(AppModule_ProvideLayoutInflatorFactoryFactory.create(builder.appModule, provideTypefaceManagerProvider, providePicassoProvider, favoritesManagerProvider, providesFavoriteConfigurationProvider, queueLauncherProvider, providesAppConfigurationProvider, mediaLauncherFactoryProvider, videoPlaylistManagerProvider, playbackManagerProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, targetScreenIntentInflatorProvider, providesWeatherImageProvider, imageHelperProvider, providesCategoryImageResProvider, providesNetworkDaoProvider, mediaItemPresenter1Provider, stringResolverProvider, addFavoriteProvider, removeFavoriteProvider, isFavoriteProvider));
    this.languageControlManagerProvider = DoubleCheck.provider(LanguageControlManager_Factory.create(provideContextProvider));
    // Only context and the in-flight provider are needed here. Both were assigned at the top, so
    // this line's position does not matter for ordering.
    this.connectingFlightProvider = DoubleCheck.provider(ConnectingFlightProvider_Factory.create(provideContextProvider, providesInFlightProvider));
  }
}
