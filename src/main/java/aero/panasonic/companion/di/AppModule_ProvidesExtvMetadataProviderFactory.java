/*
 * Binds ExtvMetadataProvider by passing an ExtvMetadataProviderV1 to
 * AppModule.providesExtvMetadataProvider. get() delegates to provideInstance, which resolves the
 * V1 dependency, and then to the proxy method, which throws NullPointerException if the module
 * returns null. No value is cached, so each get() reaches the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesExtvMetadataProviderFactory implements Factory<ExtvMetadataProvider> {
  private final AppModule module;

  /**
   * Looked up only when get() or provideInstance runs.
   */
  private final Provider<ExtvMetadataProviderV1> extvMetadataProviderV1Provider;

  public AppModule_ProvidesExtvMetadataProviderFactory(AppModule module, Provider<ExtvMetadataProviderV1> extvMetadataProviderV1Provider) {
    this.module = module;
    this.extvMetadataProviderV1Provider = extvMetadataProviderV1Provider;
  }

  @Override
  public ExtvMetadataProvider get() {
    return provideInstance(module, extvMetadataProviderV1Provider);
  }

  public static ExtvMetadataProvider provideInstance(AppModule module, Provider<ExtvMetadataProviderV1> extvMetadataProviderV1Provider) {
    return proxyProvidesExtvMetadataProvider(module, extvMetadataProviderV1Provider.get());
  }

  /**
   * Static counterpart of the constructor; it stores both arguments without calling either.
   */
  public static AppModule_ProvidesExtvMetadataProviderFactory create(AppModule module, Provider<ExtvMetadataProviderV1> extvMetadataProviderV1Provider) {
    return new AppModule_ProvidesExtvMetadataProviderFactory(module, extvMetadataProviderV1Provider);
  }

  public static ExtvMetadataProvider proxyProvidesExtvMetadataProvider(AppModule instance, ExtvMetadataProviderV1 extvMetadataProviderV1) {
    return Preconditions.checkNotNull(instance.providesExtvMetadataProvider(extvMetadataProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
