/*
 * Dagger factory that assembles CatalogProviderV1 from five providers: a Context, InFlight, an
 * ObjectMapper, a plain Executor for background work and a UiExecutor. get() forwards them to
 * provideInstance, which reads every provider on each call and constructs a new CatalogProviderV1,
 * so the factory caches nothing. create wraps providers, and newCatalogProviderV1 takes ready
 * values.
 */
package aero.panasonic.companion.model.shopping;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CatalogProviderV1_Factory implements Factory<CatalogProviderV1> {
  /**
   * Stored unresolved, like the other four providers, so nothing is fetched until an instance is
   * built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Kept apart from uiExecutorProvider because the two fill separate constructor parameters, with
   * the background one first.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  public CatalogProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.mapperProvider = mapperProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public CatalogProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, mapperProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static CatalogProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Providers are read left to right in constructor order, from context to UI executor. If one
    // throws, the later ones are not read and no instance is made.
    return new CatalogProviderV1(contextProvider.get(), inFlightProvider.get(), mapperProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static CatalogProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new CatalogProviderV1_Factory(contextProvider, inFlightProvider, mapperProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  /**
   * Skips the providers, for callers that already hold all five values.
   */
  public static CatalogProviderV1 newCatalogProviderV1(Context context, InFlight inFlight, ObjectMapper mapper, Executor backgroundExecutor, UiExecutor uiExecutor) {
    return new CatalogProviderV1(context, inFlight, mapper, backgroundExecutor, uiExecutor);
  }
}
