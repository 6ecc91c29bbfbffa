/*
 * Fills a ParentalControlsActivity with twenty-seven field assignments drawn from twenty-four
 * providers. injectMembers first runs the shared activity injectors. One inflater factory field
 * goes through CustomLayoutInflatorActivity_MembersInjector, five fields through
 * LifeCycleHookActivity_MembersInjector and six through BaseActivity_MembersInjector. It then sets
 * fifteen fields on the activity itself through this class's static methods. The configuration
 * provider is read three times and the parental controls manager provider twice, once for each
 * injector that sets such a field. The injector only holds providers and resolves nothing until
 * injectMembers runs.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ParentalControlsActivity_MembersInjector implements MembersInjector<ParentalControlsActivity> {
  /**
   * Provides the inflater factory handed to CustomLayoutInflatorActivity_MembersInjector, which is
   * the first value injected.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: for the lifecycle-level field, the
   * BaseActivity_MembersInjector field and the activity's own field. Each read is a separate get.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Read twice per injection, first for the LifeCycleHookActivity_MembersInjector field and then
   * for the activity's own parentalControlsManager field. The two fields share one object only if
   * the binding returns the same instance each time.
   */
  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  /**
   * A single get yields the whole List<FilterOption>. That list reference is stored unchanged in
   * the activity's options field.
   */
  private final Provider<List<FilterOption>> optionsProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<ZoneNameProvider> zoneNameProviderProvider;

  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  /**
   * Only stores the twenty-four providers; none is called here. Adding or removing a dependency
   * means changing this constructor, create, the field list and injectMembers together, with the
   * same parameter order in each.
   */
  public ParentalControlsActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<FilterManager> filterManagerProvider, Provider<AudioManager> audioManagerProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<List<FilterOption>> optionsProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistDao> audioPlaylistDaoProvider) {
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
    this.filterManagerProvider = filterManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.optionsProvider = optionsProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.zoneNameProviderProvider = zoneNameProviderProvider;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaylistDaoProvider = audioPlaylistDaoProvider;
  }

  /**
   * Static entry point that passes all twenty-four providers, in constructor order, to a new
   * injector.
   */
  public static MembersInjector<ParentalControlsActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<FilterManager> filterManagerProvider, Provider<AudioManager> audioManagerProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<List<FilterOption>> optionsProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<ZoneNameProvider> zoneNameProviderProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaylistDao> audioPlaylistDaoProvider) {
    return new ParentalControlsActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider, filterManagerProvider, audioManagerProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, optionsProvider, connectivityDelegateFactoryProvider, zoneNameProviderProvider, mediaPlayerControllerProvider, mediaPlayerProviderFactoryProvider, navToolbarDelegateFactoryProvider, mediaDaoProvider, audioPlaylistDaoProvider);
  }

  /**
   * Runs the shared activity injectors first and then the fifteen fields of
   * ParentalControlsActivity. Every value comes from a fresh provider get. If a provider throws,
   * the fields after it in this list stay as they were.
   */
  @Override
  public void injectMembers(ParentalControlsActivity instance) {
    // The inflater factory is set before anything else.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // First configuration read, for the field set by LifeCycleHookActivity_MembersInjector.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    // First parental controls manager read; the activity's own field gets a second read further
    // down.
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second configuration read, for the field set by BaseActivity_MembersInjector. It does not
    // reuse the value from the earlier read.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    // The language control manager is read only once here, for the BaseActivity_MembersInjector
    // field. This activity sets no language field of its own.
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on the values go into fields declared on ParentalControlsActivity itself. This is
    // the second parental controls manager read; with a binding that creates new objects, this
    // field and the lifecycle-level one would hold different managers.
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Third configuration read, for the activity's own appConfiguration field.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    // Stores whatever list optionsProvider returns, including an empty one, without checking or
    // copying it.
    injectOptions(instance, optionsProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // Injects the ZoneNameProvider instance that zoneNameProviderProvider supplies.
    injectZoneNameProvider(instance, zoneNameProviderProvider.get());
    injectMediaPlayerController(instance, mediaPlayerControllerProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // The media DAO and the audio playlist DAO are the last two values set. Each step here is a
    // separate field assignment, so this order only matters when a provider throws.
    injectMediaDao(instance, mediaDaoProvider.get());
    injectAudioPlaylistDao(instance, audioPlaylistDaoProvider.get());
  }

  /**
   * Each static inject method below is one direct field assignment with no null check. It can be
   * called on its own with a value the caller already holds, and a null argument is stored as
   * given.
   */
  public static void injectParentalControlsManager(ParentalControlsActivity instance, ParentalControlsManager parentalControlsManager) {
    instance.parentalControlsManager = parentalControlsManager;
  }

  /**
   * Writes ParentalControlsActivity's own appConfiguration field. The two other configuration
   * fields are written by the shared injectors.
   */
  public static void injectAppConfiguration(ParentalControlsActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectChromeDelegateFactory(ParentalControlsActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectFilterManager(ParentalControlsActivity instance, FilterManager filterManager) {
    instance.filterManager = filterManager;
  }

  public static void injectAudioManager(ParentalControlsActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectAnnouncementDelegateFactory(ParentalControlsActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(ParentalControlsActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * Stores the given list reference itself. Later changes made through either the activity or the
   * list's source are visible to both.
   */
  public static void injectOptions(ParentalControlsActivity instance, List<FilterOption> options) {
    instance.options = options;
  }

  public static void injectConnectivityDelegateFactory(ParentalControlsActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectZoneNameProvider(ParentalControlsActivity instance, ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  public static void injectMediaPlayerController(ParentalControlsActivity instance, MediaPlayerController mediaPlayerController) {
    instance.mediaPlayerController = mediaPlayerController;
  }

  public static void injectMediaPlayerProviderFactory(ParentalControlsActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  public static void injectNavToolbarDelegateFactory(ParentalControlsActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectMediaDao(ParentalControlsActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  /**
   * The last field assignment of an injection pass.
   */
  public static void injectAudioPlaylistDao(ParentalControlsActivity instance, AudioPlaylistDao audioPlaylistDao) {
    instance.audioPlaylistDao = audioPlaylistDao;
  }
}
