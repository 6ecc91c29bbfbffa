/*
 * Builds ExtvMetadataChannelProvider objects for Dagger from one ExtvMetadataProvider dependency.
 * The factory stores that provider unresolved. get() and provideInstance() fetch the metadata
 * provider at call time and wrap it in a new channel provider, so nothing is cached here. create()
 * makes the factory, and newExtvMetadataChannelProvider() builds from an instance already in hand.
 */
package aero.panasonic.companion.model.media.livetv;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtvMetadataChannelProvider_Factory implements Factory<ExtvMetadataChannelProvider> {
  private final Provider<ExtvMetadataProvider> extvMetadataProviderProvider;

  public ExtvMetadataChannelProvider_Factory(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    this.extvMetadataProviderProvider = extvMetadataProviderProvider;
  }

  @Override
  public ExtvMetadataChannelProvider get() {
    return provideInstance(extvMetadataProviderProvider);
  }

  public static ExtvMetadataChannelProvider provideInstance(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new ExtvMetadataChannelProvider(extvMetadataProviderProvider.get());
  }

  public static ExtvMetadataChannelProvider_Factory create(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new ExtvMetadataChannelProvider_Factory(extvMetadataProviderProvider);
  }

  public static ExtvMetadataChannelProvider newExtvMetadataChannelProvider(ExtvMetadataProvider extvMetadataProvider) {
    return new ExtvMetadataChannelProvider(extvMetadataProvider);
  }
}
