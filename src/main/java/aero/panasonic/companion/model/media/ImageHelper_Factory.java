/*
 * Dagger factory that builds an ImageHelper from the app configuration provider, creating a new
 * helper on each get(); newImageHelper builds one from a ready configuration.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageHelper_Factory implements Factory<ImageHelper> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public ImageHelper_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ImageHelper get() {
    return provideInstance(appConfigurationProvider);
  }

  /**
   * Reads the configuration from its provider at each call, so the provider's scoping decides
   * whether helpers share it.
   */
  public static ImageHelper provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    return new ImageHelper(appConfigurationProvider.get());
  }

  public static ImageHelper_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new ImageHelper_Factory(appConfigurationProvider);
  }

  public static ImageHelper newImageHelper(AppConfiguration appConfiguration) {
    return new ImageHelper(appConfiguration);
  }
}
