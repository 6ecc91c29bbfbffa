package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.configuration.FeaturedModuleInflator_Factory;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.connectivity.PairingModeManager_Factory;
import aero.panasonic.companion.di.AppModule;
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
import aero.panasonic.companion.domain.favorites.AddFavorite_Factory;
import aero.panasonic.companion.domain.favorites.IsFavorite_Factory;
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems_Factory;
import aero.panasonic.companion.model.advertising.AdvertisingLanguageProvider;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.advertising.AdvertisingManager_Factory;
import aero.panasonic.companion.model.concierge.CrewServiceProvider;
import aero.panasonic.companion.model.concierge.CrewServiceProviderV1_Factory;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.model.flight.AirlineRoutesProvider;
import aero.panasonic.companion.model.flight.AirlineRoutesProviderV1_Factory;
import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProviderV1_Factory;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider_Factory;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider_Factory;
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1_Factory;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.EntryPointProvider_Factory;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.news.parsing.NewsProvider;
import aero.panasonic.companion.model.news.parsing.NewsProvider_Factory;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1_Factory;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster_Factory;
import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1_Factory;
import aero.panasonic.companion.model.shopping.ShoppingBagManagerV1_Factory;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider_Factory;
import aero.panasonic.companion.model.weather.WeatherProvider_Factory;
import aero.panasonic.companion.userdata.UserInfoManager_Factory;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.LaunchActivityHelper_Factory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.FeaturedMediaSubtitleFormatter_Factory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory_Factory;
import aero.panasonic.companion.view.formatting.TimeFormatter_Factory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory_Factory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerStateUtil_Factory;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import aero.panasonic.companion.view.typeface.TypefaceLoader_Factory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator_Factory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory;
import aero.panasonic.companion.view.widget.navdrawer.PairingModuleFactory_Factory;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.MediaRemoteControlBus;
import aero.panasonic.seatback.MediaRemoteControlBus_Factory;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import io.mercury.android.typefaced.TypefaceManager;
import io.reactivex.Scheduler;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Object graph holding one provider per binding. Most providers are wrapped in DoubleCheck, which
 * makes them single instances for the life of this component. The bare factory fields are not
 * cached: each get() on them builds a new object.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  private AddFavorite_Factory addFavoriteProvider;

  private Provider<AdvertisingManager> advertisingManagerProvider;

  private AirlineRoutesProviderV1_Factory airlineRoutesProviderV1Provider;

  private AppConfigMenuItemDefinitionProviderV1_Factory appConfigMenuItemDefinitionProviderV1Provider;

  private AppModule appModule;

  private CatalogProviderV1_Factory catalogProviderV1Provider;

  private CrewServiceProviderV1_Factory crewServiceProviderV1Provider;

  private DynamicMenuItemDefinitionProviderV1_Factory dynamicMenuItemDefinitionProviderV1Provider;

  private EPGChannelProvider_Factory ePGChannelProvider;

  private Provider<EntryPointProvider> entryPointProvider;

  private ExtvMetadataChannelProvider_Factory extvMetadataChannelProvider;

  private Provider<FeaturedMediaSubtitleFormatter> featuredMediaSubtitleFormatterProvider;

  private Provider<FeaturedModuleInflator> featuredModuleInflatorProvider;

  private GetFeaturedHeaderItems_Factory getFeaturedHeaderItemsProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<InflightParsingHelper> inflightParsingHelperProvider;

  private IsFavorite_Factory isFavoriteProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private MediaLauncherFactory_Factory mediaLauncherFactoryProvider;

  private Provider<MediaPlayerControlIntentBroadcaster> mediaPlayerControlIntentBroadcasterProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private Provider<MiniPlayerStateUtil> miniPlayerStateUtilProvider;

  private Provider<NavDrawerModuleInflator> navDrawerModuleInflatorProvider;

  private Provider<NewsProvider> newsProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<PairingModeManager> pairingModeManagerProvider;

  private Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  private PayPerViewProviderV1_Factory payPerViewProviderV1Provider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private Provider<ProgramGuideProvider> programGuideProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DestinationDao> provideDestinationDaoProvider;

  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;

  private Provider<List<? extends AbstractMediaFactory>> provideMediaFactoriesProvider;

  private Provider<DefaultMediaSubtitleFormatter> provideMediaSubtitleFormatterProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Set<TypefaceFamily>> provideTypefaceFamiliesProvider;

  private Provider<TypefaceManager> provideTypefaceManagerProvider;

  private Provider<AdvertisingLanguageProvider> providesAdLanguageProvider;

  private Provider<AirlineRoutesProvider> providesAirlineRoutesProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<Scheduler> providesBackgroundSchedulerProvider;

  private Provider<CatalogProvider> providesCatalogProvider;

  private Provider<LiveTVChannelProvider> providesChannelProvider;

  private Provider<CityNameProvider> providesCityNameProvider;

  private Provider<CrewServiceProvider> providesCrewServiceProvider;

  private Provider<MenuItemDefinitionProvider> providesDynamicMenuProvider;

  private Provider<SatelliteConnectivityProvider> providesExConnectProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<FavoritesConfiguration> providesFavoriteConfigurationProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<FeaturedConfiguration<Integer>> providesKidsZoneConfigurationProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<MetadataProvider> providesMetadataProvider;

  private Provider<NavDrawerDelegate.NavigationDrawerModule<?>> providesNavDrawerModuleProvider;

  /**
   * Second wiring pass driven by the Builder. Each create call captures the current value of the
   * provider fields it is handed, not the field itself, so a field read here must already be
   * assigned, either earlier in this method or before this method runs. A field still null at that
   * moment stays null inside the factory even if it is assigned later. Keep the statement order
   * unless the dependencies are rechecked.
   */
  private void initialize2(Builder builder) {
    // DoubleCheck.provider caches the first object returned by get(), so every later get() on this
    // field returns that same instance. Creation runs at most once even when get() is called from
    // several threads.
    this.provideTypefaceFamiliesProvider = DoubleCheck.provider(AppModule_ProvideTypefaceFamiliesFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider));
    // Depends on provideTypefaceFamiliesProvider from the previous line, so the two lines cannot
    // be swapped.
    this.typefaceLoaderProvider = DoubleCheck.provider(TypefaceLoader_Factory.create(provideTypefaceManagerProvider, provideTypefaceFamiliesProvider));
    this.providesScreenNameManagerProvider = DoubleCheck.provider(AppModule_ProvidesScreenNameManagerFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Needs providesScreenNameManagerProvider from the previous line. Keep the screen name manager
    // first.
    this.providesAnalyticsManagerProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsManagerFactory.create(builder.appModule, providesAppConfigurationProvider, provideContextProvider, providesInFlightProvider, providesScreenNameManagerProvider));
    // Stores the module on the component for use outside this method. The other bindings here read
    // builder.appModule directly instead of this field.
    this.appModule = builder.appModule;
    // Not wrapped in DoubleCheck, so each get() on this factory builds a new instance. It is only
    // cached where the DoubleCheck-wrapped binding below asks for it.
    this.dynamicMenuItemDefinitionProviderV1Provider = DynamicMenuItemDefinitionProviderV1_Factory.create(provideContextProvider, providesMetadataProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider, inflightParsingHelperProvider, provideObjectMapperProvider);
    this.appConfigMenuItemDefinitionProviderV1Provider = AppConfigMenuItemDefinitionProviderV1_Factory.create(providesAppConfigurationProvider);
    // Takes both the dynamic and the app-config menu providers and returns a single
    // MenuItemDefinitionProvider. Both unscoped factories from the two lines above must exist
    // first. Once the cache is filled, only the object from that first call is ever returned.
    this.providesDynamicMenuProvider = DoubleCheck.provider(AppModule_ProvidesDynamicMenuProviderFactory.create(builder.appModule, providesAppConfigurationProvider, dynamicMenuItemDefinitionProviderV1Provider, appConfigMenuItemDefinitionProviderV1Provider));
    // Uses providesDynamicMenuProvider from the line above, so it has to follow it.
    this.launchActivityHelperProvider = DoubleCheck.provider(LaunchActivityHelper_Factory.create(providesAppConfigurationProvider, providesDynamicMenuProvider, targetScreenIntentInflatorProvider));
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create(provideContextProvider));
    this.satelliteConnectivityProviderV1Provider = SatelliteConnectivityProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesForegroundExecutorProvider);
    // The unscoped satellite connectivity factory from the previous line is only reached through
    // this cached binding here. As a result, one SatelliteConnectivityProvider results from this
    // path.
    this.providesExConnectProvider = DoubleCheck.provider(AppModule_ProvidesExConnectProviderFactory.create(builder.appModule, satelliteConnectivityProviderV1Provider));
    // Uses timeFormatterProvider, providesExConnectProvider and providesAnalyticsManagerProvider,
    // all assigned above in this method.
    this.provideFlightTrackerDelegateFactoryProvider = DoubleCheck.provider(AppModule_ProvideFlightTrackerDelegateFactoryFactory.create(builder.appModule, timeFormatterProvider, providesExConnectProvider, providesAppConfigurationProvider, providesAnalyticsManagerProvider, providesFlightInfoProvider, providesNetworkDaoProvider, iFEConnectivityHelperProvider));
    this.providesAdLanguageProvider = DoubleCheck.provider(AppModule_ProvidesAdLanguageProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    // Needs providesAdLanguageProvider from the previous line. The cached manager is also captured
    // later by the featured header items and the featured module inflator.
    this.advertisingManagerProvider = DoubleCheck.provider(AdvertisingManager_Factory.create(provideContextProvider, providesInFlightProvider, providesAdLanguageProvider));
    // Captured by the seatback pair state manager and the nav drawer inflator below, so this
    // assignment must stay ahead of both.
    this.userInfoManagerProvider = DoubleCheck.provider(UserInfoManager_Factory.create(providesUserDataStoreProvider));
    this.providesScrollOffsetProvider = DoubleCheck.provider(AppModule_ProvidesScrollOffsetFactory.create(builder.appModule));
    // Must precede the seatback pair state manager and pairing module factory lines, which both
    // capture this provider. They share the one cached broadcaster.
    this.mediaPlayerControlIntentBroadcasterProvider = DoubleCheck.provider(MediaPlayerControlIntentBroadcaster_Factory.create(provideContextProvider, provideObjectMapperProvider));
    // Needs mediaPlayerControlIntentBroadcasterProvider and userInfoManagerProvider, both assigned
    // on earlier lines of this method.
    this.providesSeatbackPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesSeatbackPairStateManagerFactory.create(builder.appModule, mediaPlayerControlIntentBroadcasterProvider, userInfoManagerProvider));
    // Wraps the seatback pair state manager assigned on the line above. It must come after it.
    this.providesPairStateManagerProvider = DoubleCheck.provider(AppModule_ProvidesPairStateManagerFactory.create(builder.appModule, providesAppConfigurationProvider, pairingManagerProvider, providesSeatbackPairStateManagerProvider));
    this.providesWifiManagerProvider = DoubleCheck.provider(AppModule_ProvidesWifiManagerFactory.create(builder.appModule, provideContextProvider));
    // Captures the pair state, wifi and broadcaster providers assigned above. The nav drawer
    // inflator on the next line depends on this factory.
    this.pairingModuleFactoryProvider = DoubleCheck.provider(PairingModuleFactory_Factory.create(providesAppConfigurationProvider, pairingManagerProvider, providesPairStateManagerProvider, providesWifiManagerProvider, mediaPlayerControlIntentBroadcasterProvider, providesFlightInfoProvider, providesNetworkDaoProvider));
    // Must follow the pairing module factory and userInfoManagerProvider assignments. Otherwise it
    // captures null for them.
    this.navDrawerModuleInflatorProvider = DoubleCheck.provider(NavDrawerModuleInflator_Factory.create(userInfoManagerProvider, providesScrollOffsetProvider, providesPairingAvailabilityProvider, pairingModuleFactoryProvider));
    // Built from the cached nav drawer inflator, so the drawer module and any other user of the
    // inflator share one instance.
    this.providesNavDrawerModuleProvider = DoubleCheck.provider(AppModule_ProvidesNavDrawerModuleFactory.create(builder.appModule, navDrawerModuleInflatorProvider, providesAppConfigurationProvider));
    // The factory takes no dependencies. Wrapping it still gives one shared instance for the life
    // of this component.
    this.miniPlayerStateUtilProvider = DoubleCheck.provider(MiniPlayerStateUtil_Factory.create());
    this.mediaPlayerProviderFactoryProvider = DoubleCheck.provider(MediaPlayerProviderFactory_Factory.create(providesInFlightProvider));
    // No dependencies. Cached so every consumer receives the same EntryPointProvider.
    this.entryPointProvider = DoubleCheck.provider(EntryPointProvider_Factory.create());
    this.providesZoneNameProvider = DoubleCheck.provider(AppModule_ProvidesZoneNameProviderFactory.create(builder.appModule, providesAppConfigurationProvider));
    this.pairingModeManagerProvider = DoubleCheck.provider(PairingModeManager_Factory.create(providesAppConfigurationProvider));
    this.weatherProvider = DoubleCheck.provider(WeatherProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.weatherCitiesProvider = DoubleCheck.provider(WeatherCitiesProvider_Factory.create(provideContextProvider, providesInFlightProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, provideObjectMapperProvider));
    this.airlineRoutesProviderV1Provider = AirlineRoutesProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, providesCityNameProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    // Wraps the unscoped airline routes factory from the line above. The same pattern of an
    // unscoped V1 factory followed by a cached AppModule binding repeats for crew service,
    // catalog, shopping bag and pay-per-view.
    this.providesAirlineRoutesProvider = DoubleCheck.provider(AppModule_ProvidesAirlineRoutesProviderFactory.create(builder.appModule, airlineRoutesProviderV1Provider));
    this.provideDestinationDaoProvider = DoubleCheck.provider(AppModule_ProvideDestinationDaoFactory.create(builder.appModule, provideContextProvider));
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(builder.appModule, provideContextProvider));
    this.crewServiceProviderV1Provider = CrewServiceProviderV1_Factory.create(pairingManagerProvider, provideObjectMapperProvider);
    this.providesCrewServiceProvider = DoubleCheck.provider(AppModule_ProvidesCrewServiceProviderFactory.create(builder.appModule, crewServiceProviderV1Provider));
    this.catalogProviderV1Provider = CatalogProviderV1_Factory.create(provideContextProvider, providesInFlightProvider, provideObjectMapperProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider);
    this.providesCatalogProvider = DoubleCheck.provider(AppModule_ProvidesCatalogProviderFactory.create(builder.appModule, catalogProviderV1Provider));
    // Captures providesCatalogProvider, so the shopping bag manager sees the same cached catalog
    // as every other consumer.
    this.shoppingBagManagerV1Provider = ShoppingBagManagerV1_Factory.create(providesUserDataStoreProvider, providesCatalogProvider, providesBackgroundExecutorProvider);
    this.providesShoppingBagManagerProvider = DoubleCheck.provider(AppModule_ProvidesShoppingBagManagerFactory.create(builder.appModule, shoppingBagManagerV1Provider));
    // Unscoped: each get() builds new header items. This line must run before the featured module
    // inflator line that captures it.
    this.getFeaturedHeaderItemsProvider = GetFeaturedHeaderItems_Factory.create(providesMediaDaoProvider, providesNetworkDaoProvider, advertisingManagerProvider);
    // Keep this after the lines that assign timeFormatterProvider, providesExConnectProvider,
    // advertisingManagerProvider, weatherProvider, weatherCitiesProvider and
    // getFeaturedHeaderItemsProvider. Moving it earlier would capture null for any of those. The
    // arguments are positional and must keep the order the factory's create method declares.
    this.featuredModuleInflatorProvider = DoubleCheck.provider(FeaturedModuleInflator_Factory.create(timeFormatterProvider, providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesExConnectProvider, providesMediaDaoProvider, providesAppConfigurationProvider, providesFavoriteConfigurationProvider, playbackManagerProvider, advertisingManagerProvider, weatherProvider, providesZoneNameProvider, providesCityNameProvider, providePicassoProvider, provideContextProvider, mediaLauncherFactoryProvider, providesFlightInfoProvider, providesNetworkDaoProvider, getFeaturedHeaderItemsProvider, isFavoriteProvider, addFavoriteProvider, removeFavoriteProvider, providesUserDataStoreProvider, weatherCitiesProvider, providesWeatherImageProvider));
    // The kids zone and home configurations (see the home configuration line below) share the one
    // cached featuredModuleInflatorProvider. Both therefore get the same inflator instance.
    this.providesKidsZoneConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesKidsZoneConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    this.programGuideProvider = DoubleCheck.provider(ProgramGuideProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    // Same inflator as the kids zone configuration above, so state held by the inflator is visible
    // to both.
    this.providesHomeConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesHomeConfigurationFactory.create(builder.appModule, featuredModuleInflatorProvider, providesAppConfigurationProvider));
    // No dependencies. Cached so every consumer publishes to and listens on the same bus instance.
    this.mediaRemoteControlBusProvider = DoubleCheck.provider(MediaRemoteControlBus_Factory.create());
    // Unscoped factory fed by the cached programGuideProvider assigned just above. A new EPG
    // channel provider is built per request, but every one shares the same program guide.
    this.ePGChannelProvider = EPGChannelProvider_Factory.create(programGuideProvider);
    this.extvMetadataChannelProvider = ExtvMetadataChannelProvider_Factory.create(providesExtvMetadataProvider);
    // Receives both channel sources plus the app configuration. Because of the DoubleCheck
    // wrapper, the channel provider built on the first get() is the only one returned afterwards.
    this.providesChannelProvider = DoubleCheck.provider(AppModule_ProvidesChannelProviderFactory.create(builder.appModule, ePGChannelProvider, extvMetadataChannelProvider, providesAppConfigurationProvider));
    this.provideMediaSubtitleFormatterProvider = DoubleCheck.provider(AppModule_ProvideMediaSubtitleFormatterFactory.create(builder.appModule));
    // The formatter built here is cached separately from the default subtitle formatter on the
    // previous line. The two are distinct objects.
    this.featuredMediaSubtitleFormatterProvider = DoubleCheck.provider(FeaturedMediaSubtitleFormatter_Factory.create(provideContextProvider, providesAppConfigurationProvider, providesFilterOptionsProvider));
    this.newsProvider = DoubleCheck.provider(NewsProvider_Factory.create(provideContextProvider, providesInFlightProvider));
    this.payPerViewProviderV1Provider = PayPerViewProviderV1_Factory.create(providesBackgroundExecutorProvider, providesForegroundExecutorProvider, providesAppConfigurationProvider);
    this.providesPayPerViewProvider = DoubleCheck.provider(AppModule_ProvidesPayPerViewProviderFactory.create(builder.appModule, payPerViewProviderV1Provider));
    // Cached, so the media factory list is built once from the context and parsing helper on the
    // first get().
    this.provideMediaFactoriesProvider = DoubleCheck.provider(AppModule_ProvideMediaFactoriesFactory.create(builder.appModule, provideContextProvider, inflightParsingHelperProvider));
    this.providesSearchConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesSearchConfigurationFactory.create(builder.appModule, providesAppConfigurationProvider));
    // The background scheduler is derived from the background executor provider. Work scheduled
    // here runs on whatever executor that binding returns.
    this.providesBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvidesBackgroundSchedulerFactory.create(builder.appModule, providesBackgroundExecutorProvider));
  }
}
