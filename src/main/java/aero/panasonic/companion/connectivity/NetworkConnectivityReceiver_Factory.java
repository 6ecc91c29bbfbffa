/*
 * Dagger factory that builds a new NetworkConnectivityReceiver on each request. The receiver needs
 * no dependencies, so one shared factory object serves every caller.
 */
package aero.panasonic.companion.connectivity;

import dagger.internal.Factory;

public final class NetworkConnectivityReceiver_Factory implements Factory<NetworkConnectivityReceiver> {
  /**
   * One stateless factory is enough because construction takes no inputs, and create() hands out
   * this same object every time.
   */
  private static final NetworkConnectivityReceiver_Factory INSTANCE = new NetworkConnectivityReceiver_Factory();

  @Override
  public NetworkConnectivityReceiver get() {
    return provideInstance();
  }

  public static NetworkConnectivityReceiver provideInstance() {
    return new NetworkConnectivityReceiver();
  }

  public static NetworkConnectivityReceiver_Factory create() {
    return INSTANCE;
  }

  public static NetworkConnectivityReceiver newNetworkConnectivityReceiver() {
    return new NetworkConnectivityReceiver();
  }
}
