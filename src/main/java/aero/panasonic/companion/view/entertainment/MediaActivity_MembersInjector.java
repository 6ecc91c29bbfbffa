/*
 * Fills the injectable fields of an already constructed MediaActivity. injectMembers works down
 * the class chain: it first calls the static injectors of CustomLayoutInflatorActivity,
 * LifeCycleHookActivity and BaseActivity for the fields those levels own, then this class's static
 * methods for MediaActivity's own fields. Each value is taken from its Provider at the moment it
 * is assigned. The static inject methods can also be called one at a time with ready values.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities; it keeps the twenty-five providers and no
 * per-activity state.
 */
public final class MediaActivity_MembersInjector implements MembersInjector<MediaActivity> {
  /**
   * Source of the LayoutInflater.Factory that the CustomLayoutInflatorActivity level receives.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection, once each for the LifeCycleHookActivity, BaseActivity and
   * MediaActivity levels. Whether all three receive the same object depends on how the provider is
   * scoped.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection: once for the LifeCycleHookActivity level and once for
   * MediaActivity's own networkDao field.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Read twice per injection: for the BaseActivity level and for MediaActivity's own
   * analyticsManager field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * Supplies the plain Executor stored in MediaActivity.executor. It is separate from the
   * UiExecutor provider below, and each goes to its own field.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  /**
   * The category and categories delegate factories are distinct types with separate providers and
   * separate target fields.
   */
  private final Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider;

  private final Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider;

  private final Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  /**
   * Supplies an UpcomingFlightInfoProvider for the field named flightInfoProvider; the doubled
   * word is that field name plus the Provider suffix.
   */
  private final Provider<UpcomingFlightInfoProvider> flightInfoProviderProvider;

  /**
   * Only stores the providers and calls none of them. Each provider is first asked for its value
   * inside injectMembers.
   */
  public MediaActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider, Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider, Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<UpcomingFlightManager> upcomingFlightManagerProvider, Provider<UpcomingFlightInfoProvider> flightInfoProviderProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.dynamicMenuItemDefinitionProviderV1Provider = dynamicMenuItemDefinitionProviderV1Provider;
    this.stringResolverProvider = stringResolverProvider;
    this.languageControlManagerProvider = languageControlManagerProvider;
    this.executorProvider = executorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.mediaCategoryDelegateFactoryProvider = mediaCategoryDelegateFactoryProvider;
    this.mediaCategoriesDelegateFactoryProvider = mediaCategoriesDelegateFactoryProvider;
    this.liveTVDelegateFactoryProvider = liveTVDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
  }

  /**
   * Static entry point that takes the providers in the constructor's order and returns the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<MediaActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider, Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider, Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<UpcomingFlightManager> upcomingFlightManagerProvider, Provider<UpcomingFlightInfoProvider> flightInfoProviderProvider) {
    return new MediaActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, executorProvider, uiExecutorProvider, mediaDaoProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, mediaCategoryDelegateFactoryProvider, mediaCategoriesDelegateFactoryProvider, liveTVDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, upcomingFlightManagerProvider, flightInfoProviderProvider);
  }

  /**
   * Overwrites whatever these fields held before. Each value is assigned exactly as its provider
   * returns it.
   */
  @Override
  public void injectMembers(MediaActivity instance) {
    // The topmost ancestor level comes first: the layout inflater factory.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The LifeCycleHookActivity level receives configuration, typeface loader, handler, network
    // access and parental controls.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A separate get() for the BaseActivity level's configuration rather than reuse of the value
    // handed to the level above.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on every field belongs to MediaActivity itself and is set through this class's
    // static methods.
    injectExecutor(instance, executorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMediaCategoryDelegateFactory(instance, mediaCategoryDelegateFactoryProvider.get());
    injectMediaCategoriesDelegateFactory(instance, mediaCategoriesDelegateFactoryProvider.get());
    injectLiveTVDelegateFactory(instance, liveTVDelegateFactoryProvider.get());
    // Second read of the analytics provider, this time for MediaActivity's own field.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    injectFlightInfoProvider(instance, flightInfoProviderProvider.get());
    // NetworkDao and AppConfiguration are assigned last, each from a new get() on its provider.
    injectNetworkDao(instance, networkDaoProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Writes the field directly, so MediaActivity.executor cannot be private. The same holds for
   * every field set by the static methods in this class.
   */
  public static void injectExecutor(MediaActivity instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectUiExecutor(MediaActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  /**
   * Can be called alone, for example to put a different MediaDao into an activity without running
   * the whole injection.
   */
  public static void injectMediaDao(MediaActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectChromeDelegateFactory(MediaActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(MediaActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(MediaActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMediaCategoryDelegateFactory(MediaActivity instance, MediaCategoryDelegateFactory mediaCategoryDelegateFactory) {
    instance.mediaCategoryDelegateFactory = mediaCategoryDelegateFactory;
  }

  public static void injectMediaCategoriesDelegateFactory(MediaActivity instance, MediaCategoriesDelegateFactory mediaCategoriesDelegateFactory) {
    instance.mediaCategoriesDelegateFactory = mediaCategoriesDelegateFactory;
  }

  public static void injectLiveTVDelegateFactory(MediaActivity instance, LiveTVDelegateFactory liveTVDelegateFactory) {
    instance.liveTVDelegateFactory = liveTVDelegateFactory;
  }

  /**
   * Sets the MediaActivity-level analyticsManager. The BaseActivity level gets its value through
   * BaseActivity_MembersInjector instead.
   */
  public static void injectAnalyticsManager(MediaActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectivityDelegateFactory(MediaActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(MediaActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(MediaActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectUpcomingFlightManager(MediaActivity instance, UpcomingFlightManager upcomingFlightManager) {
    instance.upcomingFlightManager = upcomingFlightManager;
  }

  /**
   * The target field is flightInfoProvider, although the value's type is
   * UpcomingFlightInfoProvider.
   */
  public static void injectFlightInfoProvider(MediaActivity instance, UpcomingFlightInfoProvider flightInfoProvider) {
    instance.flightInfoProvider = flightInfoProvider;
  }

  /**
   * MediaActivity-level networkDao; this call is separate from the LifeCycleHookActivity
   * injector's call.
   */
  public static void injectNetworkDao(MediaActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  /**
   * MediaActivity-level appConfiguration, which injectMembers sets as the very last step.
   */
  public static void injectAppConfiguration(MediaActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
