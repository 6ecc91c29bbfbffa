/*
 * Fills the fields of a MediaDetailActivity from javax.inject providers, following Dagger's
 * MembersInjector contract. The constructor, or the static create method, stores one Provider per
 * dependency and calls none of them. injectMembers then asks each provider for a value and passes
 * it on: first to the injectors of the base activity classes, then to this class's own static
 * setters. Each static setter writes one field of the activity directly, so those fields must stay
 * non-private and in this package. Nothing is cached between calls, so every injection asks the
 * providers again.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;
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
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.InFlight;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers it was built with. One instance can inject any number of
 * activities, and each gets whatever the providers return at the moment of its injection.
 */
public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
  /**
   * Supplies the LayoutInflater.Factory passed to CustomLayoutInflatorActivity's injector, which
   * is the first value set on the activity.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: for LifeCycleHookActivity, for BaseActivity and for this
   * activity's own configuration field. Whether the three get() calls return one object or three
   * depends on how the binding is scoped, not on this class.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Goes only to LifeCycleHookActivity's injector. This class gives MediaDetailActivity no Handler
   * field of its own.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Like the other BaseActivity dependencies above and below it, this goes only to BaseActivity's
   * injector.
   */
  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  /**
   * The provider's type argument is the whole List, so each injection hands the activity one list
   * object rather than the options one at a time.
   */
  private final Provider<List<FilterOption>> filterOptionsProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * This provider and the ones after it feed only this class's own setters, which write fields
   * declared on MediaDetailActivity rather than on its base classes.
   */
  private final Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider;

  private final Provider<MusicItemPresenter> musicItemPresenterProvider;

  private final Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider;

  /**
   * Supplies the InFlight object stored in the activity's inFlight field, the only dependency here
   * taken from the inflight services package.
   */
  private final Provider<InFlight> inFlightProvider;

  private final Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider;

  /**
   * Stores the 24 providers without calling any of them, so building the injector creates no
   * dependencies; values are first requested in injectMembers. Every parameter has a different
   * type, so passing them in the wrong order fails to compile instead of wiring the wrong object.
   */
  public MediaDetailActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<List<FilterOption>> filterOptionsProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider, Provider<MusicItemPresenter> musicItemPresenterProvider, Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider, Provider<InFlight> inFlightProvider, Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider) {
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
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.filterOptionsProvider = filterOptionsProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.mediaDetailPresenterFactoryProvider = mediaDetailPresenterFactoryProvider;
    this.musicItemPresenterProvider = musicItemPresenterProvider;
    this.tvEpisodeItemPresenterProvider = tvEpisodeItemPresenterProvider;
    this.inFlightProvider = inFlightProvider;
    this.includedTitlesPresenterProvider = includedTitlesPresenterProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the result as the
   * MembersInjector interface, so callers depend only on that contract.
   */
  public static MembersInjector<MediaDetailActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<MediaLauncherFactory> mediaLauncherFactoryProvider, Provider<List<FilterOption>> filterOptionsProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider, Provider<MusicItemPresenter> musicItemPresenterProvider, Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider, Provider<InFlight> inFlightProvider, Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider) {
    return new MediaDetailActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, mediaLauncherFactoryProvider, filterOptionsProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, mediaPlayerProviderFactoryProvider, mediaDetailPresenterFactoryProvider, musicItemPresenterProvider, tvEpisodeItemPresenterProvider, inFlightProvider, includedTitlesPresenterProvider);
  }

  /**
   * Every call re-reads all providers and overwrites every field listed here. Running it twice on
   * one activity can therefore replace objects the activity already holds, if the providers hand
   * out new instances.
   */
  @Override
  public void injectMembers(MediaDetailActivity instance) {
    // Base-class fields are filled before this activity's own fields, in the order
    // CustomLayoutInflatorActivity, LifeCycleHookActivity, BaseActivity. A new base-class
    // dependency belongs in this block, next to the injector of the class that declares it.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // BaseActivity also receives an AppConfiguration, from a second get() call on the same
    // provider that was used for LifeCycleHookActivity above.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on only MediaDetailActivity's own fields are set. The configuration field receives
    // a third AppConfiguration from the same provider.
    injectConfiguration(instance, appConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectMediaLauncherFactory(instance, mediaLauncherFactoryProvider.get());
    // The activity receives the list reference exactly as the provider returns it.
    injectFilterOptions(instance, filterOptionsProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    // The activity gets a factory rather than a presenter. Any presenter it builds from this
    // factory is made later, outside this injector.
    injectMediaDetailPresenterFactory(instance, mediaDetailPresenterFactoryProvider.get());
    injectMusicItemPresenter(instance, musicItemPresenterProvider.get());
    injectTvEpisodeItemPresenter(instance, tvEpisodeItemPresenterProvider.get());
    injectInFlight(instance, inFlightProvider.get());
    // This is the last setter. Once it returns, every field named in this class has been assigned,
    // so the activity should only rely on them after injection has run.
    injectIncludedTitlesPresenter(instance, includedTitlesPresenterProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a provider that returns null
   * leaves that field null. Because they are public and static, each setter can also be called on
   * its own to set a single field without going through the providers.
   */
  public static void injectConfiguration(MediaDetailActivity instance, AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectChromeDelegateFactory(MediaDetailActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(MediaDetailActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(MediaDetailActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectMediaLauncherFactory(MediaDetailActivity instance, MediaLauncherFactory mediaLauncherFactory) {
    instance.mediaLauncherFactory = mediaLauncherFactory;
  }

  /**
   * This is a plain reference assignment, so the activity and whoever else holds this list share
   * the same object.
   */
  public static void injectFilterOptions(MediaDetailActivity instance, List<FilterOption> filterOptions) {
    instance.filterOptions = filterOptions;
  }

  public static void injectConnectivityDelegateFactory(MediaDetailActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(MediaDetailActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectMediaPlayerProviderFactory(MediaDetailActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  public static void injectMediaDetailPresenterFactory(MediaDetailActivity instance, MediaDetailPresenterFactory mediaDetailPresenterFactory) {
    instance.mediaDetailPresenterFactory = mediaDetailPresenterFactory;
  }

  /**
   * The music row presenter is injected as a ready object, not through a factory, so one instance
   * can serve all music rows the activity binds.
   */
  public static void injectMusicItemPresenter(MediaDetailActivity instance, MusicItemPresenter musicItemPresenter) {
    instance.musicItemPresenter = musicItemPresenter;
  }

  public static void injectTvEpisodeItemPresenter(MediaDetailActivity instance, TVEpisodeItemPresenter tvEpisodeItemPresenter) {
    instance.tvEpisodeItemPresenter = tvEpisodeItemPresenter;
  }

  public static void injectInFlight(MediaDetailActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  /**
   * Writes includedTitlesPresenter, the last of the activity's own fields set by injectMembers.
   */
  public static void injectIncludedTitlesPresenter(MediaDetailActivity instance, IncludedTitlesPresenter includedTitlesPresenter) {
    instance.includedTitlesPresenter = includedTitlesPresenter;
  }
}
