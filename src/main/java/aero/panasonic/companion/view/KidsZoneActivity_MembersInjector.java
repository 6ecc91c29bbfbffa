/*
 * Fills the injected fields of a KidsZoneActivity from a set of Dagger providers. The providers
 * are captured by the constructor or by the static create factory, and none is queried until
 * injectMembers runs. At that point each provider is asked for a value and the value is written
 * into the activity. Fields of the ancestor activity types are set first, through those types' own
 * public static setters. The activity's own fields are set last, through the public static setters
 * at the bottom of this class.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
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
 * Suppresses lint's static-field-leak check and the raw-type and unchecked warnings for this
 * class; it has no effect at run time.
 */
@SuppressWarnings({"StaticFieldLeak", "rawtypes", "unchecked"})
public final class KidsZoneActivity_MembersInjector implements MembersInjector<KidsZoneActivity> {
  // One Provider per injected value, held for the injector's whole lifetime; get() is called on
  // each only inside injectMembers, so each provider's binding decides whether repeated injections
  // share an instance.
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  // The type argument is part of the dependency key, so only a binding for
  // FeaturedConfiguration<Integer> satisfies this provider; one with another type argument would
  // not.
  private final Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  private final Provider<ConnectingFlightProvider> connectingFlightProvider;

  // Only stores the providers and resolves nothing, so building an injector triggers no dependency
  // creation; the parameter order is the one create passes through.
  public KidsZoneActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider,
      Provider<StringResolver> stringResolverProvider,
      Provider<LanguageControlManager> languageControlManagerProvider,
      Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider,
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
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
    this.kidsZoneConfigurationProvider = kidsZoneConfigurationProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    // flightInfoProvider and connectingFlightProvider lack the Provider suffix of the other fields
    // but hold providers like the rest.
    this.flightInfoProvider = flightInfoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
    this.connectingFlightProvider = connectingFlightProvider;
  }

  // Static factory that returns the interface type, so callers depend only on MembersInjector; it
  // forwards its 21 arguments unchanged and in the same order to the constructor.
  public static MembersInjector<KidsZoneActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider,
      Provider<StringResolver> stringResolverProvider,
      Provider<LanguageControlManager> languageControlManagerProvider,
      Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider,
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
    return new KidsZoneActivity_MembersInjector(
        factoryProvider,
        appConfigurationProvider,
        typefaceLoaderProvider,
        handlerProvider,
        networkDaoProvider,
        parentalControlsManagerProvider,
        analyticsManagerProvider,
        widevineProvisionUtilProvider,
        dynamicMenuItemDefinitionProviderV1Provider,
        stringResolverProvider,
        languageControlManagerProvider,
        kidsZoneConfigurationProvider,
        chromeDelegateFactoryProvider,
        parentalIndicatorDelegateFactoryProvider,
        announcementDelegateFactoryProvider,
        connectivityDelegateFactoryProvider,
        miniPlayerDelegateFactoryProvider,
        navToolbarDelegateFactoryProvider,
        flightInfoProvider,
        ifeConnectivityHelperProvider,
        connectingFlightProvider);
  }

  // Writes fields top-down through the type hierarchy: the inflater factory first, then the
  // LifeCycleHookActivity fields, then BaseActivity's, then KidsZoneActivity's own. Each line
  // calls get() at that moment, so a provider that throws stops injection partway and leaves every
  // later field unset.
  @Override
  public void injectMembers(KidsZoneActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // appConfigurationProvider is queried a second time here for the BaseActivity field; the two
    // fields hold the same object only if the provider returns the same one on each call, as a
    // scoped binding would.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on the activity's own fields are written by the static setters below, which
    // dereference instance directly, so a null instance ends in NullPointerException here if not
    // earlier.
    injectKidsZoneConfiguration(instance, kidsZoneConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // networkDaoProvider is read again for the field written through the KidsZoneActivity type,
    // separately from the LifeCycleHookActivity setter above; whether both reads yield one object
    // depends on the provider's binding.
    injectNetworkDao(instance, networkDaoProvider.get());
    injectFlightInfoProvider(instance, flightInfoProvider.get());
    injectIfeConnectivityHelper(instance, ifeConnectivityHelperProvider.get());
    injectConnectingFlightProvider(instance, connectingFlightProvider.get());
  }

  // Public and static so that code holding an activity, such as another injector, can set this
  // single field without building a whole injector; it is a plain assignment with no null check.
  public static void injectKidsZoneConfiguration(KidsZoneActivity instance,
      FeaturedConfiguration<Integer> kidsZoneConfiguration) {
    instance.kidsZoneConfiguration = kidsZoneConfiguration;
  }

  // Like every setter below, this simply overwrites the field, so calling it again after injection
  // changes only what later reads of the field see.
  public static void injectChromeDelegateFactory(KidsZoneActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(KidsZoneActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(KidsZoneActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(KidsZoneActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(KidsZoneActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(KidsZoneActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  // If this field and the one set through LifeCycleHookActivity_MembersInjector are the same
  // field, this write comes later in injectMembers and is the value that remains.
  public static void injectNetworkDao(KidsZoneActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectFlightInfoProvider(KidsZoneActivity instance,
      FlightInfoProvider flightInfoProvider) {
    instance.flightInfoProvider = flightInfoProvider;
  }

  public static void injectIfeConnectivityHelper(KidsZoneActivity instance,
      IFEConnectivityHelper ifeConnectivityHelper) {
    instance.ifeConnectivityHelper = ifeConnectivityHelper;
  }

  public static void injectConnectingFlightProvider(KidsZoneActivity instance,
      ConnectingFlightProvider connectingFlightProvider) {
    instance.connectingFlightProvider = connectingFlightProvider;
  }
}
