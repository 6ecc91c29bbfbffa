/*
 * Supplies the WidevineProvisionUtil returned by AppModule.provideWidevineProvisionUtil, which
 * takes no arguments. Each get() reaches the module through provideInstance and the null-checking
 * proxy.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.util.WidevineProvisionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWidevineProvisionUtilFactory implements Factory<WidevineProvisionUtil> {
  private final AppModule module;

  public AppModule_ProvideWidevineProvisionUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WidevineProvisionUtil get() {
    return provideInstance(module);
  }

  public static WidevineProvisionUtil provideInstance(AppModule module) {
    return proxyProvideWidevineProvisionUtil(module);
  }

  public static AppModule_ProvideWidevineProvisionUtilFactory create(AppModule module) {
    return new AppModule_ProvideWidevineProvisionUtilFactory(module);
  }

  /**
   * A null from provideWidevineProvisionUtil is not passed on; checkNotNull throws a
   * NullPointerException instead.
   */
  public static WidevineProvisionUtil proxyProvideWidevineProvisionUtil(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWidevineProvisionUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
