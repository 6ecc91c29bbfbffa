/*
 * Fills the dependency fields of an existing SearchCategoryListActivity from twenty-one Providers.
 * Construction only stores the providers. Later, injectMembers calls get() on each one and passes
 * the value to a setter. It first uses the CustomLayoutInflatorActivity, LifeCycleHookActivity and
 * BaseActivity helper injectors. It then uses this class's static methods for the activity's own
 * fields: presenters, delegate factories, a background executor, and the favorite add and remove
 * actions. No other state is kept, so the same injector can fill any number of activities and
 * fetches fresh values each time.
 */
package aero.panasonic.companion.view.search;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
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
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for SearchCategoryListActivity; it assigns fields on an activity created
 * elsewhere and never instantiates one.
 */
public final class SearchCategoryListActivity_MembersInjector implements MembersInjector<SearchCategoryListActivity> {
    /**
     * Providers are kept instead of resolved values so that each injectMembers call asks for every
     * dependency again; each field is final and assigned only in the constructor.
     */
    private final Provider<LayoutInflater.Factory> factoryProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<TypefaceLoader> typefaceLoaderProvider;

    private final Provider<Handler> handlerProvider;

    private final Provider<NetworkDao> networkDaoProvider;

    private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

    private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider;

    private final Provider<StringResolver> stringResolverProvider;

    private final Provider<LanguageControlManager> languageControlManagerProvider;

    private final Provider<SearchPresenter> presenterProvider;

    private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

    private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

    private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

    private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

    private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

    private final Provider<SearchItemPresenter> itemPresenterProvider;

    private final Provider<Executor> backgroundExecutorProvider;

    /**
     * The AddFavorite and RemoveFavorite providers feed the activity directly.
     * SearchPresenter_Factory also takes providers of these types, so the activity and its
     * presenter get their values from separate get() calls. Whether those calls yield one shared
     * object depends on the providers' scope.
     */
    private final Provider<AddFavorite> addFavoriteProvider;

    private final Provider<RemoveFavorite> removeFavoriteProvider;

    /**
     * Stores the twenty-one providers in the order given, calling none of them and checking none
     * for null; a null provider only fails inside injectMembers. All parameter types differ, so a
     * misordered call is rejected at compile time.
     */
    public SearchCategoryListActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<SearchPresenter> presenterProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<SearchItemPresenter> itemPresenterProvider, Provider<Executor> backgroundExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider) {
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
        this.presenterProvider = presenterProvider;
        this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
        this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
        this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
        this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
        this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
        this.itemPresenterProvider = itemPresenterProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.addFavoriteProvider = addFavoriteProvider;
        this.removeFavoriteProvider = removeFavoriteProvider;
    }

    /**
     * Static factory that hands its twenty-one arguments to the constructor unchanged and in the
     * same order.
     */
    public static MembersInjector<SearchCategoryListActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<SearchPresenter> presenterProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider, Provider<SearchItemPresenter> itemPresenterProvider, Provider<Executor> backgroundExecutorProvider, Provider<AddFavorite> addFavoriteProvider, Provider<RemoveFavorite> removeFavoriteProvider) {
        return new SearchCategoryListActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, presenterProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, itemPresenterProvider, backgroundExecutorProvider, addFavoriteProvider, removeFavoriteProvider);
    }

    /**
     * Writes all dependencies into the given activity, one get() per line.
     * appConfigurationProvider is asked twice, once for the LifeCycleHookActivity field and once
     * for the BaseActivity field. Whether both calls return one object depends on the provider's
     * scope.
     */
    @Override
    public void injectMembers(SearchCategoryListActivity instance) {
        // The inflater factory goes in first, followed by the five lifecycle-hook fields.
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
        LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
        // Six BaseActivity fields, starting with a second, separate fetch of the app
        // configuration.
        BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
        // The remaining lines set fields reached through SearchCategoryListActivity itself, in the
        // same order the provider fields are declared.
        injectPresenter(instance, presenterProvider.get());
        injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
        injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
        injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
        // The mini-player and nav-toolbar delegate factories are only stored here; the injector
        // never calls them.
        injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
        injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
        injectItemPresenter(instance, itemPresenterProvider.get());
        injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
        // The two favorite actions are assigned last, and nothing in this injector links them to
        // the presenter's own instances.
        injectAddFavorite(instance, addFavoriteProvider.get());
        injectRemoveFavorite(instance, removeFavoriteProvider.get());
    }

    /**
     * Each static method below is one direct field assignment without checks, so the target fields
     * cannot be private, and a null argument is stored as given. The methods can be used alone to
     * set a single field without building the injector.
     */
    public static void injectPresenter(SearchCategoryListActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectChromeDelegateFactory(SearchCategoryListActivity instance,
                                                   ChromeDelegateFactory chromeDelegateFactory) {
        instance.chromeDelegateFactory = chromeDelegateFactory;
    }

    public static void injectAnnouncementDelegateFactory(SearchCategoryListActivity instance,
                                                         AnnouncementDelegateFactory announcementDelegateFactory) {
        instance.announcementDelegateFactory = announcementDelegateFactory;
    }

    public static void injectConnectivityDelegateFactory(SearchCategoryListActivity instance,
                                                         ConnectivityDelegateFactory connectivityDelegateFactory) {
        instance.connectivityDelegateFactory = connectivityDelegateFactory;
    }

    /**
     * Sets miniPlayerDelegateFactory with the value passed in; no other field is touched.
     */
    public static void injectMiniPlayerDelegateFactory(SearchCategoryListActivity instance,
                                                       MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
        instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
    }

    public static void injectNavToolbarDelegateFactory(SearchCategoryListActivity instance,
                                                       NavToolbarDelegateFactory navToolbarDelegateFactory) {
        instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
    }

    public static void injectItemPresenter(SearchCategoryListActivity instance,
                                           SearchItemPresenter itemPresenter) {
        instance.itemPresenter = itemPresenter;
    }

    public static void injectBackgroundExecutor(SearchCategoryListActivity instance,
                                                Executor backgroundExecutor) {
        instance.backgroundExecutor = backgroundExecutor;
    }

    public static void injectAddFavorite(SearchCategoryListActivity instance,
                                         AddFavorite addFavorite) {
        instance.addFavorite = addFavorite;
    }

    /**
     * This is the last setter injectMembers calls; once it returns, each of the twenty-one
     * injection targets has been written exactly once.
     */
    public static void injectRemoveFavorite(SearchCategoryListActivity instance,
                                            RemoveFavorite removeFavorite) {
        instance.removeFavorite = removeFavorite;
    }
}
