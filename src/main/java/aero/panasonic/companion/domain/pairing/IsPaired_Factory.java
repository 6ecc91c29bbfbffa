/*
 * Creates an IsPaired around the PairingManager returned by its provider, making a new IsPaired on
 * each get().
 */
package aero.panasonic.companion.domain.pairing;

import aero.panasonic.companion.connectivity.PairingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsPaired_Factory implements Factory<IsPaired> {
  private final Provider<PairingManager> pairingManagerProvider;

  public IsPaired_Factory(Provider<PairingManager> pairingManagerProvider) {
    // Keeps the provider unread; the PairingManager is obtained per request.
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public IsPaired get() {
    return provideInstance(pairingManagerProvider);
  }

  public static IsPaired provideInstance(Provider<PairingManager> pairingManagerProvider) {
    return new IsPaired(pairingManagerProvider.get());
  }

  public static IsPaired_Factory create(Provider<PairingManager> pairingManagerProvider) {
    return new IsPaired_Factory(pairingManagerProvider);
  }

  public static IsPaired newIsPaired(PairingManager pairingManager) {
    // Direct construction for a caller that already holds a PairingManager.
    return new IsPaired(pairingManager);
  }
}
