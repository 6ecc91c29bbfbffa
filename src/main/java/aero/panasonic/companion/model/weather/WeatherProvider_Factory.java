/*
 * Builds WeatherProvider objects for Dagger from a context provider and an InFlight provider. Both
 * are queried only inside get(), and each call constructs a new WeatherProvider.
 */
package aero.panasonic.companion.model.weather;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherProvider_Factory implements Factory<WeatherProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public WeatherProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public WeatherProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  /**
   * Resolves the context first and the InFlight service second, matching the WeatherProvider
   * constructor's parameter order.
   */
  public static WeatherProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new WeatherProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static WeatherProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new WeatherProvider_Factory(contextProvider, inFlightProvider);
  }

  /**
   * Builds directly from values the caller already holds, without going through any provider.
   */
  public static WeatherProvider newWeatherProvider(Context context, InFlight inFlight) {
    return new WeatherProvider(context, inFlight);
  }
}
