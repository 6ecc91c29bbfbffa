/*
 * Fills every @Inject field of a PlaylistActivity as a Dagger MembersInjector. It holds one
 * Provider per dependency, which the constructor or the static create method takes in a fixed
 * parameter order. None of the providers is called until injectMembers runs. injectMembers pulls
 * each value and writes it in two stages: first the fields set through the
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors, then the nine
 * fields PlaylistActivity declares itself, each through a public static inject method. Adding or
 * removing an @Inject field in PlaylistActivity means changing the provider fields, both parameter
 * lists, injectMembers and the matching static method together.
 */
package aero.panasonic.companion.view.entertainment.playlist;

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
 * The class is final, so its injection order cannot be overridden; the static inject methods are
 * the parts other code can reuse.
 */
public final class PlaylistActivity_MembersInjector implements MembersInjector<PlaylistActivity> {
  /**
   * This supplies the LayoutInflater.Factory that injectMembers passes to
   * CustomLayoutInflatorActivity_MembersInjector.injectFactory before anything else.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * injectMembers calls this provider twice, once for LifeCycleHookActivity and once for
   * BaseActivity, with a separate get call each time.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * This provider and the three after it feed only the LifeCycleHookActivity injector.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and the four after it feed only the BaseActivity injector.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1>
      dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<AudioPlaylistDelegateFactory> audioPlaylistDelegateFactoryProvider;

  private final Provider<VideoPlaylistDelegateFactory> videoPlaylistDelegateFactoryProvider;

  /**
   * The activity's onCreateInternal never reads the field this fills, but the value is still
   * fetched and written on every injection.
   */
  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  /**
   * This field is named like the activity field it fills, with no Provider suffix, and it is still
   * a Provider that injectMembers calls get on.
   */
  private final Provider<ZoneNameProvider> zoneNameProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * The constructor only stores the providers and makes no get call, so building the injector
   * creates no dependency. Its parameter order must match create and every caller of either.
   */
  public PlaylistActivity_MembersInjector(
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
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<AudioPlaylistDelegateFactory> audioPlaylistDelegateFactoryProvider,
      Provider<VideoPlaylistDelegateFactory> videoPlaylistDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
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
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.audioPlaylistDelegateFactoryProvider = audioPlaylistDelegateFactoryProvider;
    this.videoPlaylistDelegateFactoryProvider = videoPlaylistDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    // The parameter shadows the field, so the this qualifier is required; leaving a final field
    // unassigned would not compile.
    this.zoneNameProvider = zoneNameProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * This static entry point passes all twenty providers to the constructor unchanged and in the
   * same order, and returns the result as the MembersInjector interface.
   */
  public static MembersInjector<PlaylistActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<AudioPlaylistDelegateFactory> audioPlaylistDelegateFactoryProvider, Provider<VideoPlaylistDelegateFactory> videoPlaylistDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new PlaylistActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, audioPlaylistDelegateFactoryProvider, videoPlaylistDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, zoneNameProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Each call fetches every provider again, so every injection gets whatever the providers return
   * at that moment. Fields reached through the other activity injectors are written before the
   * activity's own. If any get throws, the method stops and the fields later in this list stay
   * unset.
   */
  @Override
  public void injectMembers(PlaylistActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is a second get on the same provider; whether it returns the object given to
    // LifeCycleHookActivity above depends on that provider's scope.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // The activity's own fields start here, and onCreateInternal needs them all set before it
    // calls any factory.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectAudioPlaylistDelegateFactory(instance, audioPlaylistDelegateFactoryProvider.get());
    injectVideoPlaylistDelegateFactory(instance, videoPlaylistDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    // The argument here is this injector's provider field, not the activity field it fills.
    injectZoneNameProvider(instance, zoneNameProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  /**
   * Each static method writes one public activity field directly, so it can set a single field
   * without building the whole injector; a null argument leaves that field null.
   */
  public static void injectChromeDelegateFactory(PlaylistActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(PlaylistActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(PlaylistActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(PlaylistActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * The audio and video factories are both written on every injection, although onCreateInternal
   * uses at most one of them per screen.
   */
  public static void injectAudioPlaylistDelegateFactory(PlaylistActivity instance,
      AudioPlaylistDelegateFactory audioPlaylistDelegateFactory) {
    instance.audioPlaylistDelegateFactory = audioPlaylistDelegateFactory;
  }

  public static void injectVideoPlaylistDelegateFactory(PlaylistActivity instance,
      VideoPlaylistDelegateFactory videoPlaylistDelegateFactory) {
    instance.videoPlaylistDelegateFactory = videoPlaylistDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(PlaylistActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectZoneNameProvider(PlaylistActivity instance,
      ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  /**
   * This is the last field written; its factory builds the toolbar delegate that onCreateInternal
   * hands to the chrome and to the playlist delegate.
   */
  public static void injectNavToolbarDelegateFactory(PlaylistActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
