package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.SplashActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.appinfo.ClassificationActivity;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.LanguagePresenter;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;
import aero.panasonic.companion.view.concierge.ConciergeActivity;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightsActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationsActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.news.ArticleViewActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchCategoryListActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.weather.WeatherActivity;
import aero.panasonic.companion.view.widget.TabContainer;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingPresenter;
import android.content.Context;
import android.view.LayoutInflater;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.squareup.picasso.Picasso;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Object graph for the companion module, exposed through ModuleComponent. Each dependency is held
 * as a Provider. Plain getters hand back whatever their provider yields, presenters are built
 * fresh per call, and each inject overload fills the members of the instance passed in. Whether
 * two get() calls return the same object depends on the provider behind the field, not on this
 * class.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  private Provider<Context> provideContextProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<UserDataStore> providesUserDataStoreProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<SeatClassManager> seatClassManagerProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<ConnectingFlightProvider> connectingFlightProvider;

  private Provider<LanguageControlManager> languageControlManagerProvider;

  /**
   * Delegates to the provider on every call, so callers should not assume one shared instance
   * unless that provider supplies one.
   */
  @Override
  public NavigationHelper getNavigationHelper() {
    return navigationHelperProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public ImageHelper getImageHelper() {
    return imageHelperProvider.get();
  }

  /**
   * Builds a new presenter on every call, so two callers never share presenter state. Its three
   * dependencies are fetched at call time, in constructor parameter order.
   */
  @Override
  public PedPairingPresenter getPedPairingPresenter() {
    return new PedPairingPresenter(
        pairingManagerProvider.get(), 
        providesFlightInfoProvider.get(), 
        providesNetworkDaoProvider.get());
  }

  /**
   * Builds a new presenter on every call. The arguments follow the constructor's parameter order.
   * The plain background Executor comes before the UiExecutor, so keep that order if the
   * constructor changes.
   */
  @Override
  public CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter() {
    return new CollapsedMiniPlayerPresenter(
        providesMediaPlayerControllerProvider.get(), 
        providesMediaDaoProvider.get(), 
        providesBackgroundExecutorProvider.get(), 
        providesForegroundExecutorProvider.get(), 
        providesExtvMetadataProvider.get(), 
        pairingManagerProvider.get(),
        providesNetworkDaoProvider.get());
  }

  @Override
  public MediaPlayerController getMediaPlayerController() {
    return providesMediaPlayerControllerProvider.get();
  }

  @Override
  public IFEConnectivityHelper getConnectivityHelper() {
    return iFEConnectivityHelperProvider.get();
  }

  /**
   * Has no dependencies and returns a new instance each time. Holding onto one presenter is the
   * caller's choice.
   */
  @Override
  public LanguagePresenter getLanguagePresenter() {
    return new LanguagePresenter();
  }

  /**
   * Overloads are chosen by the argument's static type at compile time. A subclass passed through
   * a reference typed as CustomLayoutInflatorActivity only gets the inflater factory, not its own
   * members.
   */
  @Override
  public void inject(CustomLayoutInflatorActivity activity) {
    injectCustomLayoutInflatorActivity(activity);
  }

  @Override
  public AppConfiguration getAppConfiguration() {
    return providesAppConfigurationProvider.get();
  }

  @Override
  public LanguageControlManager getLanguageControlManager() {
    return languageControlManagerProvider.get();
  }

  @Override
  public ConnectingFlightProvider getConnectingFlightProvider() {
    return connectingFlightProvider.get();
  }

  /**
   * Fills the module initializer's members. This must run before the initializer reads any of
   * them, because nothing is set until then.
   */
  @Override
  public void inject(ModuleInitializer moduleInitializer) {
    injectModuleInitializer(moduleInitializer);
  }

  @Override
  public void inject(ModuleLifeCycle moduleLifeCycle) {
    injectModuleLifeCycle(moduleLifeCycle);
  }

  /**
   * Has to be called with a SplashActivity-typed reference to get the full splash injection rather
   * than just the base activity's factory.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ParentalControlsActivity activity) {
    injectParentalControlsActivity(activity);
  }

  @Override
  public void inject(FavoritesActivity activity) {
    injectFavoritesActivity(activity);
  }

  @Override
  public void inject(ExpandedMiniPlayerActivity expandedMiniPlayerActivity) {
    injectExpandedMiniPlayerActivity(expandedMiniPlayerActivity);
  }

  @Override
  public void inject(AppInfoActivity appInfoActivity) {
    injectAppInfoActivity(appInfoActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(PlaylistActivity playlistActivity) {
    injectPlaylistActivity(playlistActivity);
  }

  @Override
  public void inject(SeatbackPairActivity seatbackPairActivity) {
    injectSeatbackPairActivity(seatbackPairActivity);
  }

  @Override
  public void inject(ArticleViewActivity articleViewActivity) {
    injectArticleViewActivity(articleViewActivity);
  }

  @Override
  public void inject(MapsActivity mapsActivity) {
    injectMapsActivity(mapsActivity);
  }

  @Override
  public void inject(WeatherActivity weatherActivity) {
    injectWeatherActivity(weatherActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(AddFlightActivity addFlightActivity) {
    injectAddFlightActivity(addFlightActivity);
  }

  @Override
  public void inject(DestinationsActivity destinationsActivity) {
    injectDestinationsActivity(destinationsActivity);
  }

  @Override
  public void inject(ClassificationActivity classificationActivity) {
    injectClassificationActivity(classificationActivity);
  }

  @Override
  public void inject(ConciergeActivity conciergeActivity) {
    injectConciergeActivity(conciergeActivity);
  }

  @Override
  public void inject(ConnectingFlightsActivity connectingFlightsActivity) {
    injectConnectingFlightsActivity(connectingFlightsActivity);
  }

  @Override
  public void inject(ShoppingActivity shoppingActivity) {
    injectShoppingActivity(shoppingActivity);
  }

  @Override
  public void inject(ShoppingDetailActivity shoppingDetailActivity) {
    injectShoppingDetailActivity(shoppingDetailActivity);
  }

  @Override
  public void inject(KidsZoneActivity kidsZoneActivity) {
    injectKidsZoneActivity(kidsZoneActivity);
  }

  @Override
  public void inject(AttractionsActivity attractionsActivity) {
    injectAttractionsActivity(attractionsActivity);
  }

  @Override
  public void inject(EpgActivity epgActivity) {
    injectEpgActivity(epgActivity);
  }

  @Override
  public void inject(FeaturedActivity featuredActivity) {
    injectFeaturedActivity(featuredActivity);
  }

  @Override
  public void inject(MediaPlayerActivity mediaPlayerActivity) {
    injectMediaPlayerActivity(mediaPlayerActivity);
  }

  @Override
  public void inject(LiveTVMediaPlayerActivity liveTVMediaPlayerActivity) {
    injectLiveTVMediaPlayerActivity(liveTVMediaPlayerActivity);
  }

  @Override
  public void inject(NoticeActivity noticeActivity) {
    injectNoticeActivity(noticeActivity);
  }

  @Override
  public void inject(ShoppingBagActivity shoppingBagActivity) {
    injectShoppingBagActivity(shoppingBagActivity);
  }

  @Override
  public void inject(MediaActivity mediaActivity) {
    injectMediaActivity(mediaActivity);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  @Override
  public void inject(EntertainmentActivity entertainmentActivity) {
    injectEntertainmentActivity(entertainmentActivity);
  }

  @Override
  public void inject(MediaDetailActivity mediaDetailActivity) {
    injectMediaDetailActivity(mediaDetailActivity);
  }

  @Override
  public void inject(DestinationDetailActivity destinationDetailActivity) {
    injectDestinationDetailActivity(destinationDetailActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * Only BaseActivity's own members are filled here, even when the runtime object is a more
   * specific activity. Call the overload for the concrete type to inject subclass members.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(LifeCycleHookActivity lifeCycleHookActivity) {
    injectLifeCycleHookActivity(lifeCycleHookActivity);
  }

  @Override
  public void inject(EditMyAccountFragment editMyAccountFragment) {
    injectEditMyAccountFragment(editMyAccountFragment);
  }

  @Override
  public void inject(PlaybackLocationDialogFragment playbackLocationDialogFragment) {
    injectPlaybackLocationDialogFragment(playbackLocationDialogFragment);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(AodNotificationService aodNotificationService) {
    injectAodNotificationService(aodNotificationService);
  }

  @Override
  public void inject(PairingDialogFragment pairingDialogFragment) {
    injectPairingDialogFragment(pairingDialogFragment);
  }

  @Override
  public void inject(PairingKeypadFragment pairingKeypadFragment) {
    injectPairingKeypadFragment(pairingKeypadFragment);
  }

  @Override
  public void inject(AddFlightByNumberFragment addFlightByNumberFragment) {
    injectAddFlightByNumberFragment(addFlightByNumberFragment);
  }

  @Override
  public void inject(SeatSelectionFragment seatSelectionFragment) {
    injectSeatSelectionFragment(seatSelectionFragment);
  }

  @Override
  public void inject(PaymentFormActivity paymentFormActivity) {
    injectPaymentFormActivity(paymentFormActivity);
  }

  /**
   * Two different classes share the simple name FavoritesActivity. This overload takes the v2
   * class and routes to injectFavoritesActivity2, so the two never collide.
   */
  @Override
  public void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity favoritesActivity) {
    injectFavoritesActivity2(favoritesActivity);
  }

  @Override
  public void inject(FavoritesListFragment favoritesListFragment) {
    injectFavoritesListFragment(favoritesListFragment);
  }

  @Override
  public void inject(PairingHelpActivity pairingHelpActivity) {
    injectPairingHelpActivity(pairingHelpActivity);
  }

  @Override
  public void inject(RemoteControlActivity remoteControlActivity) {
    injectRemoteControlActivity(remoteControlActivity);
  }

  @Override
  public void inject(RemoteControlSettingsActivity remoteControlSettingsActivity) {
    injectRemoteControlSettingsActivity(remoteControlSettingsActivity);
  }

  @Override
  public void inject(LanguageChangeActivity languageChangeActivity) {
    injectLanguageChangeActivity(languageChangeActivity);
  }

  @Override
  public void inject(FlightTrackerView flightTrackerView) {
    injectFlightTrackerView(flightTrackerView);
  }

  @Override
  public void inject(MediaItemFeaturedView1 mediaItemFeaturedView1) {
    injectMediaItemFeaturedView1(mediaItemFeaturedView1);
  }

  @Override
  public void inject(TabContainer tabContainer) {
    injectTabContainer(tabContainer);
  }

  @Override
  public void inject(SearchCategoryListActivity searchCategoryListActivity) {
    injectSearchCategoryListActivity(searchCategoryListActivity);
  }

  /**
   * CanIgnoreReturnValue lets the inject overrides discard the returned instance. It is the same
   * object that was passed in, returned only for chaining.
   */
  @CanIgnoreReturnValue
  private CustomLayoutInflatorActivity injectCustomLayoutInflatorActivity(CustomLayoutInflatorActivity instance) {
    // Sets only the layout inflater factory. The caller must inject before the factory is needed,
    // or the activity keeps whatever the field held before.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    return instance;
  }

  /**
   * Each get() runs once per injection. Injecting the same initializer twice fetches every
   * dependency again and overwrites the previous values.
   */
  @CanIgnoreReturnValue
  private ModuleInitializer injectModuleInitializer(ModuleInitializer instance) {
    ModuleInitializer_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    ModuleInitializer_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    ModuleInitializer_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    ModuleInitializer_MembersInjector.injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    ModuleInitializer_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ModuleInitializer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    ModuleInitializer_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    // The context is supplied by the component's own provider, not taken from the instance being
    // injected.
    ModuleInitializer_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * Receives only configuration, analytics and context, a subset of what the module initializer
   * gets. Adding a dependency to one does not add it to the other.
   */
  @CanIgnoreReturnValue
  private ModuleLifeCycle injectModuleLifeCycle(ModuleLifeCycle instance) {
    ModuleLifeCycle_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    ModuleLifeCycle_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    ModuleLifeCycle_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  /**
   * The inflater factory inherited from the base activity is set first, then the splash screen's
   * own members. This keeps the same factory injection as injectCustomLayoutInflatorActivity for
   * this subclass.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    // The background executor and the UiExecutor are separate injections. The splash screen gets
    // both so it can move work off the UI thread and post results back.
    SplashActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    // The view comes from this component's own getView() method, not from a provider field. It is
    // resolved fresh on each injection.
    SplashActivity_MembersInjector.injectView(instance, getView());
    SplashActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    SplashActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    SplashActivity_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    SplashActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    SplashActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    // Widevine provisioning is injected into both the splash screen and the module initializer
    // from the same provider. Whether they share one object is decided by that provider.
    SplashActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }
}
