/*
 * Dagger members injector that fills the injectable fields of a LoginActivity from one Provider
 * per dependency. The constructor and create only store the providers, so nothing is obtained
 * until injectMembers runs; that method calls get() on each provider and assigns the results,
 * first through static helpers of three other injectors, then through this class's own setters for
 * fields LoginActivity declares. LoginActivity.onCreateInternal reads these fields right after
 * injection, so each must be set by then.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * One provider per dependency; appConfigurationProvider and stringResolverProvider each feed
     * two assignments, so they are read more than once per injection.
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
    private final Provider<UserDataStore> userDataStoreProvider;
    private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;
    /**
     * Supplies the LoginActivity.View hook; whatever binding is configured, including View.EMPTY,
     * ends up in the activity's view field.
     */
    private final Provider<LoginActivity.View> viewProvider;
    private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;
    private final Provider<LaunchActivityHelper> launchActivityHelperProvider;

    /**
     * Only stores the sixteen providers; nothing is resolved here.
     */
    public LoginActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<UserDataStore> userDataStoreProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<LoginActivity.View> viewProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<LaunchActivityHelper> launchActivityHelperProvider) {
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
        this.userDataStoreProvider = userDataStoreProvider;
        this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
        this.viewProvider = viewProvider;
        this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
        this.launchActivityHelperProvider = launchActivityHelperProvider;
    }

    /**
     * Static factory equal to the constructor; the sixteen provider types are all distinct, so a
     * swapped argument fails to compile instead of wiring the wrong field.
     */
    public static MembersInjector<LoginActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<UserDataStore> userDataStoreProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<LoginActivity.View> viewProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<LaunchActivityHelper> launchActivityHelperProvider) {
        return new LoginActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, userDataStoreProvider, announcementDelegateFactoryProvider, viewProvider, connectivityDelegateFactoryProvider, launchActivityHelperProvider);
    }

    /**
     * Each provider is read at the moment of assignment, so the two appConfiguration reads and the
     * two stringResolver reads match only if the binding's scope returns one shared instance.
     */
    @Override
    public void injectMembers(LoginActivity instance) {
        // Fields handled by the other injectors are set first, through their static helpers, in
        // the order layout factory, lifecycle hooks, base activity.
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
        LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
        BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
        // LoginActivity's own fields come last; it declares its own appConfiguration and
        // stringResolver fields, so those get their own assignments here besides the helper calls
        // above.
        injectUserDataStore(instance, userDataStoreProvider.get());
        injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
        injectView(instance, viewProvider.get());
        injectAppConfiguration(instance, appConfigurationProvider.get());
        injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
        injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
        injectStringResolver(instance, stringResolverProvider.get());
    }

    /**
     * Each setter below is a public static field assignment, callable without an injector
     * instance; there is no null check, so whatever the provider returns is stored as-is.
     */
    public static void injectUserDataStore(LoginActivity instance, UserDataStore userDataStore) {
        instance.userDataStore = userDataStore;
    }

    public static void injectAnnouncementDelegateFactory(LoginActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
        instance.announcementDelegateFactory = announcementDelegateFactory;
    }

    /**
     * onCreateInternal and onDestroyInternal call the stored hook directly, so the provider must
     * yield a non-null View such as View.EMPTY.
     */
    public static void injectView(LoginActivity instance, LoginActivity.View view) {
        instance.view = view;
    }

    /**
     * Targets LoginActivity's own appConfiguration field, which onCreateInternal and
     * validateFields read.
     */
    public static void injectAppConfiguration(LoginActivity instance, AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectConnectivityDelegateFactory(LoginActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
        instance.connectivityDelegateFactory = connectivityDelegateFactory;
    }

    /**
     * Sets the helper getStarted uses to open the start screen after the entries are saved.
     */
    public static void injectLaunchActivityHelper(LoginActivity instance, LaunchActivityHelper launchActivityHelper) {
        instance.launchActivityHelper = launchActivityHelper;
    }

    /**
     * Sets the field the privacy-policy browser link uses to resolve its URL at click time.
     */
    public static void injectStringResolver(LoginActivity instance, StringResolver stringResolver) {
        instance.stringResolver = stringResolver;
    }
}
