/*
 * Maps a MetadataProviderV1 onto the MetadataProvider type by passing the resolved instance to the
 * module's providesMetadataProvider method and null-checking the result. get carries no state
 * beyond the module and the one provider, and resolves that provider anew each time it is called.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMetadataProviderFactory implements Factory<MetadataProvider> {
  private final AppModule module;

  private final Provider<MetadataProviderV1> metadataProviderV1Provider;

  public AppModule_ProvidesMetadataProviderFactory(AppModule module, Provider<MetadataProviderV1> metadataProviderV1Provider) {
    this.module = module;
    this.metadataProviderV1Provider = metadataProviderV1Provider;
  }

  @Override
  public MetadataProvider get() {
    return provideInstance(module, metadataProviderV1Provider);
  }

  public static MetadataProvider provideInstance(AppModule module, Provider<MetadataProviderV1> metadataProviderV1Provider) {
    // The provider is resolved here rather than in the constructor, so building the factory never
    // touches MetadataProviderV1.
    return proxyProvidesMetadataProvider(module, metadataProviderV1Provider.get());
  }

  public static AppModule_ProvidesMetadataProviderFactory create(AppModule module, Provider<MetadataProviderV1> metadataProviderV1Provider) {
    return new AppModule_ProvidesMetadataProviderFactory(module, metadataProviderV1Provider);
  }

  public static MetadataProvider proxyProvidesMetadataProvider(AppModule instance, MetadataProviderV1 metadataProviderV1) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.providesMetadataProvider(metadataProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
