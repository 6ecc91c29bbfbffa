/*
 * Dagger factory for ServicesProvider, built from providers of a Context, the InFlight services
 * object, a plain Executor for background work and a UiExecutor. get() forwards all four to
 * provideInstance, which reads each one and constructs a new ServicesProvider on every call, so
 * nothing is cached here.
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ServicesProvider_Factory implements Factory<ServicesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * Kept apart from uiExecutorProvider because the two fill separate constructor parameters, with
   * the background one first.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  public ServicesProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public ServicesProvider get() {
    return provideInstance(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static ServicesProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Providers are read left to right in constructor order. If one throws, the later ones are not
    // read and no instance is made.
    return new ServicesProvider(contextProvider.get(), inFlightProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static ServicesProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new ServicesProvider_Factory(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  /**
   * Skips the providers, for callers holding all four values.
   */
  public static ServicesProvider newServicesProvider(Context context, InFlight inFlight, Executor backgroundExecutor, UiExecutor uiExecutor) {
    return new ServicesProvider(context, inFlight, backgroundExecutor, uiExecutor);
  }
}
