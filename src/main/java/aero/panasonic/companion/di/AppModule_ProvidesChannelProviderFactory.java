/*
 * Obtains the LiveTVChannelProvider from AppModule.providesChannelProvider, which receives two
 * channel sources, an EPGChannelProvider and an ExtvMetadataChannelProvider, along with the
 * AppConfiguration. This class makes no choice between them: it resolves all three inputs and lets
 * the module decide what to return. get() forwards the stored Providers to provideInstance, which
 * resolves them and calls the proxy method, where a null result becomes a NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesChannelProviderFactory implements Factory<LiveTVChannelProvider> {
  private final AppModule module;

  /**
   * There is one Provider per module parameter, and none is called until get() runs.
   */
  private final Provider<EPGChannelProvider> epgChannelProviderProvider;

  private final Provider<ExtvMetadataChannelProvider> extvMetadataChannelProviderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesChannelProviderFactory(AppModule module, Provider<EPGChannelProvider> epgChannelProviderProvider, Provider<ExtvMetadataChannelProvider> extvMetadataChannelProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.epgChannelProviderProvider = epgChannelProviderProvider;
    this.extvMetadataChannelProviderProvider = extvMetadataChannelProviderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LiveTVChannelProvider get() {
    return provideInstance(module, epgChannelProviderProvider, extvMetadataChannelProviderProvider, appConfigurationProvider);
  }

  public static LiveTVChannelProvider provideInstance(AppModule module, Provider<EPGChannelProvider> epgChannelProviderProvider, Provider<ExtvMetadataChannelProvider> extvMetadataChannelProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Both channel providers are resolved on every call before the module method runs, so each
    // must be constructible even if the module's result uses only one. Arguments are evaluated
    // left to right: EPG first, then Extv, then configuration.
    return proxyProvidesChannelProvider(module, epgChannelProviderProvider.get(), extvMetadataChannelProviderProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesChannelProviderFactory create(AppModule module, Provider<EPGChannelProvider> epgChannelProviderProvider, Provider<ExtvMetadataChannelProvider> extvMetadataChannelProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesChannelProviderFactory(module, epgChannelProviderProvider, extvMetadataChannelProviderProvider, appConfigurationProvider);
  }

  /**
   * Accepts already resolved objects, so code that holds them can call the module method directly
   * with the same null check.
   */
  public static LiveTVChannelProvider proxyProvidesChannelProvider(AppModule instance, EPGChannelProvider epgChannelProvider, ExtvMetadataChannelProvider extvMetadataChannelProvider, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.providesChannelProvider(epgChannelProvider, extvMetadataChannelProvider, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
