/*
 * Supplies an Android Handler from the module's providesMainLooperHandler method, which takes no
 * dependencies, so the factory holds only the module and re-invokes it on every get.
 */
package aero.panasonic.companion.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMainLooperHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvidesMainLooperHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  public static Handler provideInstance(AppModule module) {
    return proxyProvidesMainLooperHandler(module);
  }

  public static AppModule_ProvidesMainLooperHandlerFactory create(AppModule module) {
    return new AppModule_ProvidesMainLooperHandlerFactory(module);
  }

  public static Handler proxyProvidesMainLooperHandler(AppModule instance) {
    // A null Handler ends here in NullPointerException; the foreground executor factory consumes
    // this type through its Handler provider.
    return Preconditions.checkNotNull(instance.providesMainLooperHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
