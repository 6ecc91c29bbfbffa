/*
 * Supplies SatelliteConnectivityProviderV1 objects built from a Context, an InFlight and a
 * UiExecutor. get forwards the three stored providers to provideInstance, which resolves them in
 * constructor order. create builds the factory, and newSatelliteConnectivityProviderV1 constructs
 * from resolved values.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SatelliteConnectivityProviderV1_Factory implements Factory<SatelliteConnectivityProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * Only a UiExecutor is injected here, unlike AirlineRoutesProviderV1_Factory, which also takes a
   * background Executor.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  public SatelliteConnectivityProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public SatelliteConnectivityProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, uiExecutorProvider);
  }

  public static SatelliteConnectivityProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    // A new object is made per call, and the providers are asked again each time.
    return new SatelliteConnectivityProviderV1(contextProvider.get(), inFlightProvider.get(), uiExecutorProvider.get());
  }

  public static SatelliteConnectivityProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new SatelliteConnectivityProviderV1_Factory(contextProvider, inFlightProvider, uiExecutorProvider);
  }

  public static SatelliteConnectivityProviderV1 newSatelliteConnectivityProviderV1(Context context, InFlight inFlight, UiExecutor uiExecutor) {
    return new SatelliteConnectivityProviderV1(context, inFlight, uiExecutor);
  }
}
