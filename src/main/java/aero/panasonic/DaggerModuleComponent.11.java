package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment_MembersInjector;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.music.AodNotificationService_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingDialogFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment_MembersInjector;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchActivity_MembersInjector;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.squareup.picasso.Picasso;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Generated component; the private helpers here inject members into activities, fragments
 * and services.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * No provider field here has an initializer. Each one must be assigned before any inject method
   * runs, because every method calls get() on them and a null field throws a NullPointerException
   * at the first such call.
   */
  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<LanguageControlManager> languageControlManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<UserInfoManager> userInfoManagerProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  private Provider<PairingAvailabilityProvider> providesPairingAvailabilityProvider;

  /**
   * Members are set from the top of the class chain down: the layout inflater factory, then the
   * LifeCycleHookActivity fields, then the BaseActivity fields, and SearchActivity's own fields
   * last. If SearchActivity's superclass changes, the groups run here must change to match.
   */
  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    // AppConfiguration is requested three times for this activity, here, at the
    // LifeCycleHookActivity step and again for SearchActivity itself. Each request is a separate
    // get() call, so whether the three fields hold one object depends on how that provider is
    // bound.
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // This value comes from a getter method rather than a provider field, so it is produced anew
    // for every activity injected.
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    // The presenters and delegate factories below also come from getter methods, so each call
    // builds the value for this one activity instead of reading a stored field.
    SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());
    SearchActivity_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    SearchActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    SearchActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    SearchActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    SearchActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    // The argument is changed in place and handed back. @CanIgnoreReturnValue marks that callers
    // may drop the result.
    return instance;
  }

  /**
   * Only the inflater factory, LifeCycleHookActivity and BaseActivity groups run here. Fields
   * declared by a subclass stay unset when an activity is injected through this method.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    return instance;
  }

  /**
   * Only the inflater factory and the LifeCycleHookActivity fields are set. BaseActivity members
   * are not touched here.
   */
  @CanIgnoreReturnValue
  private LifeCycleHookActivity injectLifeCycleHookActivity(LifeCycleHookActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    return instance;
  }

  /**
   * Only this fragment's own three fields are set. No BaseFragment injector runs in this method.
   */
  @CanIgnoreReturnValue
  private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
    EditMyAccountFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    EditMyAccountFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    EditMyAccountFragment_MembersInjector.injectUserInfoManager(
        instance, userInfoManagerProvider.get());
    return instance;
  }

  /**
   * The media player provider factory is fetched through its provider field on each injection,
   * together with the configuration.
   */
  @CanIgnoreReturnValue
  private PlaybackLocationDialogFragment injectPlaybackLocationDialogFragment(
      PlaybackLocationDialogFragment instance) {
    PlaybackLocationDialogFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PlaybackLocationDialogFragment_MembersInjector.injectMediaPlayerProviderFactory(
        instance, mediaPlayerProviderFactoryProvider.get());
    return instance;
  }

  /**
   * AnalyticsManager is the only member BaseFragment receives in this class.
   */
  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The service gets both a background Executor and a UiExecutor. These come from different
   * provider fields, so the two are never interchanged here.
   */
  @CanIgnoreReturnValue
  private AodNotificationService injectAodNotificationService(AodNotificationService instance) {
    AodNotificationService_MembersInjector.injectAudioStatePlaybackManager(
        instance, audioPlaybackStateManagerProvider.get());
    AodNotificationService_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    AodNotificationService_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectUiExecutor(
        instance, providesForegroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectMediaDao(
        instance, providesMediaDaoProvider.get());
    AodNotificationService_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    return instance;
  }

  /**
   * Only the pairing manager is set. No BaseFragment member is injected into this fragment.
   */
  @CanIgnoreReturnValue
  private PairingDialogFragment injectPairingDialogFragment(PairingDialogFragment instance) {
    PairingDialogFragment_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  /**
   * AnalyticsManager is injected twice, first into the field handled by BaseFragment's injector
   * and then into PairingKeypadFragment's own. Each comes from a separate get() call.
   */
  @CanIgnoreReturnValue
  private PairingKeypadFragment injectPairingKeypadFragment(PairingKeypadFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingKeypadFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PairingKeypadFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Only the BaseFragment field is set. No injector specific to AddFlightByNumberFragment is
   * called.
   */
  @CanIgnoreReturnValue
  private AddFlightByNumberFragment injectAddFlightByNumberFragment(AddFlightByNumberFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * The BaseFragment analytics field goes first, then this fragment's configuration.
   */
  @CanIgnoreReturnValue
  private SeatSelectionFragment injectSeatSelectionFragment(SeatSelectionFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    SeatSelectionFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * This method runs the full activity chain, the same groups as injectBaseActivity, and then
   * PaymentFormActivity's own delegate factories, InFlight and presenter.
   */
  @CanIgnoreReturnValue
  private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    // The four delegate factories come from getter methods and are set before the presenter.
    PaymentFormActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PaymentFormActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    PaymentFormActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PaymentFormActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PaymentFormActivity_MembersInjector.injectInFlight(
        instance, providesInFlightProvider.get());
    PaymentFormActivity_MembersInjector.injectPresenter(
        instance, getPaymentFormPresenter());
    return instance;
  }

  /**
   * The v2 FavoritesActivity is written with its full package name because it is not imported.
   */
  @CanIgnoreReturnValue
  private aero.panasonic.companion.view.favorites.v2.FavoritesActivity injectFavoritesActivity2(
      aero.panasonic.companion.view.favorites.v2.FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(
        instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    // FavoritesActivity's own group sets types the inherited groups already received:
    // StringResolver, AnalyticsManager, AppConfiguration and NetworkDao. Each is a separate get()
    // call, so these fields are filled independently of the inherited ones.
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(
        instance, getParentalIndicatorDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    // The zone name, upcoming flight and pairing availability providers are read from their
    // provider fields on each injection.
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectZoneNameProvider(
        instance, providesZoneNameProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectUpcomingFlightInfoProvider(
        instance, upcomingFlightInfoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPairingAvailabilityProvider(
        instance, providesPairingAvailabilityProvider.get());
    // The presenter is set last, after every other field of this activity.
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPresenter(
        instance, getFavoritesPresenter());
    return instance;
  }

  /**
   * The BaseFragment analytics field goes first, then this fragment's presenter, item presenter
   * and launcher factory, which come from getter methods, and then its provider-backed fields.
   */
  @CanIgnoreReturnValue
  private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    // The presenter and item presenter come from separate getters, getFavoritesListPresenter and
    // getMediaItemPresenter1.
    FavoritesListFragment_MembersInjector.injectPresenter(
        instance, getFavoritesListPresenter());
    FavoritesListFragment_MembersInjector.injectItemPresenter(
        instance, getMediaItemPresenter1());
    FavoritesListFragment_MembersInjector.injectMediaLauncherFactory(
        instance, getMediaLauncherFactory());
    FavoritesListFragment_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    FavoritesListFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    FavoritesListFragment_MembersInjector.injectLanguageControlManager(
        instance, languageControlManagerProvider.get());
    // FilterManager is only injected into this fragment within this class.
    FavoritesListFragment_MembersInjector.injectFilterManager(
        instance, filterManagerProvider.get());
    return instance;
  }
}
