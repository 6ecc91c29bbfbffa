/*
 * Produces an ImageMetaProvider by handing AppModule.provideImageMetadataProvider the
 * AppConfiguration fetched from its provider. get() goes through the static provideInstance, which
 * resolves the provider, and then through proxyProvideImageMetadataProvider, which makes the
 * module call.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.ImageMetaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImageMetadataProviderFactory implements Factory<ImageMetaProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideImageMetadataProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ImageMetaProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ImageMetaProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvideImageMetadataProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideImageMetadataProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideImageMetadataProviderFactory(module, appConfigurationProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * method returns null, so get() never returns null.
   */
  public static ImageMetaProvider proxyProvideImageMetadataProvider(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.provideImageMetadataProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
