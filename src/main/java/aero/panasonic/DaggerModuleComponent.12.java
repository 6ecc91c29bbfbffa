package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity;
import aero.panasonic.companion.view.appinfo.LanguageChangeActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.appinfo.LanguagePresenter;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1;
import aero.panasonic.companion.view.entertainment.MediaItemFeaturedView1_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingHelpActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity_MembersInjector;
import aero.panasonic.companion.view.search.SearchCategoryListActivity;
import aero.panasonic.companion.view.search.SearchCategoryListActivity_MembersInjector;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.TabContainer;
import aero.panasonic.companion.view.widget.TabContainer_MembersInjector;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView_MembersInjector;
import android.os.Handler;
import android.view.LayoutInflater;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DaggerModuleComponent implements ModuleComponent {
    private AppModule appModule;

    private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;
    private Provider<AppConfiguration> providesAppConfigurationProvider;
    private Provider<TypefaceLoader> typefaceLoaderProvider;
    private Provider<Handler> providesMainLooperHandlerProvider;
    private Provider<NetworkDao> providesNetworkDaoProvider;
    private Provider<ParentalControlsManager> parentalControlsManagerProvider;
    private Provider<AnalyticsManager> providesAnalyticsManagerProvider;
    private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;
    private Provider<StringResolver> stringResolverProvider;
    private Provider<LanguageControlManager> languageControlManagerProvider;
    private Provider<PairingManager> pairingManagerProvider;

    private Provider<Executor> providesBackgroundExecutorProvider;

    @Override
    public void inject(final FavoriteSyncDialogFragment target) {
    }

    /**
     * Fills every injectable member of a PairingHelpActivity and returns that same object, so a
     * caller may ignore the result. The calls run from the top of the class chain downwards:
     * custom inflater base, then lifecycle base, then BaseActivity, then the activity's own
     * fields.
     */
    @CanIgnoreReturnValue
    private PairingHelpActivity injectPairingHelpActivity(PairingHelpActivity instance) {
        // The layout inflater factory goes first. Keep the superclass injectors ahead of the
        // subclass ones when adding members, so subclass fields are written last.
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());

        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());

        LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());

        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());

        // BaseActivity has its own AppConfiguration field, separate from the lifecycle one. get()
        // is called again here. Whether both fields hold the same object depends on how that
        // provider is scoped.
        BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());

        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, getDynamicMenuItemDefinitionProviderV1());

        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        // The delegate factories come from helper methods on this component. Each activity that
        // uses one calls the helper again rather than sharing a value.
        PairingHelpActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        PairingHelpActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        PairingHelpActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        // This AnalyticsManager goes into a field declared on PairingHelpActivity itself. It is in
        // addition to the one set through BaseActivity above, and both must be filled.
        PairingHelpActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());

        PairingHelpActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());

        PairingHelpActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        return instance;
    }

    /**
     * Same base chain as the other activities. After it come the remote control's own members,
     * including pairing state and an in-flight pairing availability source.
     */
    @CanIgnoreReturnValue
    private RemoteControlActivity injectRemoteControlActivity(RemoteControlActivity instance) {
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

        // The subclass declares its own StringResolver, NetworkDao and AppConfiguration fields.
        // They are filled here even though the base classes already received values of the same
        // types.
        RemoteControlActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());

        RemoteControlActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        RemoteControlActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        RemoteControlActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        RemoteControlActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        RemoteControlActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());

        RemoteControlActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());

        RemoteControlActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        // This is the only activity shown here that receives a pairing availability source.
        RemoteControlActivity_MembersInjector.injectPairingAvailabilityProvider(instance, getInFlightPairingAvailabilityProvider());

        return instance;
    }

    /**
     * Like the remote control injection but without StringResolver, NetworkDao or the pairing
     * availability source. It still receives the PairingManager.
     */
    @CanIgnoreReturnValue
    private RemoteControlSettingsActivity injectRemoteControlSettingsActivity(RemoteControlSettingsActivity instance) {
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

        RemoteControlSettingsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        RemoteControlSettingsActivity_MembersInjector.injectPairingManager(instance, pairingManagerProvider.get());

        RemoteControlSettingsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        return instance;
    }

    /**
     * LanguageChangeActivity gets its own LanguageControlManager as well as the one set on
     * BaseActivity, so both fields must be filled.
     */
    @CanIgnoreReturnValue
    private LanguageChangeActivity injectLanguageChangeActivity(LanguageChangeActivity instance) {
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

        LanguageChangeActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        LanguageChangeActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        LanguageChangeActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        // A new LanguagePresenter is built for every activity instance. Presenter state is never
        // shared between two language screens.
        LanguageChangeActivity_MembersInjector.injectPresenter(instance, new LanguagePresenter());

        LanguageChangeActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        LanguageChangeActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        LanguageChangeActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        return instance;
    }

    /**
     * Views skip the activity base chain. They receive only the language manager and the app
     * configuration.
     */
    @CanIgnoreReturnValue
    private FlightTrackerView injectFlightTrackerView(FlightTrackerView instance) {
        FlightTrackerView_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        FlightTrackerView_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        return instance;
    }

    /**
     * Only the language manager is injected. Add any other field of this view here, or it stays
     * unset.
     */
    @CanIgnoreReturnValue
    private MediaItemFeaturedView1 injectMediaItemFeaturedView1(MediaItemFeaturedView1 instance) {
        MediaItemFeaturedView1_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        return instance;
    }

    /**
     * Configuration first, then the language manager. Neither call depends on the other.
     */
    @CanIgnoreReturnValue
    private TabContainer injectTabContainer(TabContainer instance) {
        TabContainer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());

        TabContainer_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());

        return instance;
    }

    /**
     * The search list has the most members of any target here: presenters, favourites actions and
     * a background executor, on top of the full base chain.
     */
    @CanIgnoreReturnValue
    private SearchCategoryListActivity injectSearchCategoryListActivity(SearchCategoryListActivity instance) {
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

        // The list presenter and the item presenter are obtained in separate calls, so they are
        // two independent values.
        SearchCategoryListActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());

        SearchCategoryListActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());

        SearchCategoryListActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());

        // Search work handed to this executor runs off the main thread. The main-looper Handler
        // injected above is the path back to the UI.
        SearchCategoryListActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());

        SearchCategoryListActivity_MembersInjector.injectAddFavorite(instance, getAddFavorite());

        SearchCategoryListActivity_MembersInjector.injectRemoveFavorite(instance, getRemoveFavorite());

        return instance;
    }

    /**
     * Collects the modules the component needs. AppModule is the only one and is required.
     */
    public static final class Builder {
        private AppModule appModule;

        /**
         * Private, so outside code cannot instantiate the builder directly.
         */
        private Builder() {
        }

        /**
         * Fails fast instead of building a component that would lack its AppModule. Each call
         * creates a new component from the module set at that time.
         */
        public ModuleComponent build() {
            // An AppModule that was never set ends here with IllegalStateException. The message
            // names the module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            return new DaggerModuleComponent(this);
        }

        /**
         * Set the {@link AppModule AppModule}
         *
         * @param module module, may not be {@code null}
         */
        public Builder appModule(final AppModule module) {
            // A null module is rejected at this point, not later at build(). Calling this method
            // again replaces the earlier module.
            this.appModule = Preconditions.checkNotNull(module);
            // Returns the builder so calls can be chained.
            return this;
        }
    }
}
