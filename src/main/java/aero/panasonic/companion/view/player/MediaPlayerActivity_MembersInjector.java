/*
 * Fills a MediaPlayerActivity's dependencies from 27 providers given at construction.
 * injectMembers sets the inherited members first, through the injectors of the custom-inflater,
 * life-cycle hook and base activity classes. It then sets this activity's own 18 fields through
 * the static setters below. The appConfiguration provider is asked three times and the handler
 * provider twice, once for each field that needs them; whether those calls return one shared
 * object depends on how each provider is bound.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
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
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.MediaRemoteControlBus;

import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MediaPlayerActivity_MembersInjector implements MembersInjector<MediaPlayerActivity> {
  /**
   * Used only for the inflater factory of the custom-inflater base.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times in injectMembers: for the life-cycle base, the base activity, and this
   * activity's own field.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Feeds only the life-cycle base; this class has no setter of its own for it.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Read twice: for the life-cycle base's handler and for the handler field this class sets.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Feeds only the life-cycle base; no setter here writes a network DAO.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Feeds only the life-cycle base.
   */
  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Feeds only the base activity injector; this activity keeps no separate analytics field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Like the next three providers, this feeds only the base activity injector.
   */
  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * From here on, each provider feeds one setter of this class.
   */
  private final Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider;

  /**
   * Plain Executor for the backgroundExecutor field. The foreground one below has the distinct
   * UiExecutor type, so the two cannot be passed in swapped order.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  /**
   * Feeds the servicesProvider field; the doubled name comes from wrapping a ServicesProvider in a
   * Provider.
   */
  private final Provider<ServicesProvider> servicesProviderProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private final Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  /**
   * Feeds the listener field written by injectMediaPlayerControlListener.
   */
  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  private final Provider<VolumeControlHandler> volumeControlHandlerProvider;

  /**
   * Android's platform AudioManager, kept apart from the VolumeControlHandler above.
   */
  private final Provider<AudioManager> androidAudioManagerProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Only stores the providers. Nothing is asked of them until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public MediaPlayerActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ServicesProvider> servicesProviderProvider, Provider<InFlight> inFlightProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<AudioManager> androidAudioManagerProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<BookmarkHelper> bookmarkHelperProvider) {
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
    this.flightTrackerDelegateFactoryProvider = flightTrackerDelegateFactoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.servicesProviderProvider = servicesProviderProvider;
    this.inFlightProvider = inFlightProvider;
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.videoPlaylistManagerProvider = videoPlaylistManagerProvider;
    this.mediaRemoteControlBusProvider = mediaRemoteControlBusProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
    this.volumeControlHandlerProvider = volumeControlHandlerProvider;
    this.androidAudioManagerProvider = androidAudioManagerProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.bookmarkHelperProvider = bookmarkHelperProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Each call returns a new
   * injector whose only state is the providers.
   */
  public static MembersInjector<MediaPlayerActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<PlaybackManager> playbackManagerProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ServicesProvider> servicesProviderProvider, Provider<InFlight> inFlightProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<VideoPlaylistManager> videoPlaylistManagerProvider, Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<AudioManager> androidAudioManagerProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<BookmarkHelper> bookmarkHelperProvider) {
    return new MediaPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, flightTrackerDelegateFactoryProvider, backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, playbackManagerProvider, announcementDelegateFactoryProvider, servicesProviderProvider, inFlightProvider, audioSelectorDelegateFactoryProvider, videoPlaylistManagerProvider, mediaRemoteControlBusProvider, mediaPlayerControlListenerProvider, volumeControlHandlerProvider, androidAudioManagerProvider, connectivityDelegateFactoryProvider, bookmarkHelperProvider);
  }

  /**
   * Base-class injectors run before this class's setters; inherited members are filled first, and
   * the calls that follow overwrite none of them. Every get() is a separate provider call, even
   * for a provider already used above.
   */
  @Override
  public void injectMembers(MediaPlayerActivity instance) {
    // The inflater factory is the only member set through the custom-inflater injector.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // First of three appConfiguration requests; this one fills the life-cycle base's field.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    // First handler request, for the life-cycle base; another follows for this class's own handler
    // field.
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second appConfiguration request, now for the base activity's field.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // First of the 18 setters for this class's own members. Each takes exactly one provider value.
    injectFlightTrackerDelegateFactory(instance, flightTrackerDelegateFactoryProvider.get());
    // Separate handler request for this class's own field. It runs after the life-cycle base's,
    // and the two calls may or may not return one object.
    injectHandler(instance, handlerProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectForegroundExecutor(instance, foregroundExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectServicesProvider(instance, servicesProviderProvider.get());
    // Third appConfiguration request, for the field this class declares through its own setter.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectInFlight(instance, inFlightProvider.get());
    injectAudioSelectorDelegateFactory(instance, audioSelectorDelegateFactoryProvider.get());
    injectVideoPlaylistManager(instance, videoPlaylistManagerProvider.get());
    injectMediaRemoteControlBus(instance, mediaRemoteControlBusProvider.get());
    injectMediaPlayerControlListener(instance, mediaPlayerControlListenerProvider.get());
    injectVolumeControlHandler(instance, volumeControlHandlerProvider.get());
    injectAndroidAudioManager(instance, androidAudioManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // Last setter; once it returns, every field named in this injector has been assigned.
    injectBookmarkHelper(instance, bookmarkHelperProvider.get());
  }

  /**
   * Each static setter below writes one field of the activity directly, so the field must stay
   * reachable from this package. The value is stored as given, null included. A setter can be
   * called alone to set that one member without running injectMembers.
   */
  public static void injectFlightTrackerDelegateFactory(MediaPlayerActivity instance, FlightTrackerDelegateFactory flightTrackerDelegateFactory) {
    instance.flightTrackerDelegateFactory = flightTrackerDelegateFactory;
  }

  /**
   * Writes the handler field through this class's setter, separate from the life-cycle base's
   * injectHandler.
   */
  public static void injectHandler(MediaPlayerActivity instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectBackgroundExecutor(MediaPlayerActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectForegroundExecutor(MediaPlayerActivity instance, UiExecutor foregroundExecutor) {
    instance.foregroundExecutor = foregroundExecutor;
  }

  public static void injectMediaDao(MediaPlayerActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectPlaybackManager(MediaPlayerActivity instance, PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  public static void injectAnnouncementDelegateFactory(MediaPlayerActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectServicesProvider(MediaPlayerActivity instance, ServicesProvider servicesProvider) {
    instance.servicesProvider = servicesProvider;
  }

  /**
   * Writes the appConfiguration field through this class's setter; the two base injectors set
   * theirs separately.
   */
  public static void injectAppConfiguration(MediaPlayerActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectInFlight(MediaPlayerActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  public static void injectAudioSelectorDelegateFactory(MediaPlayerActivity instance, AudioSelectorDelegateFactory audioSelectorDelegateFactory) {
    instance.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
  }

  public static void injectVideoPlaylistManager(MediaPlayerActivity instance, VideoPlaylistManager videoPlaylistManager) {
    instance.videoPlaylistManager = videoPlaylistManager;
  }

  public static void injectMediaRemoteControlBus(MediaPlayerActivity instance, MediaRemoteControlBus mediaRemoteControlBus) {
    instance.mediaRemoteControlBus = mediaRemoteControlBus;
  }

  public static void injectMediaPlayerControlListener(MediaPlayerActivity instance, MediaPlayerControlListener mediaPlayerControlListener) {
    instance.mediaPlayerControlListener = mediaPlayerControlListener;
  }

  public static void injectVolumeControlHandler(MediaPlayerActivity instance, VolumeControlHandler volumeControlHandler) {
    instance.volumeControlHandler = volumeControlHandler;
  }

  /**
   * The field name carries the android prefix, which sets it apart from the volume control handler
   * set just above.
   */
  public static void injectAndroidAudioManager(MediaPlayerActivity instance, AudioManager androidAudioManager) {
    instance.androidAudioManager = androidAudioManager;
  }

  public static void injectConnectivityDelegateFactory(MediaPlayerActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectBookmarkHelper(MediaPlayerActivity instance, BookmarkHelper bookmarkHelper) {
    // Assigns only; no validation or copying takes place.
    instance.bookmarkHelper = bookmarkHelper;
  }
}
