/*
 * Fills the dependency fields of a SeatbackPairActivity by implementing Dagger's MembersInjector
 * interface. The constructor, or the static create factory, only stores one javax.inject Provider
 * per dependency. Nothing is resolved until injectMembers runs. That method calls get() on the
 * providers and passes each result first to the injectors of CustomLayoutInflatorActivity,
 * LifeCycleHookActivity and BaseActivity, and then to this class's own static setters. Each static
 * setter is a single field assignment, so the activity passed in is the only state ever written,
 * while the injector itself keeps just its providers between calls.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.ShouldSyncAudioPlaylist;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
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

/**
 * Holds twenty-two providers, and injectMembers can be called on any number of activity instances.
 * Each call asks every provider again, so whether two activities share an object depends on how
 * that provider is bound, not on this class.
 */
public final class SeatbackPairActivity_MembersInjector implements MembersInjector<SeatbackPairActivity> {
  /**
   * Used only for the CustomLayoutInflatorActivity layer; none of this class's own setters takes a
   * LayoutInflater.Factory.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: once for LifeCycleHookActivity, once for BaseActivity and once
   * for this class's own appConfiguration field. Each read is a separate get() call, so the three
   * fields hold the same object only if the provider returns the same one each time.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection, once for the LifeCycleHookActivity layer and once for this class's
   * own networkDao field, with a separate get() call each time.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Read twice per injection, once for the BaseActivity layer and once for this class's own
   * analyticsManager field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<PairingModeManager> pairingModeManagerProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider;

  private final Provider<SyncFavorites> syncFavoritesProvider;

  private final Provider<SyncAudioPlaylist> syncAudioPlaylistProvider;

  private final Provider<ShouldSyncAudioPlaylist> shouldSyncAudioPlaylistProvider;

  /**
   * Only stores the references; no get() is called here, so building the injector creates no
   * dependency. A null provider is not checked and surfaces only when injectMembers calls get() on
   * it. Because every parameter has a distinct generic type, passing two providers in the wrong
   * order fails to compile rather than silently wiring the wrong object.
   */
  public SeatbackPairActivity_MembersInjector(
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
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<PairingModeManager> pairingModeManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider,
      Provider<SyncFavorites> syncFavoritesProvider,
      Provider<SyncAudioPlaylist> syncAudioPlaylistProvider,
      Provider<ShouldSyncAudioPlaylist> shouldSyncAudioPlaylistProvider) {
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
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.pairingModeManagerProvider = pairingModeManagerProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.shouldSyncFavoritesProvider = shouldSyncFavoritesProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
    this.syncAudioPlaylistProvider = syncAudioPlaylistProvider;
    this.shouldSyncAudioPlaylistProvider = shouldSyncAudioPlaylistProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It passes its twenty-two
   * arguments straight to the constructor in the same order, so it adds no checks or caching of
   * its own.
   */
  public static MembersInjector<SeatbackPairActivity> create(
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
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<PairingModeManager> pairingModeManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider,
      Provider<SyncFavorites> syncFavoritesProvider,
      Provider<SyncAudioPlaylist> syncAudioPlaylistProvider,
      Provider<ShouldSyncAudioPlaylist> shouldSyncAudioPlaylistProvider) {
    return new SeatbackPairActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, announcementDelegateFactoryProvider, chromeDelegateFactoryProvider, pairingManagerProvider, uiExecutorProvider, pairingModeManagerProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, shouldSyncFavoritesProvider, syncFavoritesProvider, syncAudioPlaylistProvider, shouldSyncAudioPlaylistProvider);
  }

  @Override
  public void injectMembers(SeatbackPairActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // BaseActivity receives its own appConfiguration from a fresh get(), separate from the one
    // just handed to the LifeCycleHookActivity layer.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // From here on, each line writes a field of SeatbackPairActivity itself through the static
    // setters below, rather than through an ancestor's injector.
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectPairingManager(instance, pairingManagerProvider.get());
    // This is the third appConfiguration request; this one goes to the field reached through
    // SeatbackPairActivity rather than an ancestor layer.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectPairingModeManager(instance, pairingModeManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // This is the second analyticsManager request, following the one made for the BaseActivity
    // layer above.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectShouldSyncFavorites(instance, shouldSyncFavoritesProvider.get());
    injectSyncFavorites(instance, syncFavoritesProvider.get());
    injectSyncAudioPlaylist(instance, syncAudioPlaylistProvider.get());
    // This is the second networkDao request, following the one made for the LifeCycleHookActivity
    // layer above.
    injectNetworkDao(instance, networkDaoProvider.get());
    injectShouldSyncAudioPlaylist(instance, shouldSyncAudioPlaylistProvider.get());
  }

  /**
   * Like every setter below, this assigns the field directly, so the field must be visible to code
   * in this package. A null value is stored as given, and a null instance throws a
   * NullPointerException on the assignment.
   */
  public static void injectAnnouncementDelegateFactory(SeatbackPairActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectChromeDelegateFactory(SeatbackPairActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectPairingManager(SeatbackPairActivity instance,
      PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }

  /**
   * Writes the appConfiguration field as reached through SeatbackPairActivity. The ancestor
   * injectors called in injectMembers write theirs through their own classes.
   */
  public static void injectAppConfiguration(SeatbackPairActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectUiExecutor(SeatbackPairActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectPairingModeManager(SeatbackPairActivity instance,
      PairingModeManager pairingModeManager) {
    instance.pairingModeManager = pairingModeManager;
  }

  public static void injectConnectivityDelegateFactory(SeatbackPairActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectAnalyticsManager(SeatbackPairActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNavToolbarDelegateFactory(SeatbackPairActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectShouldSyncFavorites(SeatbackPairActivity instance,
      ShouldSyncFavorites shouldSyncFavorites) {
    instance.shouldSyncFavorites = shouldSyncFavorites;
  }

  public static void injectSyncFavorites(SeatbackPairActivity instance,
      SyncFavorites syncFavorites) {
    instance.syncFavorites = syncFavorites;
  }

  public static void injectSyncAudioPlaylist(SeatbackPairActivity instance,
      SyncAudioPlaylist syncAudioPlaylist) {
    instance.syncAudioPlaylist = syncAudioPlaylist;
  }

  /**
   * Assigns networkDao as reached through SeatbackPairActivity, separately from the
   * LifeCycleHookActivity injector's write of its own networkDao.
   */
  public static void injectNetworkDao(SeatbackPairActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectShouldSyncAudioPlaylist(SeatbackPairActivity instance,
      ShouldSyncAudioPlaylist shouldSyncAudioPlaylist) {
    instance.shouldSyncAudioPlaylist = shouldSyncAudioPlaylist;
  }
}
