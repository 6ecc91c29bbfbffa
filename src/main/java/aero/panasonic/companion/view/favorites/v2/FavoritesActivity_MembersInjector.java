/*
 * Fills the injectable fields of a FavoritesActivity from twenty-one providers. The constructor
 * and create only store the providers, so no dependency is obtained until injectMembers runs.
 * injectMembers calls get() on each provider and passes the value first to the static setters of
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity, then to the static setters
 * declared here, which write FavoritesActivity's own fields. The app configuration provider is
 * read three times, and the network, analytics and string resolver providers twice each, so a
 * provider that builds a new object on each get() gives different instances to those fields. Each
 * static setter is a plain field assignment and can also be called on its own.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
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
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  /**
   * Supplies the layout inflater factory, which goes only to CustomLayoutInflatorActivity's
   * setter.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times in injectMembers: for LifeCycleHookActivity's field, for BaseActivity's field
   * and for FavoritesActivity's own field.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice: once for LifeCycleHookActivity's field and once for FavoritesActivity's own field.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Read twice: once for BaseActivity's field and once for FavoritesActivity's own field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  /**
   * Read twice: once for BaseActivity's field and once for FavoritesActivity's own field.
   */
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<ZoneNameProvider> zoneNameProviderProvider;

  private final Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider;

  private final Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider;

  /**
   * Supplies the page presenter, which is assigned last in injectMembers.
   */
  private final Provider<FavoritesPresenter> presenterProvider;

  /**
   * Only stores the references and calls no get(), so building this injector creates none of the
   * dependencies.
   */
  public FavoritesActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<FavoritesPresenter> presenterProvider) {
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
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.zoneNameProviderProvider = zoneNameProviderProvider;
    this.upcomingFlightInfoProviderProvider = upcomingFlightInfoProviderProvider;
    this.pairingAvailabilityProviderProvider = pairingAvailabilityProviderProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. A caller that swaps two
   * providers of the same type would wire the wrong objects without any compile error.
   */
  public static MembersInjector<FavoritesActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProviderProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, zoneNameProviderProvider, upcomingFlightInfoProviderProvider, pairingAvailabilityProviderProvider, presenterProvider);
  }

  /**
   * The order runs from superclass fields to this activity's own fields. Each get() happens at
   * this point, so any provider failure surfaces here, before the activity's fields are complete.
   */
  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Goes to CustomLayoutInflatorActivity's field and to no other setter.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Assigns the first of three values taken from the app configuration provider.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A second get() from the same provider, so BaseActivity's field matches
    // LifeCycleHookActivity's only when the provider returns one shared instance.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on, values go to fields declared on FavoritesActivity, through this class's own
    // static setters.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProviderProvider.get());
    // A separate get() from the one passed to BaseActivity's setter above, stored in
    // FavoritesActivity's own stringResolver field.
    injectStringResolver(instance, stringResolverProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The third read of the app configuration provider, this time for FavoritesActivity's own
    // field.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectUpcomingFlightInfoProvider(instance, upcomingFlightInfoProviderProvider.get());
    injectPairingAvailabilityProvider(instance, pairingAvailabilityProviderProvider.get());
    // Assigns the presenter only. FavoritesPresenter.present does nothing until setView is called
    // on it, so the activity must call setView before asking for favorites.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets one field directly. Because it assigns instance.chromeDelegateFactory from outside
   * FavoritesActivity, the field cannot be private.
   */
  public static void injectChromeDelegateFactory(FavoritesActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(FavoritesActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(FavoritesActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(FavoritesActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(FavoritesActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(FavoritesActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Sets one field directly, with no null check; a null provider result is stored as null.
   */
  public static void injectZoneNameProvider(FavoritesActivity instance, ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  /**
   * Writes FavoritesActivity's own stringResolver field, separate from the one set through
   * BaseActivity_MembersInjector.
   */
  public static void injectStringResolver(FavoritesActivity instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  /**
   * Writes FavoritesActivity's own analyticsManager field. injectMembers also passes a separate
   * get() result to BaseActivity's setter.
   */
  public static void injectAnalyticsManager(FavoritesActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Writes FavoritesActivity's own appConfiguration field, the third place this dependency is
   * stored.
   */
  public static void injectAppConfiguration(FavoritesActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Writes FavoritesActivity's own networkDao field, separate from the one set through
   * LifeCycleHookActivity_MembersInjector.
   */
  public static void injectNetworkDao(FavoritesActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  /**
   * Sets one field directly. No superclass setter receives this dependency.
   */
  public static void injectUpcomingFlightInfoProvider(FavoritesActivity instance, UpcomingFlightInfoProvider upcomingFlightInfoProvider) {
    instance.upcomingFlightInfoProvider = upcomingFlightInfoProvider;
  }

  /**
   * Sets one field directly. No superclass setter receives this dependency.
   */
  public static void injectPairingAvailabilityProvider(FavoritesActivity instance, PairingAvailabilityProvider pairingAvailabilityProvider) {
    instance.pairingAvailabilityProvider = pairingAvailabilityProvider;
  }

  /**
   * Sets one field directly and calls nothing on the presenter. Attaching the view and triggering
   * the first load are left to the activity.
   */
  public static void injectPresenter(FavoritesActivity instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
