/*
 * Sets every injected field of an AddFlightActivity through Dagger's MembersInjector interface.
 * The constructor or create stores sixteen providers, and injectMembers draws from them in a fixed
 * order. The setter of CustomLayoutInflatorActivity_MembersInjector runs first, then those of
 * LifeCycleHookActivity_MembersInjector, then those of BaseActivity_MembersInjector, and last the
 * static setters of this class for the activity's own fields. The app configuration provider is
 * read three times and the language control manager provider twice, once for each setter that
 * takes them. The static setters are public, so single fields can be set without the whole
 * injector.
 */
package aero.panasonic.companion.view.flights;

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

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFlightActivity_MembersInjector implements MembersInjector<AddFlightActivity> {
  /**
   * Supplies the LayoutInflater.Factory handed to the layout-inflator setter. Like the other
   * fields it holds a provider, so the value is fetched only inside injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Shared by three setters in injectMembers. Each call to get() is separate, so the three fields
   * receive the same object only if the provider returns the same one each time.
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

  /**
   * Used twice, for the BaseActivity setter and for the activity's own field, with a separate
   * get() each time.
   */
  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<AddFlightPresenter> presenterProvider;

  /**
   * Only stores the providers; no dependency is created at construction.
   */
  public AddFlightActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<AddFlightPresenter> presenterProvider) {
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
    this.announementDelegateFactoryProvider = announementDelegateFactoryProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AddFlightActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<AddFlightPresenter> presenterProvider) {
    return new AddFlightActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, announementDelegateFactoryProvider, chromeDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, connectivityDelegateFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddFlightActivity instance) {
    // A later setter can overwrite a field that an earlier one wrote. A provider that throws stops
    // injection here and leaves every field below unset.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // The BaseActivity setters receive a second app configuration from the same provider. With a
    // provider that builds a new object per call, this can differ from the one given to the
    // LifeCycleHookActivity setter.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on, the activity's own fields are set by this class's setters, and the four
    // delegate factories come first.
    injectAnnounementDelegateFactory(instance, announementDelegateFactoryProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // A third app configuration from the same provider goes into the field that
    // injectAppConfiguration below assigns on AddFlightActivity.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Last step: the activity's own languageControlManager, from a second get() on the provider
    // that the BaseActivity setter already used.
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
  }

  /**
   * Direct field write from this package, so AddFlightActivity must expose the field here. The
   * value is stored as given, null included, and overwrites any earlier value.
   */
  public static void injectAnnounementDelegateFactory(AddFlightActivity instance, AnnouncementDelegateFactory announementDelegateFactory) {
    instance.announementDelegateFactory = announementDelegateFactory;
  }

  public static void injectChromeDelegateFactory(AddFlightActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(AddFlightActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(AddFlightActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Writes the appConfiguration field as seen through an AddFlightActivity reference. Whether this
   * is the same field that the LifeCycleHookActivity and BaseActivity setters write depends on
   * where the field is declared.
   */
  public static void injectAppConfiguration(AddFlightActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Stores the presenter as given; nothing here connects it to the activity beyond the field.
   */
  public static void injectPresenter(AddFlightActivity instance, AddFlightPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLanguageControlManager(AddFlightActivity instance, LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }
}
