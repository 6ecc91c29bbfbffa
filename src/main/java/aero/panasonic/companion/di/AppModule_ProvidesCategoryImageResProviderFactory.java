/*
 * Makes AppModule.providesCategoryImageResProvider available as a Factory; it has no inputs, so
 * get() forwards through provideInstance to the proxy method, which null-checks what the module
 * returns.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.CategoryImageResProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCategoryImageResProviderFactory implements Factory<CategoryImageResProvider> {
  private final AppModule module;

  public AppModule_ProvidesCategoryImageResProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CategoryImageResProvider get() {
    return provideInstance(module);
  }

  public static CategoryImageResProvider provideInstance(AppModule module) {
    return proxyProvidesCategoryImageResProvider(module);
  }

  /**
   * Static counterpart of the constructor; it only stores the module and calls nothing.
   */
  public static AppModule_ProvidesCategoryImageResProviderFactory create(AppModule module) {
    return new AppModule_ProvidesCategoryImageResProviderFactory(module);
  }

  /**
   * Static, so code holding an AppModule can run the same provision and null check without a
   * factory instance.
   */
  public static CategoryImageResProvider proxyProvidesCategoryImageResProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesCategoryImageResProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
