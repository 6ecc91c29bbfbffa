/*
 * Fills a LiveTVMediaPlayerActivity's dependencies from 18 providers given at construction.
 * injectMembers first sets the inherited members through the injectors of the custom-inflater,
 * life-cycle hook and base activity classes. It then sets the activity's own nine fields through
 * the static setters below. appConfiguration is requested three times and networkDao twice, once
 * for each field that takes them.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.inflight.services.InFlight;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LiveTVMediaPlayerActivity_MembersInjector implements MembersInjector<LiveTVMediaPlayerActivity> {
  /**
   * Feeds only the custom-inflater base's factory.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times in injectMembers: life-cycle base, base activity, and this activity's own
   * field.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Feeds only the life-cycle base.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Read once, for the life-cycle base. Unlike the media player activity's injector, this one has
   * no handler setter of its own.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Read twice: for the life-cycle base and for this activity's networkDao field.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and the next four feed only the base activity injector.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * First of the providers for this activity's own fields.
   */
  private final Provider<InFlight> inFlightProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * The UiExecutor for this class's uiExecutor field. Its type differs from the plain Executor
   * above, so the two cannot be passed in swapped order.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Source for the liveTVChannelProvider field; the repeated word comes from wrapping a
   * LiveTVChannelProvider in a Provider.
   */
  private final Provider<LiveTVChannelProvider> liveTVChannelProviderProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public LiveTVMediaPlayerActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<InFlight> inFlightProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<LiveTVChannelProvider> liveTVChannelProviderProvider) {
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
    this.inFlightProvider = inFlightProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.flightTrackerDelegateFactoryProvider = flightTrackerDelegateFactoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.liveTVChannelProviderProvider = liveTVChannelProviderProvider;
  }

  /**
   * Same parameters and order as the constructor. Each call returns a separate injector holding
   * only the providers.
   */
  public static MembersInjector<LiveTVMediaPlayerActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<InFlight> inFlightProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<LiveTVChannelProvider> liveTVChannelProviderProvider) {
    return new LiveTVMediaPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, inFlightProvider, announcementDelegateFactoryProvider, flightTrackerDelegateFactoryProvider, backgroundExecutorProvider, uiExecutorProvider, connectivityDelegateFactoryProvider, liveTVChannelProviderProvider);
  }

  /**
   * Inherited members are set before this class's own, and no later call overwrites an earlier
   * one. Every get() is its own provider call, even for a provider already read.
   */
  @Override
  public void injectMembers(LiveTVMediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    // The only handler request in this injector.
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    // First networkDao request, for the life-cycle base; a second one fills this activity's field
    // at the end.
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second appConfiguration request, for the base activity.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // First of the nine setters that write this activity's own fields.
    injectInFlight(instance, inFlightProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectFlightTrackerDelegateFactory(instance, flightTrackerDelegateFactoryProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // Third appConfiguration request, for the field this class's own setter writes.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectLiveTVChannelProvider(instance, liveTVChannelProviderProvider.get());
    // Second networkDao request, made last. The life-cycle base's copy is already set, and the two
    // may or may not be one object.
    injectNetworkDao(instance, networkDaoProvider.get());
  }

  /**
   * Each static setter below writes one field of the activity directly, so the field must stay
   * reachable from this package. The value is stored as given, null included, and a setter can be
   * called alone to set that single member.
   */
  public static void injectInFlight(LiveTVMediaPlayerActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  public static void injectAnnouncementDelegateFactory(LiveTVMediaPlayerActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectFlightTrackerDelegateFactory(LiveTVMediaPlayerActivity instance, FlightTrackerDelegateFactory flightTrackerDelegateFactory) {
    instance.flightTrackerDelegateFactory = flightTrackerDelegateFactory;
  }

  public static void injectBackgroundExecutor(LiveTVMediaPlayerActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * Writes the uiExecutor field from the UiExecutor passed in.
   */
  public static void injectUiExecutor(LiveTVMediaPlayerActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectConnectivityDelegateFactory(LiveTVMediaPlayerActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Writes this class's appConfiguration field, separately from the two base-class configuration
   * setters.
   */
  public static void injectAppConfiguration(LiveTVMediaPlayerActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Assigns the channel provider only; the setter does no lookup.
   */
  public static void injectLiveTVChannelProvider(LiveTVMediaPlayerActivity instance, LiveTVChannelProvider liveTVChannelProvider) {
    instance.liveTVChannelProvider = liveTVChannelProvider;
  }

  /**
   * Writes this class's networkDao field, separately from the life-cycle base's, which
   * injectMembers set earlier.
   */
  public static void injectNetworkDao(LiveTVMediaPlayerActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }
}
