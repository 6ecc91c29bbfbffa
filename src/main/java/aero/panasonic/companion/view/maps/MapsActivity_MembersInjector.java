/*
 * Fills a MapsActivity's injected fields from nineteen javax.inject Providers held by one injector
 * instance. The constructor and create only store the providers. Nothing is resolved until
 * injectMembers runs, which calls get() on each provider and hands each result to a setter. The
 * setters run in a fixed order: the layout inflater factory through
 * CustomLayoutInflatorActivity_MembersInjector, then the LifeCycleHookActivity_MembersInjector and
 * BaseActivity_MembersInjector setters, then this class's own static setters, which write
 * MapsActivity fields directly. The injector keeps no state besides the providers, so
 * injectMembers can be called again for another activity.
 */
package aero.panasonic.companion.view.maps;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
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
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for MapsActivity; each field below stands for one
 * dependency and is read only inside injectMembers.
 */
public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read by two setters per injection, one in the LifeCycleHookActivity group and one in the
   * BaseActivity group.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * This provider and the next three, plus appConfigurationProvider, feed the
   * LifeCycleHookActivity_MembersInjector setters.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read by two setters per injection: the LifeCycleHookActivity one and MapsActivity's own
   * networkDao setter.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and the next four feed only BaseActivity_MembersInjector setters.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1>
      dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * This provider and the seven after it feed MapsActivity's own fields through this class's
   * static setters.
   */
  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Holds a Provider of ZoneNameProvider, not a ZoneNameProvider itself; the field is named after
   * the type it yields, so zoneNameProvider.get() returns the ZoneNameProvider.
   */
  private final Provider<ZoneNameProvider> zoneNameProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MapsPresenter> presenterProvider;

  /**
   * Stores each provider without calling get(), so no dependency is created or checked here; a
   * null provider only fails later, with a NullPointerException when injectMembers dereferences
   * it.
   */
  public MapsActivity_MembersInjector(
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
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MapsPresenter> presenterProvider) {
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
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.zoneNameProvider = zoneNameProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that passes every argument straight to the constructor in the same order. Every
   * parameter has a distinct type argument, so a misplaced argument fails to compile rather than
   * wiring the wrong dependency.
   */
  public static MembersInjector<MapsActivity> create(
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
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MapsPresenter> presenterProvider) {
    return new MapsActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, connectivityDelegateFactoryProvider, zoneNameProvider, navToolbarDelegateFactoryProvider, presenterProvider);
  }

  /**
   * Resolves and assigns all dependencies in one pass; if any get() throws, the pass stops,
   * leaving the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void injectMembers(MapsActivity instance) {
    // The layout inflater factory is set first, ahead of every other field.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Calls appConfigurationProvider.get() again instead of reusing the value given to the
    // LifeCycleHookActivity setter; under an unscoped binding, BaseActivity's configuration may be
    // a different object.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on, values go to MapsActivity's own fields through the static setters below, after
    // the setters of the other three injectors have run.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // The presenter is assigned after every delegate factory and the zone name provider, so those
    // fields are already set when this assignment happens.
    injectPresenter(instance, presenterProvider.get());
    // Runs last and calls get() again rather than reusing the earlier result, so under an unscoped
    // binding MapsActivity's networkDao field may hold a different object from the one given to
    // the LifeCycleHookActivity setter.
    injectNetworkDao(instance, networkDaoProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building an injector. The value
   * is stored unchecked, so a null is kept as it is. The field must stay visible to this package
   * for the assignment to compile.
   */
  public static void injectChromeDelegateFactory(MapsActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(MapsActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(MapsActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(MapsActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(MapsActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectZoneNameProvider(MapsActivity instance,
      ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  public static void injectNavToolbarDelegateFactory(MapsActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Sets only the presenter field; nothing here passes the activity to the presenter in return.
   */
  public static void injectPresenter(MapsActivity instance, MapsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes MapsActivity's networkDao field directly; it is a separate call from
   * LifeCycleHookActivity_MembersInjector.injectNetworkDao, which receives its own argument.
   */
  public static void injectNetworkDao(MapsActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }
}
