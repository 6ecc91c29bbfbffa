/*
 * Supplies an RxJava Scheduler that AppModule.providesBackgroundScheduler builds from an Executor.
 * get() hands the stored Executor Provider to provideInstance, which resolves the Executor and
 * calls the proxy method, where a null Scheduler is rejected.
 */
package aero.panasonic.companion.di;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvidesBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  /**
   * Provider of the Executor the Scheduler is built on; it is resolved per get(), so the Executor
   * is not obtained until a Scheduler is requested.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  public AppModule_ProvidesBackgroundSchedulerFactory(AppModule module, Provider<Executor> backgroundExecutorProvider) {
    this.module = module;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module, backgroundExecutorProvider);
  }

  public static Scheduler provideInstance(AppModule module, Provider<Executor> backgroundExecutorProvider) {
    // The Executor is passed on without a null check; only the module's return value is checked.
    return proxyProvidesBackgroundScheduler(module, backgroundExecutorProvider.get());
  }

  public static AppModule_ProvidesBackgroundSchedulerFactory create(AppModule module, Provider<Executor> backgroundExecutorProvider) {
    return new AppModule_ProvidesBackgroundSchedulerFactory(module, backgroundExecutorProvider);
  }

  public static Scheduler proxyProvidesBackgroundScheduler(AppModule instance, Executor backgroundExecutor) {
    return Preconditions.checkNotNull(instance.providesBackgroundScheduler(backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
