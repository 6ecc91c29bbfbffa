/*
 * Dagger members injector that fills the dependency fields of a FeaturedActivity. It keeps one
 * javax.inject.Provider per dependency, and the constructor and the create factory only store
 * them, so nothing is resolved until injectMembers runs. injectMembers calls get() on each
 * provider and assigns the result, walking the class chain from the top. The
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors set the inherited
 * fields. This class's own public static setters then set the fields declared on FeaturedActivity,
 * and each of those setters can also be called on its own to set a single field.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so every injection pulls its values at the moment
 * injectMembers runs; whether two injected activities share an object depends on each provider's
 * scoping, not on this class.
 */
public final class FeaturedActivity_MembersInjector implements MembersInjector<FeaturedActivity> {
  /**
   * Supplies the LayoutInflater.Factory that is handed to the CustomLayoutInflatorActivity level
   * of the activity.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity and once for BaseActivity; an
   * unscoped provider would return two separate objects.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1>
      dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * The Integer type argument has to match the type of FeaturedActivity.featuredConfiguration, the
   * field that injectFeaturedConfiguration writes.
   */
  private final Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory>
      parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Supplies the activity's nested FeaturedView, which injectView stores into its view field.
   */
  private final Provider<FeaturedActivity.FeaturedView> viewProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  private final Provider<ConnectingFlightProvider> connectingFlightProvider;

  private final Provider<ZoneNameProvider> zoneNameProvider;

  /**
   * Only stores the 23 providers, one per field; no get() call happens here, so building the
   * injector creates none of the dependencies.
   */
  public FeaturedActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider,
      Provider<StringResolver> stringResolverProvider,
      Provider<LanguageControlManager> languageControlManagerProvider,
      Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FeaturedActivity.FeaturedView> viewProvider, Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider,
      Provider<ConnectingFlightProvider> connectingFlightProvider,
      Provider<ZoneNameProvider> zoneNameProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.dynamicMenuItemDefinitionProviderV1Provider =
        dynamicMenuItemDefinitionProviderV1Provider;
    this.stringResolverProvider = stringResolverProvider;
    this.languageControlManagerProvider = languageControlManagerProvider;
    this.featuredConfigurationProvider = featuredConfigurationProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.viewProvider = viewProvider;
    this.flightInfoProvider = flightInfoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
    this.connectingFlightProvider = connectingFlightProvider;
    this.zoneNameProvider = zoneNameProvider;
  }

  /**
   * Static factory used in place of the constructor; it forwards all 23 providers unchanged and
   * returns the injector typed as MembersInjector<FeaturedActivity>.
   */
  public static MembersInjector<FeaturedActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider,
      Provider<StringResolver> stringResolverProvider,
      Provider<LanguageControlManager> languageControlManagerProvider,
      Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FeaturedActivity.FeaturedView> viewProvider, Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider,
      Provider<ConnectingFlightProvider> connectingFlightProvider,
      Provider<ZoneNameProvider> zoneNameProvider) {
    return new FeaturedActivity_MembersInjector(factoryProvider, appConfigurationProvider,
        typefaceLoaderProvider, handlerProvider, networkDaoProvider,
        parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider,
        dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider,
        languageControlManagerProvider, featuredConfigurationProvider,
        chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider,
        announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider,
        miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, viewProvider,
        flightInfoProvider, ifeConnectivityHelperProvider, connectingFlightProvider,
        zoneNameProvider);
  }

  /**
   * Inherited fields are written before FeaturedActivity's own. Each get() runs only when its line
   * is reached, so if one provider throws, the fields set before it stay set and the later ones
   * keep whatever value they had.
   */
  @Override
  public void injectMembers(FeaturedActivity instance) {
    // The inflater factory goes to the CustomLayoutInflatorActivity level, the highest level this
    // injector writes.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The five LifeCycleHookActivity fields come next, each from its own get() call.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance,
        parentalControlsManagerProvider.get());
    // BaseActivity gets its appConfiguration from a second get() call, so both levels hold the
    // same object only if the provider returns the same instance each time.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance,
        dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on the setters are this class's own, and each writes a field declared directly on
    // FeaturedActivity.
    injectFeaturedConfiguration(instance, featuredConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance,
        parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance,
        announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance,
        connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance,
        miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance,
        navToolbarDelegateFactoryProvider.get());
    injectView(instance, viewProvider.get());
    injectFlightInfoProvider(instance, flightInfoProvider.get());
    injectIfeConnectivityHelper(instance, ifeConnectivityHelperProvider.get());
    injectConnectingFlightProvider(instance,
        connectingFlightProvider.get());
    injectZoneNameProvider(instance, zoneNameProvider.get());
  }

  /**
   * Plain field write, so featuredConfiguration must stay non-private and reachable from this
   * package; a null argument is stored as it is.
   */
  public static void injectFeaturedConfiguration(FeaturedActivity instance,
      FeaturedConfiguration<Integer> featuredConfiguration) {
    instance.featuredConfiguration = featuredConfiguration;
  }

  public static void injectChromeDelegateFactory(FeaturedActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(FeaturedActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(FeaturedActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(FeaturedActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(FeaturedActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(FeaturedActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Sets the FeaturedView the activity works with, under the same direct-field rule as the other
   * setters.
   */
  public static void injectView(FeaturedActivity instance, FeaturedActivity.FeaturedView view) {
    instance.view = view;
  }

  public static void injectFlightInfoProvider(FeaturedActivity instance,
      FlightInfoProvider flightInfoProvider) {
    instance.flightInfoProvider = flightInfoProvider;
  }

  public static void injectIfeConnectivityHelper(FeaturedActivity instance,
      IFEConnectivityHelper ifeConnectivityHelper) {
    instance.ifeConnectivityHelper = ifeConnectivityHelper;
  }

  public static void injectConnectingFlightProvider(FeaturedActivity instance,
      ConnectingFlightProvider connectingFlightProvider) {
    instance.connectingFlightProvider = connectingFlightProvider;
  }

  /**
   * Last of the FeaturedActivity setters; like the others, it overwrites any existing value
   * without checking it.
   */
  public static void injectZoneNameProvider(FeaturedActivity instance,
      ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }
}
