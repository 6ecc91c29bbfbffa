/*
 * Dagger members injector that fills every @Inject field of EntertainmentActivity, including those
 * declared on its superclasses. It holds one Provider per injected value. injectMembers resolves
 * each provider and assigns the value through the static helpers of the
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors first, then
 * through this class's own helpers. Those helpers write straight to the activity's public fields
 * and need no injector instance. AppConfiguration is fetched twice per injection, once for
 * LifeCycleHookActivity and once for BaseActivity.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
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

public final class EntertainmentActivity_MembersInjector implements MembersInjector<EntertainmentActivity> {
  /**
   * Supplies the LayoutInflater.Factory that CustomLayoutInflatorActivity_MembersInjector assigns;
   * it is the first value set in injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice in injectMembers, for the LifeCycleHookActivity field and the BaseActivity field.
   * Each read is a separate get call on this provider.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * This provider and the three that follow (handler, network DAO, parental controls) feed the
   * LifeCycleHookActivity injector helpers.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and the next three (Widevine util, dynamic menu provider, string resolver),
   * together with the language control manager, feed the BaseActivity injector helpers.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<EntertainmentCategoriesDelegateFactory> categoriesDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Stores the eighteen providers in order, superclass dependencies first and then the activity's
   * own factories. Nothing is resolved here.
   */
  public EntertainmentActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<EntertainmentCategoriesDelegateFactory> categoriesDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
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
    this.categoriesDelegateFactoryProvider = categoriesDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector. Its arguments follow the same order as the
   * constructor, so a reordered argument would put a value into the wrong field only when the two
   * types happen to match.
   */
  public static MembersInjector<EntertainmentActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<EntertainmentCategoriesDelegateFactory> categoriesDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new EntertainmentActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, categoriesDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Assigns in the order CustomLayoutInflatorActivity, LifeCycleHookActivity, BaseActivity, and
   * then this activity's own fields. Each get call happens at the point of assignment, so if a
   * provider throws, the fields before it are set and the ones after it stay null.
   */
  @Override
  public void injectMembers(EntertainmentActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A second get on the same provider; whether this field and the LifeCycleHookActivity one hold
    // the same instance depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // These are the factories EntertainmentActivity.onCreateInternal uses right after its inject
    // call, so all of them must be set by the time injection returns.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectCategoriesDelegateFactory(instance, categoriesDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  /**
   * Each static helper assigns one public field, with no null check, and needs no injector
   * instance.
   */
  public static void injectChromeDelegateFactory(EntertainmentActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * Sets the factory that onCreateInternal uses to build the content delegate, passing it the
   * activity and its disposable.
   */
  public static void injectCategoriesDelegateFactory(EntertainmentActivity instance, EntertainmentCategoriesDelegateFactory categoriesDelegateFactory) {
    instance.categoriesDelegateFactory = categoriesDelegateFactory;
  }

  /**
   * Sets the factory for the parental indicator delegate that onCreateInternal passes to
   * setDelegates.
   */
  public static void injectParentalIndicatorDelegateFactory(EntertainmentActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  /**
   * Sets the factory for the announcement delegate that onCreateInternal passes to setDelegates.
   */
  public static void injectAnnouncementDelegateFactory(EntertainmentActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * Sets the factory for the connectivity delegate that onCreateInternal passes to setDelegates.
   */
  public static void injectConnectivityDelegateFactory(EntertainmentActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Sets the mini player factory field the same way as the others.
   */
  public static void injectMiniPlayerDelegateFactory(EntertainmentActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * Sets the factory whose create call in onCreateInternal takes the chrome delegate and returns
   * its toolbar delegate.
   */
  public static void injectNavToolbarDelegateFactory(EntertainmentActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
