/*
 * Builds ConnectingFlightPresenter instances for Dagger. get() pulls a ConnectingFlightProvider
 * from the held Provider on each call and passes it to the presenter constructor. The static
 * helpers let callers build the factory, or build a presenter directly without one.
 */
package aero.panasonic.companion.view.connectinggate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectingFlightPresenter_Factory implements Factory<ConnectingFlightPresenter> {
  private final Provider<ConnectingFlightProvider> connectingFlightProvider;

  public ConnectingFlightPresenter_Factory(
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
    this.connectingFlightProvider = connectingFlightProvider;
  }

  @Override
  public ConnectingFlightPresenter get() {
    // Delegates to provideInstance so the instance path and the static path construct presenters
    // the same way.
    return provideInstance(connectingFlightProvider);
  }

  public static ConnectingFlightPresenter provideInstance(
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
    return new ConnectingFlightPresenter(connectingFlightProvider.get());
  }

  public static ConnectingFlightPresenter_Factory create(
      Provider<ConnectingFlightProvider> connectingFlightProvider) {
    return new ConnectingFlightPresenter_Factory(connectingFlightProvider);
  }

  public static ConnectingFlightPresenter newConnectingFlightPresenter(
      ConnectingFlightProvider connectingFlightProvider) {
    return new ConnectingFlightPresenter(connectingFlightProvider);
  }
}
