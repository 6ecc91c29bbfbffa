package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.FeaturedActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.NoticeActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity_MembersInjector;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.MediaRemoteControlBus;
import android.os.Handler;
import android.view.LayoutInflater;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements ModuleComponent by holding one Provider per dependency and copying values from them
 * into activity fields. The six inject methods share one pattern: the same twelve common fields
 * are set first, in the same order, and then the fields of the concrete activity.
 */
public final class DaggerModuleComponent implements ModuleComponent {
    /**
     * None of these Provider fields is final or set in this class body. Each must be assigned
     * before any inject method runs, or the first get() on it throws NullPointerException.
     */
    private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  private Provider<TypefaceLoader> typefaceLoaderProvider;
  private Provider<Handler> providesMainLooperHandlerProvider;
  private Provider<NetworkDao> providesNetworkDaoProvider;
  private Provider<ParentalControlsManager> parentalControlsManagerProvider;
  private Provider<ServicesProvider> servicesProvider;
  private Provider<LiveTVChannelProvider> providesChannelProvider;
  private Provider<MediaDao> providesMediaDaoProvider;
  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;
  private Provider<StringResolver> stringResolverProvider;
  private Provider<LanguageControlManager> languageControlManagerProvider;
  private Provider<FeaturedConfiguration<Integer>> providesHomeConfigurationProvider;
  private Provider<FlightInfoProvider> providesFlightInfoProvider;
  private Provider<ConnectingFlightProvider> connectingFlightProvider;
  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;
  private Provider<ZoneNameProvider> providesZoneNameProvider;
  private Provider<FlightTrackerDelegateFactory> provideFlightTrackerDelegateFactoryProvider;
  /**
   * The background executor is typed as a plain java.util.concurrent.Executor. The foreground one
   * below is the UiExecutor type, so the two cannot be swapped by mistake at an injection site.
   */
  private Provider<Executor> providesBackgroundExecutorProvider;
  private Provider<UiExecutor> providesForegroundExecutorProvider;
  private Provider<PlaybackManager> playbackManagerProvider;
  private Provider<InFlight> providesInFlightProvider;
  private Provider<VideoPlaylistManager> videoPlaylistManagerProvider;
  private Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;
  private Provider<MediaPlayerControlListener> providesMediaPlayerControlListenerProvider;
  private Provider<VolumeControlHandler> volumeControlHandlerProvider;
  /**
   * Fully qualified because android.media.AudioManager is not imported. This keeps the framework
   * class apart from any similarly named type in the app packages.
   */
  private Provider<android.media.AudioManager> providesAndroidAudioManagerProvider;
  private Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Returns the same instance it was given, so callers may ignore the result. The Error Prone
   * annotation stops warnings about unused return values. Fields are filled in call order, and
   * each get() is a fresh call on its Provider.
   */
  @CanIgnoreReturnValue
  private AttractionsActivity injectAttractionsActivity(AttractionsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // AppConfiguration is injected at two levels here: once for LifeCycleHookActivity and again
    // for BaseActivity. Each call uses a separate get(). Whether both fields end up holding the
    // same object depends on how that Provider is scoped, not on this method.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // This value comes from a method call, not a Provider field, so every injection gets whatever
    // that method returns at the time of the call.
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // The delegate factories are also built through method calls. Each activity injected receives
    // the result of its own call.
    AttractionsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    AttractionsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    AttractionsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    AttractionsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    AttractionsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Same common prefix as injectAttractionsActivity, followed by the EPG-specific fields.
   */
  @CanIgnoreReturnValue
  private EpgActivity injectEpgActivity(EpgActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // The presenter is obtained before the other EPG fields. Moving this line changes only the
    // order of get and construction calls, not which fields are set.
    EpgActivity_MembersInjector.injectPresenter(instance, getEPGPresenter());
    EpgActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    EpgActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    // Created directly with new, not through a Provider. Every EpgActivity therefore gets its own
    // ScrollManager, never one shared with another activity.
    EpgActivity_MembersInjector.injectScrollManager(instance, new ScrollManager());
    EpgActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EpgActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // StringResolver and NetworkDao were already injected at the BaseActivity and
    // LifeCycleHookActivity levels above. These lines set the EpgActivity fields separately, each
    // with its own get().
    EpgActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    EpgActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Same common prefix, followed by the featured-screen fields. This is the only method here that
   * injects FeaturedConfiguration, flight info, connecting flight and zone name.
   */
  @CanIgnoreReturnValue
  private FeaturedActivity injectFeaturedActivity(FeaturedActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // The configuration is typed FeaturedConfiguration<Integer>. A Provider bound with a different
    // type argument would not match this field.
    FeaturedActivity_MembersInjector.injectFeaturedConfiguration(instance, providesHomeConfigurationProvider.get());
    FeaturedActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    FeaturedActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    FeaturedActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    FeaturedActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    FeaturedActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    FeaturedActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // The view object is produced by a method call at injection time and handed straight to the
    // activity.
    FeaturedActivity_MembersInjector.injectView(instance, getFeaturedView());
    FeaturedActivity_MembersInjector.injectFlightInfoProvider(instance, providesFlightInfoProvider.get());
    FeaturedActivity_MembersInjector.injectIfeConnectivityHelper(instance, iFEConnectivityHelperProvider.get());
    FeaturedActivity_MembersInjector.injectConnectingFlightProvider(instance, connectingFlightProvider.get());
    FeaturedActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    return instance;
  }

  /**
   * Same common prefix, followed by the largest set of player fields. Unlike the other methods,
   * this one includes threading, playback, audio and remote-control dependencies.
   */
  @CanIgnoreReturnValue
  private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance, provideFlightTrackerDelegateFactoryProvider.get());
    // The main-looper Handler is injected twice: once at the LifeCycleHookActivity level above and
    // once here. Each injection makes its own get() call.
    MediaPlayerActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    // The background and foreground executors are set next to each other so the activity has both
    // threading paths. Work handed to the background executor is meant to post results through the
    // foreground one.
    MediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaPlayerActivity_MembersInjector.injectPlaybackManager(instance, playbackManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectServicesProvider(instance, servicesProvider.get());
    // AppConfiguration reaches this activity three times, at two shared levels and here. All three
    // come from the same Provider field.
    MediaPlayerActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    MediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaPlayerActivity_MembersInjector.injectAudioSelectorDelegateFactory(instance, getAudioSelectorDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectVideoPlaylistManager(instance, videoPlaylistManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaRemoteControlBus(instance, mediaRemoteControlBusProvider.get());
    MediaPlayerActivity_MembersInjector.injectMediaPlayerControlListener(instance, providesMediaPlayerControlListenerProvider.get());
    MediaPlayerActivity_MembersInjector.injectVolumeControlHandler(instance, volumeControlHandlerProvider.get());
    // The framework AudioManager is injected alongside VolumeControlHandler. Both are needed for
    // volume handling in the player.
    MediaPlayerActivity_MembersInjector.injectAndroidAudioManager(instance, providesAndroidAudioManagerProvider.get());
    MediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaPlayerActivity_MembersInjector.injectBookmarkHelper(instance, bookmarkHelperProvider.get());
    return instance;
  }

  /**
   * Same common prefix as the other methods. It shares the executor and flight-tracker fields with
   * injectMediaPlayerActivity but adds the live TV channel provider instead of the playback and
   * bookmark dependencies.
   */
  @CanIgnoreReturnValue
  private LiveTVMediaPlayerActivity injectLiveTVMediaPlayerActivity(
      LiveTVMediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectFlightTrackerDelegateFactory(instance, provideFlightTrackerDelegateFactoryProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    // The field is named UiExecutor here, while injectMediaPlayerActivity calls it the foreground
    // executor. Both are filled from providesForegroundExecutorProvider.
    LiveTVMediaPlayerActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    LiveTVMediaPlayerActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    // This is the only place in this class where LiveTVChannelProvider is injected.
    LiveTVMediaPlayerActivity_MembersInjector.injectLiveTVChannelProvider(instance, providesChannelProvider.get());
    LiveTVMediaPlayerActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * Same common prefix, followed by the notice-screen delegates. AppConfiguration and
   * StringResolver are injected again at the NoticeActivity level, each through a separate get().
   */
  @CanIgnoreReturnValue
  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    NoticeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NoticeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NoticeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NoticeActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NoticeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    NoticeActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    NoticeActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    return instance;
  }

}
