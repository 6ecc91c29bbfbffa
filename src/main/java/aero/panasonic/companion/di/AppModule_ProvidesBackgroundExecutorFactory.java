/*
 * Wraps AppModule.providesBackgroundExecutor as a Factory of Executor with no inputs; each get()
 * calls the module method through provideInstance and the proxy method, and throws
 * NullPointerException if the module returns null.
 */
package aero.panasonic.companion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesBackgroundExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvidesBackgroundExecutorFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, and repeated calls reach the module method again each time.
   */
  @Override
  public Executor get() {
    return provideInstance(module);
  }

  public static Executor provideInstance(AppModule module) {
    return proxyProvidesBackgroundExecutor(module);
  }

  public static AppModule_ProvidesBackgroundExecutorFactory create(AppModule module) {
    return new AppModule_ProvidesBackgroundExecutorFactory(module);
  }

  public static Executor proxyProvidesBackgroundExecutor(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesBackgroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
