package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity_MembersInjector;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.news.NewsActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity_MembersInjector;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Component that fills the injectable members of six activity types from the providers and factory
 * methods below. Each inject method writes into the instance it is given and returns that same
 * object.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Every provider field must be assigned before any inject method runs. A null field makes the
   * matching get() throw NullPointerException partway through injection.
   */
  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<LanguageControlManager> languageControlManagerProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * Returns the argument itself, so callers may drop the result. If a get() or factory call
   * throws, the activity keeps whatever members were already set before that call.
   */
  @CanIgnoreReturnValue
  private ShoppingBagActivity injectShoppingBagActivity(ShoppingBagActivity instance) {
    // All six inject methods run the same twelve shared calls first: the layout inflater factory,
    // then the LifeCycleHookActivity members, then the BaseActivity members. Only after those do
    // the per-activity members follow. Keep this order when adding an activity so the shared
    // members are set the same way everywhere.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    // Configuration is fetched here and again for BaseActivity below. Each get() is a separate
    // call, and whether both return one object depends on how that provider is bound.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is a second get() on the configuration provider, apart from the one for
    // LifeCycleHookActivity.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // The V1 menu definition comes from a method on this component, not a provider field, so it is
    // built or fetched on every injection.
    BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());
    BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
    BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
    // The delegate factories and presenters come from get... methods of this component. Each is
    // called once per injection of this activity.
    ShoppingBagActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    // The item and header presenters are obtained separately from the main presenter, through
    // their own methods.
    ShoppingBagActivity_MembersInjector.injectPresenter(instance, getShoppingBagPresenter());
    ShoppingBagActivity_MembersInjector.injectItemPresenter(instance, getShoppingBagItemPresenter());
    ShoppingBagActivity_MembersInjector.injectHeaderPresenter(instance, getShoppingBagHeaderPresenter());
    ShoppingBagActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * MediaActivity takes the widest set of members here: executors, media data access, flight info
   * and several category delegates, on top of the shared twelve.
   */
  @CanIgnoreReturnValue
  private MediaActivity injectMediaActivity(MediaActivity instance) {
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
    // Two executors are injected. One is the background Executor, the other the UiExecutor from
    // the foreground provider, so the activity can hand off work and return results.
    MediaActivity_MembersInjector.injectExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    MediaActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoryDelegateFactory(instance, getMediaCategoryDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoriesDelegateFactory(instance, getMediaCategoriesDelegateFactory());
    MediaActivity_MembersInjector.injectLiveTVDelegateFactory(instance, getLiveTVDelegateFactory());
    // The analytics manager was already passed to BaseActivity above. This is a further get() for
    // MediaActivity's own member.
    MediaActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    MediaActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    MediaActivity_MembersInjector.injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    MediaActivity_MembersInjector.injectFlightInfoProvider(instance, upcomingFlightInfoProvider.get());
    // The network DAO and configuration are fetched again here for MediaActivity's own fields, in
    // addition to the shared LifeCycleHook and BaseActivity ones.
    MediaActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    MediaActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * News injection adds a presenter, a zone name provider and a repeat of analytics and network
   * access for NewsActivity's own fields.
   */
  @CanIgnoreReturnValue
  private NewsActivity injectNewsActivity(NewsActivity instance) {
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
    NewsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NewsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NewsActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
    NewsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NewsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    // Zone names come from a provider field, unlike the delegate factories, which come from
    // methods of this component.
    NewsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    NewsActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    NewsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    NewsActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    return instance;
  }

  /**
   * EntertainmentActivity gets only delegate factories beyond the shared members. It has no
   * presenter or data access of its own here.
   */
  @CanIgnoreReturnValue
  private EntertainmentActivity injectEntertainmentActivity(EntertainmentActivity instance) {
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
    EntertainmentActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    // The categories delegate here comes from getEntertainmentCategoriesDelegateFactory, which
    // differs from the media category factories used by MediaActivity.
    EntertainmentActivity_MembersInjector.injectCategoriesDelegateFactory(instance, getEntertainmentCategoriesDelegateFactory());
    EntertainmentActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    EntertainmentActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EntertainmentActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EntertainmentActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    EntertainmentActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * MediaDetailActivity is the only activity here that receives the filter option list, the player
   * provider factory and the InFlight instance.
   */
  @CanIgnoreReturnValue
  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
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
    // This is the third get() on the configuration provider in this method, for
    // MediaDetailActivity's injectConfiguration member.
    MediaDetailActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    MediaDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaLauncherFactory(instance, getMediaLauncherFactory());
    // The filter options are a List taken from the provider. Whether callers share one list
    // depends on that provider.
    MediaDetailActivity_MembersInjector.injectFilterOptions(instance, providesFilterOptionsProvider.get());
    MediaDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // The player provider factory is a provider field, while the detail presenter factory on the
    // next line comes from a method of this component.
    MediaDetailActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    MediaDetailActivity_MembersInjector.injectMediaDetailPresenterFactory(instance, getMediaDetailPresenterFactory());
    MediaDetailActivity_MembersInjector.injectMusicItemPresenter(instance, getMusicItemPresenter());
    MediaDetailActivity_MembersInjector.injectTvEpisodeItemPresenter(instance, getTVEpisodeItemPresenter());
    // InFlight is injected only into this activity among the six handled here.
    MediaDetailActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaDetailActivity_MembersInjector.injectIncludedTitlesPresenter(instance, getIncludedTitlesPresenter());
    return instance;
  }

  /**
   * Destination detail takes the shared members plus the same five delegate factories as the
   * shopping bag, minus its presenters.
   */
  @CanIgnoreReturnValue
  private DestinationDetailActivity injectDestinationDetailActivity(
      DestinationDetailActivity instance) {
    // The shared calls below match those in every other inject method. A change to one copy should
    // be repeated in all six.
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
    DestinationDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

}
