/*
 * Builds WeatherCitiesProvider objects for Dagger from five providers: an Android context, the
 * InFlight service, a background Executor, a UiExecutor and a Jackson ObjectMapper. The providers
 * are stored when the factory is created and are only queried when get() runs. At that point one
 * value is pulled from each, in constructor order, and handed to a new WeatherCitiesProvider.
 * Nothing is cached here, so every get() call constructs a new WeatherCitiesProvider.
 */
package aero.panasonic.companion.model.weather;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WeatherCitiesProvider_Factory implements Factory<WeatherCitiesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved while the
   * object graph is being wired.
   */
  public WeatherCitiesProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WeatherCitiesProvider get() {
    return provideInstance(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider, mapperProvider);
  }

  /**
   * Calls get() once on each provider, in the order of the WeatherCitiesProvider constructor's
   * parameters, and passes the results straight through.
   */
  public static WeatherCitiesProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    return new WeatherCitiesProvider(contextProvider.get(), inFlightProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory without resolving any of
   * them.
   */
  public static WeatherCitiesProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    return new WeatherCitiesProvider_Factory(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider, mapperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the five concrete values.
   */
  public static WeatherCitiesProvider newWeatherCitiesProvider(Context context, InFlight inFlight, Executor backgroundExecutor, UiExecutor uiExecutor, ObjectMapper mapper) {
    return new WeatherCitiesProvider(context, inFlight, backgroundExecutor, uiExecutor, mapper);
  }
}
