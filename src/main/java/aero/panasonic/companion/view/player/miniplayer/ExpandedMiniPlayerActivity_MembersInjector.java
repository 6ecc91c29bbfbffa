/*
 * Fills the fields of an ExpandedMiniPlayerActivity from fifteen Dagger providers. Providers, not
 * values, are stored, so get() is only called when injectMembers runs. injectMembers first calls
 * the setters of the three other injectors and then the four static setters of this class, in a
 * fixed order. The static setters also let other code set a single field without the whole
 * injector. appConfigurationProvider is read twice, once for each of two injectors.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider for each value handed to the activity and nothing else.
 */
public final class ExpandedMiniPlayerActivity_MembersInjector implements MembersInjector<ExpandedMiniPlayerActivity> {
  /**
   * Whether get() returns a new or a shared object depends on the provider, not on this class.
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

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<ExpandedMiniPlayerPresenter> presenterProvider;

  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  /**
   * Only stores the providers; no get() call happens here, so nothing is built until injection.
   */
  public ExpandedMiniPlayerActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<ExpandedMiniPlayerPresenter> presenterProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider) {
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
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
  }

  /**
   * Same as the constructor; the fifteen arguments must come in the constructor's order, since
   * several share the Provider type and a swap might not show up at compile time.
   */
  public static MembersInjector<ExpandedMiniPlayerActivity> create(Provider<LayoutInflater.Factory> factoryProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider, Provider<NetworkDao> networkDaoProvider, Provider<ParentalControlsManager> parentalControlsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicMenuItemDefinitionProviderV1Provider, Provider<StringResolver> stringResolverProvider, Provider<LanguageControlManager> languageControlManagerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider, Provider<ExpandedMiniPlayerPresenter> presenterProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    return new ExpandedMiniPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, dynamicMenuItemDefinitionProviderV1Provider, stringResolverProvider, languageControlManagerProvider, audioSelectorDelegateFactoryProvider, mediaPlayerProviderFactoryProvider, presenterProvider, mediaPlayerControllerProvider);
  }

  @Override
  public void injectMembers(ExpandedMiniPlayerActivity instance) {
    // The other injectors' setters run first, then this class's own, so the activity's own four
    // fields are set last.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called here and again for BaseActivity_MembersInjector, so
    // each of the two fields gets whatever the provider returns on that call.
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
    // These four writes set fields through this class's own setters below.
    injectAudioSelectorDelegateFactory(instance, audioSelectorDelegateFactoryProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMediaPlayerController(instance, mediaPlayerControllerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package and cannot be
   * private.
   */
  public static void injectAudioSelectorDelegateFactory(ExpandedMiniPlayerActivity instance, AudioSelectorDelegateFactory audioSelectorDelegateFactory) {
    instance.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
  }

  /**
   * Same direct write as above, for the media player provider factory.
   */
  public static void injectMediaPlayerProviderFactory(ExpandedMiniPlayerActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  /**
   * The presenter comes from presenterProvider; whether it is shared between activities depends on
   * that provider.
   */
  public static void injectPresenter(ExpandedMiniPlayerActivity instance, ExpandedMiniPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as above, for the controller field.
   */
  public static void injectMediaPlayerController(ExpandedMiniPlayerActivity instance, MediaPlayerController mediaPlayerController) {
    instance.mediaPlayerController = mediaPlayerController;
  }
}
