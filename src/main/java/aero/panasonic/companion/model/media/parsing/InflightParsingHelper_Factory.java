/*
 * Builds InflightParsingHelper objects for Dagger; the helper's sole dependency is an
 * ImageMetaProvider. The factory holds that provider, and each get() resolves it through
 * provideInstance() and constructs a new helper. create() returns a factory for a given provider,
 * and newInflightParsingHelper() builds from an ImageMetaProvider already obtained.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.model.media.ImageMetaProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InflightParsingHelper_Factory implements Factory<InflightParsingHelper> {
  private final Provider<ImageMetaProvider> imageMetaProviderProvider;

  public InflightParsingHelper_Factory(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    this.imageMetaProviderProvider = imageMetaProviderProvider;
  }

  @Override
  public InflightParsingHelper get() {
    return provideInstance(imageMetaProviderProvider);
  }

  public static InflightParsingHelper provideInstance(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    // If the provider returns null, null goes into the constructor; nothing here checks it.
    return new InflightParsingHelper(imageMetaProviderProvider.get());
  }

  public static InflightParsingHelper_Factory create(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    return new InflightParsingHelper_Factory(imageMetaProviderProvider);
  }

  public static InflightParsingHelper newInflightParsingHelper(ImageMetaProvider imageMetaProvider) {
    return new InflightParsingHelper(imageMetaProvider);
  }
}
