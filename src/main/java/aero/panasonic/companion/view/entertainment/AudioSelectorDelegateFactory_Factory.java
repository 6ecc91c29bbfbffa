/*
 * A Dagger factory that builds an AudioSelectorDelegateFactory from a PairingManager provider; get
 * constructs a new instance on every call and caches nothing.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.connectivity.PairingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSelectorDelegateFactory_Factory implements Factory<AudioSelectorDelegateFactory> {
  private final Provider<PairingManager> pairingManagerProvider;

  public AudioSelectorDelegateFactory_Factory(Provider<PairingManager> pairingManagerProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AudioSelectorDelegateFactory get() {
    return provideInstance(pairingManagerProvider);
  }

  /**
   * Calls pairingManagerProvider.get() exactly once for each instance it builds.
   */
  public static AudioSelectorDelegateFactory provideInstance(Provider<PairingManager> pairingManagerProvider) {
    return new AudioSelectorDelegateFactory(pairingManagerProvider.get());
  }

  public static AudioSelectorDelegateFactory_Factory create(Provider<PairingManager> pairingManagerProvider) {
    return new AudioSelectorDelegateFactory_Factory(pairingManagerProvider);
  }

  /**
   * For callers that already hold a PairingManager and need no provider.
   */
  public static AudioSelectorDelegateFactory newAudioSelectorDelegateFactory(PairingManager pairingManager) {
    return new AudioSelectorDelegateFactory(pairingManager);
  }
}
