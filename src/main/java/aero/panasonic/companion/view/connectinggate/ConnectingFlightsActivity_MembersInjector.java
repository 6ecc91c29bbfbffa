/*
 * Fills the injectable fields of a ConnectingFlightsActivity that already exists, since the
 * platform rather than Dagger constructs activities. injectMembers calls get() on each of its
 * sixteen Providers, the AppConfiguration one three times. It writes the results in layers: first
 * the layout inflater factory, then the LifeCycleHookActivity fields, then the BaseActivity
 * fields, and last the fields declared on the activity itself. Those last fields go through static
 * methods that each assign one field and can also be called alone.
 */
package aero.panasonic.companion.view.connectinggate;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectingFlightsActivity_MembersInjector
    implements MembersInjector<ConnectingFlightsActivity> {
  /**
   * Supplies the LayoutInflater.Factory handed to the CustomLayoutInflatorActivity layer, the
   * first value written during injection.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection, feeding LifeCycleHookActivity, BaseActivity and the activity's
   * own appConfiguration field; each get() may return a different object unless the binding is
   * scoped.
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

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * The presenter receives its own ConnectingFlightProvider at construction, and the activity gets
   * another from the Provider below; they are one shared object only if that binding is scoped.
   */
  private final Provider<ConnectingFlightPresenter> presenterProvider;

  private final Provider<ConnectingFlightProvider> connectingFlightProvider;

  /**
   * Stores the Providers without calling get(), so no dependency is built until injectMembers
   * runs.
   */
  public ConnectingFlightsActivity_MembersInjector(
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
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ConnectingFlightPresenter> presenterProvider,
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
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.connectingFlightProvider = connectingFlightProvider;
  }

  /**
   * Static entry point returning the injector as a MembersInjector; it forwards its sixteen
   * arguments in the same order to the constructor, so adding a dependency means changing both
   * signatures together.
   */
  public static MembersInjector<ConnectingFlightsActivity> create(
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
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ConnectingFlightPresenter> presenterProvider,
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
    return new ConnectingFlightsActivity_MembersInjector(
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
        chromeDelegateFactoryProvider,
        navToolbarDelegateFactoryProvider,
        connectivityDelegateFactoryProvider,
        presenterProvider,
        connectingFlightProvider);
  }

  @Override
  public void injectMembers(ConnectingFlightsActivity instance) {
    // Superclass fields are set through each superclass's own injector, in the order
    // CustomLayoutInflatorActivity, LifeCycleHookActivity, BaseActivity.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // First of three reads of appConfigurationProvider; the same type is written again by
    // BaseActivity's injector and by injectAppConfiguration at the end.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    // Second AppConfiguration read, for the BaseActivity field; this is a separate get() call, not
    // a reuse of the value above.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    // From here on, the activity's own fields are set through this class's static helpers, whose
    // instance parameter is typed ConnectingFlightsActivity.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // A presenter is fetched on every injection, so injecting the same activity twice replaces the
    // earlier presenter with whatever the Provider returns next.
    injectPresenter(instance, presenterProvider.get());
    injectConnectingFlightProvider(instance, connectingFlightProvider.get());
    // Third AppConfiguration read, written last into the field declared on
    // ConnectingFlightsActivity.
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Writes the field directly, so chromeDelegateFactory on ConnectingFlightsActivity must be
   * accessible from this package; the other inject methods rely on the same rule for their fields.
   */
  public static void injectChromeDelegateFactory(
      ConnectingFlightsActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(
      ConnectingFlightsActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(
      ConnectingFlightsActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectPresenter(
      ConnectingFlightsActivity instance, ConnectingFlightPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConnectingFlightProvider(
      ConnectingFlightsActivity instance, ConnectingFlightProvider connectingFlightProvider) {
    instance.connectingFlightProvider = connectingFlightProvider;
  }

  /**
   * Sets only the field declared on ConnectingFlightsActivity; the two superclass AppConfiguration
   * fields are set by their own injectors inside injectMembers.
   */
  public static void injectAppConfiguration(
      ConnectingFlightsActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
