/*
 * Fills the injectable fields of an AppInfoActivity for Dagger. The constructor, or the create
 * factory, stores one javax.inject Provider per dependency. injectMembers then takes a value from
 * each provider and passes it to a setter, walking the class chain from
 * CustomLayoutInflatorActivity through LifeCycleHookActivity and BaseActivity before it reaches
 * the activity's own fields. The public static inject methods each assign one AppInfoActivity
 * field directly, so they can also be called on their own, the same way this class calls the base
 * classes' injectors. Apart from the final provider references, no state is kept.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.NavigationHelper;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter;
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
 * One instance can inject any number of AppInfoActivity objects, because its only state is the
 * providers, and each injectMembers call asks them again.
 */
public final class AppInfoActivity_MembersInjector implements MembersInjector<AppInfoActivity> {
  /**
   * Like every provider here, it is read only inside injectMembers and never at construction, so
   * no binding is resolved until an activity is actually injected.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection, once each for LifeCycleHookActivity, BaseActivity and
   * AppInfoActivity. Whether the three get() calls return one object depends on how the binding is
   * scoped.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Read twice per injection: once for LifeCycleHookActivity's setter and once for
   * AppInfoActivity's own parentalControlsManager setter.
   */
  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  /**
   * The string resolver and language control manager providers each feed both BaseActivity and
   * AppInfoActivity, with a separate get() call for each.
   */
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * Every provider from here down feeds only AppInfoActivity's own setters and no base-class
   * injector.
   */
  private final Provider<NavigationHelper> navHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<ZoneNameProvider> zoneNameProviderProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MyAccountPresenter> myAccountPresenterProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  /**
   * Stores the references only. No provider is queried and none is checked for null here, so a bad
   * binding shows up only at its get() in injectMembers.
   */
  public AppInfoActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<NavigationHelper> navHelperProvider, Provider<UserDataStore> userDataStoreProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MyAccountPresenter> myAccountPresenterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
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
    this.navHelperProvider = navHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.zoneNameProviderProvider = zoneNameProviderProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.myAccountPresenterProvider = myAccountPresenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  /**
   * Takes exactly the constructor's parameters, in the same order. It returns the instance typed
   * as MembersInjector<AppInfoActivity>, so callers depend only on the interface.
   */
  public static MembersInjector<AppInfoActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<NavigationHelper> navHelperProvider, Provider<UserDataStore> userDataStoreProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MyAccountPresenter> myAccountPresenterProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    return new AppInfoActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, navHelperProvider, userDataStoreProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, connectivityDelegateFactoryProvider, zoneNameProviderProvider, navToolbarDelegateFactoryProvider, myAccountPresenterProvider, userInfoManagerProvider);
  }

  /**
   * Performs 27 assignments from 22 providers, base classes first: 1 for
   * CustomLayoutInflatorActivity, 5 for LifeCycleHookActivity, 6 for BaseActivity and 15 for
   * AppInfoActivity, so 1 + 5 + 6 + 15 = 27. Shared names such as appConfiguration are written by
   * a base injector first and by AppInfoActivity's setter last. If the latter resolves to the same
   * inherited field, its value is the one that remains.
   */
  @Override
  public void injectMembers(AppInfoActivity instance) {
    // The sequence is strictly linear: if any get() throws, every field after that point stays
    // unset.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second appConfiguration lookup, this time for the field BaseActivity's injector sets.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on the activity's own static setters run. They take the instance typed as
    // AppInfoActivity, so instance.x means whichever field of that name AppInfoActivity sees,
    // whether declared there or inherited.
    injectNavHelper(instance, navHelperProvider.get());
    // parentalControlsManager was already given to LifeCycleHookActivity above. This second get()
    // fills the name as AppInfoActivity sees it.
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    injectUserDataStore(instance, userDataStoreProvider.get());
    // Third appConfiguration lookup; it is the last write for that name.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProviderProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // Second stringResolver lookup, after BaseActivity's injector has already set one.
    injectStringResolver(instance, stringResolverProvider.get());
    injectMyAccountPresenter(instance, myAccountPresenterProvider.get());
    injectUserInfoManager(instance, userInfoManagerProvider.get());
    // Last step, so languageControlManager as seen from AppInfoActivity ends with this provider's
    // newest value.
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
  }

  /**
   * Plain assignment with no checks, so a null argument is stored as given. Writing the field
   * directly requires it to be non-private and reachable from this package.
   */
  public static void injectNavHelper(AppInfoActivity instance, NavigationHelper navHelper) {
    instance.navHelper = navHelper;
  }

  /**
   * Public and static, so code outside injectMembers can reuse it, just as injectMembers reuses
   * the base classes' setters.
   */
  public static void injectParentalControlsManager(AppInfoActivity instance, ParentalControlsManager parentalControlsManager) {
    instance.parentalControlsManager = parentalControlsManager;
  }

  public static void injectUserDataStore(AppInfoActivity instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  /**
   * Because the parameter is typed AppInfoActivity, this setter applies only to that class and its
   * subclasses, not to other BaseActivity types.
   */
  public static void injectAppConfiguration(AppInfoActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectChromeDelegateFactory(AppInfoActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(AppInfoActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(AppInfoActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(AppInfoActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(AppInfoActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectZoneNameProvider(AppInfoActivity instance, ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  public static void injectNavToolbarDelegateFactory(AppInfoActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectStringResolver(AppInfoActivity instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectMyAccountPresenter(AppInfoActivity instance, MyAccountPresenter myAccountPresenter) {
    instance.myAccountPresenter = myAccountPresenter;
  }

  public static void injectUserInfoManager(AppInfoActivity instance, UserInfoManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }

  public static void injectLanguageControlManager(AppInfoActivity instance, LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }
}
