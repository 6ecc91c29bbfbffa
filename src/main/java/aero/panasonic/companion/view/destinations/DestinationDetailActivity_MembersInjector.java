/*
 * Fills the injectable fields of a DestinationDetailActivity from sixteen providers by
 * implementing Dagger's MembersInjector. The constructor and the static create method only store
 * the providers. Each call to injectMembers then asks every provider for a value and writes it
 * into the given activity. Fields handled by the CustomLayoutInflatorActivity,
 * LifeCycleHookActivity and BaseActivity injectors are set first, followed by the activity's five
 * factory fields through the static setters at the end.
 */
package aero.panasonic.companion.view.destinations;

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

public final class DestinationDetailActivity_MembersInjector implements MembersInjector<DestinationDetailActivity> {
  /**
   * Each field holds a provider rather than a value, so nothing is created until injectMembers
   * runs, and every run reads the providers afresh.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Used twice per injection: once for the LifeCycleHookActivity field and once for the
   * BaseActivity field.
   */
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

  /**
   * The five providers from here on feed the public factory fields that DestinationDetailActivity
   * declares itself.
   */
  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Stores the providers as given. None is checked for null, so a null provider surfaces only when
   * injectMembers calls get() on it.
   */
  public DestinationDetailActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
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
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * Does the same as the constructor, but the result is typed as
   * MembersInjector<DestinationDetailActivity>.
   */
  public static MembersInjector<DestinationDetailActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new DestinationDetailActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Every get() here runs on each call, so injecting two activities asks each provider twice. A
   * provider that throws stops the injection, leaving the earlier fields already set.
   */
  @Override
  public void injectMembers(DestinationDetailActivity instance) {
    // The order follows the chain of injectors named here: the CustomLayoutInflatorActivity field,
    // then the LifeCycleHookActivity fields, then the BaseActivity fields, then the activity's own
    // fields.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called here and again for BaseActivity. Both fields hold
    // the same object only when the binding returns one instance per call.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // Each remaining step goes through a static setter below, so injecting a single field by hand
    // gives the same result as this step.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    // This is the last step. By now there have been seventeen get() calls: one per provider, plus
    // a second one for the configuration.
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  /**
   * Assigns straight to the public field; making that field private would stop this from
   * compiling.
   */
  public static void injectChromeDelegateFactory(DestinationDetailActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(DestinationDetailActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * Like the other setters, this one takes any value, including null, so a caller can also clear
   * the field.
   */
  public static void injectConnectivityDelegateFactory(DestinationDetailActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(DestinationDetailActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(DestinationDetailActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
