/*
 * Fills the injected fields of a PaymentFormActivity from seventeen javax.inject.Provider
 * instances held in final fields. create and the constructor take the providers in the same
 * positional order and only store them. Nothing is resolved until injectMembers runs. That method
 * calls get() on each provider and passes the results first to the shared static injectors named
 * after CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity, then to this class's
 * own static inject methods for the activity's chrome, toolbar, announcement, connectivity,
 * InFlight and presenter fields.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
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
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.InFlight;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities; every injectMembers call asks each provider
 * anew through get(), so the providers decide whether instances are shared.
 */
public final class PaymentFormActivity_MembersInjector implements MembersInjector<PaymentFormActivity> {
    /**
     * Each field holds the provider for one dependency; the stored providers are never replaced,
     * and they are read only inside injectMembers.
     */
    private final Provider<LayoutInflater.Factory> factoryProvider;

    /**
     * Shared by two injectors: injectMembers calls get() on this provider twice, once for
     * LifeCycleHookActivity_MembersInjector and once for BaseActivity_MembersInjector. Whether
     * both calls yield the same object depends on how the provider is bound.
     */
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

    private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

    private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

    private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

    private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

    private final Provider<InFlight> inFlightProvider;

    /**
     * Supplies the PaymentFormPresenter that is assigned last in injectMembers.
     */
    private final Provider<PaymentFormPresenter> presenterProvider;

    /**
     * Only stores the providers and calls no get(), so building the injector creates no
     * dependencies. The parameter order must match create, which passes its arguments straight
     * through by position.
     */
    public PaymentFormActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider,
                                               Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider,
                                               Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider,
                                               Provider<ParentalControlsManager> parentalControlsManagerProvider,
                                               Provider<AnalyticsManager> analyticsManagerProvider,
                                               Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
                                               Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider,
                                               Provider<StringResolver> stringResolverProvider,
                                               Provider<LanguageControlManager> languageControlManagerProvider,
                                               Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
                                               Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
                                               Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
                                               Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
                                               Provider<InFlight> inFlightProvider, Provider<PaymentFormPresenter> presenterProvider) {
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
        this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
        this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
        this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
        this.inFlightProvider = inFlightProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that returns the injector through the MembersInjector interface. Its
     * parameter list mirrors the constructor one for one, so adding a dependency means extending
     * both lists in the same position.
     */
    public static MembersInjector<PaymentFormActivity> create(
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
            Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
            Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
            Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
            Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
            Provider<InFlight> inFlightProvider,
            Provider<PaymentFormPresenter> presenterProvider) {
        return new PaymentFormActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider,
                networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider,
                dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, chromeDelegateFactoryProvider,
                navToolbarDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider,
                inFlightProvider, presenterProvider);
    }

    /**
     * Sets the fields in a fixed order: the layout inflater factory, then the lifecycle-hook
     * fields, then the base activity fields, then the fields declared for this activity. Each
     * value is fetched by get() right before it is assigned, so a provider that fails throws and
     * leaves the later fields unset.
     */
    @Override
    public void injectMembers(PaymentFormActivity instance) {
        // The LayoutInflater.Factory is supplied first, ahead of every other dependency.
        CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
        // These five assignments go through the lifecycle-hook injector, which receives the
        // configuration, typeface loader, Handler, network DAO and parental controls manager.
        LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
        LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
        LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
        LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
        // The base activity injector receives the configuration again from a second get(), along
        // with the analytics, Widevine provisioning, dynamic menu, string resolver and language
        // control dependencies.
        BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
        BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance,
                dynamicMenuItemDefinitionProviderV1Provider.get());
        BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
        BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
        // The last six dependencies are written by this class's own static methods, declared
        // below.
        injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
        injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
        injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
        injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
        injectInFlight(instance, inFlightProvider.get());
        // The presenter is injected last, after every other field has been set.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so chromeDelegateFactory on PaymentFormActivity must stay visible
     * within this package; making it private would break this assignment. The same holds for the
     * five similar methods below.
     */
    public static void injectChromeDelegateFactory(PaymentFormActivity instance,
                                                   ChromeDelegateFactory chromeDelegateFactory) {
        instance.chromeDelegateFactory = chromeDelegateFactory;
    }

    /**
     * Assigns the toolbar delegate factory field directly, without checks.
     */
    public static void injectNavToolbarDelegateFactory(PaymentFormActivity instance,
                                                       NavToolbarDelegateFactory navToolbarDelegateFactory) {
        instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
    }

    /**
     * Assigns the announcement delegate factory field as given, without a null check.
     */
    public static void injectAnnouncementDelegateFactory(PaymentFormActivity instance,
                                                         AnnouncementDelegateFactory announcementDelegateFactory) {
        instance.announcementDelegateFactory = announcementDelegateFactory;
    }

    /**
     * Assigns the connectivity delegate factory field as given.
     */
    public static void injectConnectivityDelegateFactory(PaymentFormActivity instance,
                                                         ConnectivityDelegateFactory connectivityDelegateFactory) {
        instance.connectivityDelegateFactory = connectivityDelegateFactory;
    }

    /**
     * Assigns the InFlight services object as given.
     */
    public static void injectInFlight(PaymentFormActivity instance, InFlight inFlight) {
        instance.inFlight = inFlight;
    }

    /**
     * Assigns the presenter field; injectMembers calls this as its last step.
     */
    public static void injectPresenter(PaymentFormActivity instance, PaymentFormPresenter presenter) {
        instance.presenter = presenter;
    }
}
