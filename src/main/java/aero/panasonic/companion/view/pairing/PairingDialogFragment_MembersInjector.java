/*
 * Supplies a PairingDialogFragment with its PairingManager: create wraps one provider, and each
 * injectMembers call asks it for an instance and assigns that instance through the static
 * injectPairingManager.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.connectivity.PairingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingDialogFragment_MembersInjector implements MembersInjector<PairingDialogFragment> {
  private final Provider<PairingManager> pairingManagerProvider;

  public PairingDialogFragment_MembersInjector(Provider<PairingManager> pairingManagerProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
  }

  public static MembersInjector<PairingDialogFragment> create(Provider<PairingManager> pairingManagerProvider) {
    return new PairingDialogFragment_MembersInjector(pairingManagerProvider);
  }

  @Override
  public void injectMembers(PairingDialogFragment instance) {
    // The provider is read on each call, not when the injector is built, so each fragment gets
    // what the binding supplies at that moment.
    injectPairingManager(instance, pairingManagerProvider.get());
  }

  public static void injectPairingManager(PairingDialogFragment instance, PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }
}
