/*
 * Fills the dependency fields of an existing SearchActivity from seventeen javax.inject Providers.
 * The constructor, or the static create method, only stores the providers and fetches nothing.
 * When injectMembers runs, it calls get() on each provider and passes the value to a field setter.
 * It first uses the helper injectors of CustomLayoutInflatorActivity, LifeCycleHookActivity and
 * BaseActivity, then this class's static methods for the search-specific fields. The injector
 * keeps no other state, so one instance can fill any number of activities, fetching the values
 * again each time.
 */
package aero.panasonic.companion.view.search;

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

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for SearchActivity: it never creates the activity,
 * it only assigns fields on an instance that already exists.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
   /**
    * Each provider field is final and set once in the constructor; the provider is kept instead of
    * its value so that every injectMembers call gets a fresh get() result.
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

   private final Provider<SearchItemPresenter> itemPresenterProvider;

   private final Provider<Executor> backgroundExecutorProvider;

   private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

   private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

   private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

   /**
    * Stores the seventeen providers without calling or null-checking any of them, so a null
    * provider only fails later, as a NullPointerException when injectMembers calls get() on it.
    * Every parameter has a different type, so passing them in the wrong order fails to compile
    * rather than mixing up dependencies.
    */
   public SearchActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<SearchPresenter> presenterProvider, Provider<SearchItemPresenter> itemPresenterProvider, Provider<Executor> backgroundExecutorProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider) {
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
       this.itemPresenterProvider = itemPresenterProvider;
       this.backgroundExecutorProvider = backgroundExecutorProvider;
       this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
       this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
       this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
   }

   /**
    * Static factory that forwards its arguments, in the same order, to the constructor and returns
    * the injector under its MembersInjector interface.
    */
   public static MembersInjector<SearchActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<SearchPresenter> presenterProvider, Provider<SearchItemPresenter> itemPresenterProvider, Provider<Executor> backgroundExecutorProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider) {
     return new SearchActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, presenterProvider, itemPresenterProvider, backgroundExecutorProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider);
   }

   /**
    * Writes every dependency into the given activity, one get() per line. appConfigurationProvider
    * is asked three times per call, and whether those calls return the same object depends on how
    * that provider is scoped, not on this class.
    */
   @Override
   public void injectMembers(SearchActivity instance) {
     // The layout-inflater factory is assigned first, before any of the other fields.
     CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
     // The LifeCycleHookActivity helper sets five fields here: configuration, typeface loader,
     // Handler, network DAO and parental controls manager.
     LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
     LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
     LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
     LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
     LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
     // The BaseActivity helper sets its own appConfiguration and five more fields; this value
     // comes from a separate get() call from the one handed to LifeCycleHookActivity.
     BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
     BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
     BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
     BaseActivity_MembersInjector.injectDynamicMenuItemDefinitionProviderV1(instance, dynamicMenuItemDefinitionProviderV1Provider.get());
     BaseActivity_MembersInjector.injectStringResolver(instance, stringResolverProvider.get());
     BaseActivity_MembersInjector.injectLanguageControlManager(instance, languageControlManagerProvider.get());
     // From here on, the fields are set through this class's static methods, which write to fields
     // reached through the SearchActivity type.
     injectPresenter(instance, presenterProvider.get());
     injectItemPresenter(instance, itemPresenterProvider.get());
     injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
     injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
     injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
     injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
     // The appConfiguration reached through SearchActivity is written last, with a third get() on
     // the same provider, so it is the final write of any field named appConfiguration during
     // injection.
     injectAppConfiguration(instance, appConfigurationProvider.get());
   }

   /**
    * Each static inject method below is a single field assignment with no checks, and a null
    * argument is stored as given. Because it writes the field from another class, that field
    * cannot be private. These methods can also be called alone to set one field without building
    * the injector.
    */
   public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
     instance.presenter = presenter;
   }

   public static void injectItemPresenter(SearchActivity instance,
       SearchItemPresenter itemPresenter) {
     instance.itemPresenter = itemPresenter;
   }

   public static void injectBackgroundExecutor(SearchActivity instance, Executor backgroundExecutor) {
     instance.backgroundExecutor = backgroundExecutor;
   }

   public static void injectChromeDelegateFactory(SearchActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
     instance.chromeDelegateFactory = chromeDelegateFactory;
   }

   public static void injectAnnouncementDelegateFactory(SearchActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
     instance.announcementDelegateFactory = announcementDelegateFactory;
   }

   public static void injectConnectivityDelegateFactory(SearchActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
     instance.connectivityDelegateFactory = connectivityDelegateFactory;
   }

   /**
    * Assigns the field named appConfiguration as seen from the SearchActivity type, separately
    * from BaseActivity_MembersInjector.injectAppConfiguration.
    */
   public static void injectAppConfiguration(SearchActivity instance, AppConfiguration appConfiguration) {
     instance.appConfiguration = appConfiguration;
   }
}
