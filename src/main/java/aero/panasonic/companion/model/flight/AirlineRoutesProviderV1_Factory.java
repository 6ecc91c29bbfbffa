/*
 * Supplies AirlineRoutesProviderV1 objects built from five providers: Context, InFlight,
 * CityNameProvider, a background Executor and a UiExecutor. create stores the providers, get
 * forwards them to provideInstance, and provideInstance resolves each one and passes the values to
 * the constructor in that fixed order. newAirlineRoutesProviderV1 takes already resolved values
 * instead.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AirlineRoutesProviderV1_Factory implements Factory<AirlineRoutesProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<CityNameProvider> cityNameProviderProvider;

  /**
   * Resolves to the plain Executor argument, which is separate from the UiExecutor provider below.
   * Values are matched to constructor parameters by position, so their order in provideInstance
   * must follow the constructor.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  public AirlineRoutesProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.cityNameProviderProvider = cityNameProviderProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public AirlineRoutesProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, cityNameProviderProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static AirlineRoutesProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Every call resolves all five providers and constructs a new object; no instance is kept
    // between calls.
    return new AirlineRoutesProviderV1(contextProvider.get(), inFlightProvider.get(), cityNameProviderProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static AirlineRoutesProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new AirlineRoutesProviderV1_Factory(contextProvider, inFlightProvider, cityNameProviderProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static AirlineRoutesProviderV1 newAirlineRoutesProviderV1(Context context, InFlight inFlight, CityNameProvider cityNameProvider, Executor backgroundExecutor, UiExecutor uiExecutor) {
    return new AirlineRoutesProviderV1(context, inFlight, cityNameProvider, backgroundExecutor, uiExecutor);
  }
}
