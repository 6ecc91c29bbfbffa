/*
 * Binds CatalogProvider by passing a CatalogProviderV1 to AppModule.providesCatalogProvider, so
 * the module's return value, not this class, decides which object callers of get() receive. get()
 * goes through provideInstance, which resolves the V1 dependency, and then through the proxy
 * method, which null-checks the result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCatalogProviderFactory implements Factory<CatalogProvider> {
  private final AppModule module;

  /**
   * Queried lazily in provideInstance, once per get().
   */
  private final Provider<CatalogProviderV1> catalogProviderV1Provider;

  public AppModule_ProvidesCatalogProviderFactory(AppModule module, Provider<CatalogProviderV1> catalogProviderV1Provider) {
    this.module = module;
    this.catalogProviderV1Provider = catalogProviderV1Provider;
  }

  @Override
  public CatalogProvider get() {
    return provideInstance(module, catalogProviderV1Provider);
  }

  public static CatalogProvider provideInstance(AppModule module, Provider<CatalogProviderV1> catalogProviderV1Provider) {
    return proxyProvidesCatalogProvider(module, catalogProviderV1Provider.get());
  }

  public static AppModule_ProvidesCatalogProviderFactory create(AppModule module, Provider<CatalogProviderV1> catalogProviderV1Provider) {
    return new AppModule_ProvidesCatalogProviderFactory(module, catalogProviderV1Provider);
  }

  public static CatalogProvider proxyProvidesCatalogProvider(AppModule instance, CatalogProviderV1 catalogProviderV1) {
    // A null from the module ends the call with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCatalogProvider(catalogProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
