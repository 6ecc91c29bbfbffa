/*
 * Supplies a PairingAvailabilityProvider by resolving an InFlightPairingAvailabilityProvider and
 * handing it to the module's providesPairingAvailabilityProvider method, which must return
 * non-null. The static provideInstance and proxy methods let the same value be built from a module
 * plus either a provider or an already resolved InFlightPairingAvailabilityProvider, while get
 * ties them to the stored fields.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPairingAvailabilityProviderFactory implements Factory<PairingAvailabilityProvider> {
  private final AppModule module;

  /**
   * The name reads Provider twice because it holds a Provider of the
   * InFlightPairingAvailabilityProvider type; get is called on it once per provideInstance.
   */
  private final Provider<InFlightPairingAvailabilityProvider> inFlightPairingAvailabilityProviderProvider;

  public AppModule_ProvidesPairingAvailabilityProviderFactory(AppModule module, Provider<InFlightPairingAvailabilityProvider> inFlightPairingAvailabilityProviderProvider) {
    this.module = module;
    this.inFlightPairingAvailabilityProviderProvider = inFlightPairingAvailabilityProviderProvider;
  }

  @Override
  public PairingAvailabilityProvider get() {
    return provideInstance(module, inFlightPairingAvailabilityProviderProvider);
  }

  public static PairingAvailabilityProvider provideInstance(AppModule module, Provider<InFlightPairingAvailabilityProvider> inFlightPairingAvailabilityProviderProvider) {
    return proxyProvidesPairingAvailabilityProvider(module, inFlightPairingAvailabilityProviderProvider.get());
  }

  public static AppModule_ProvidesPairingAvailabilityProviderFactory create(AppModule module, Provider<InFlightPairingAvailabilityProvider> inFlightPairingAvailabilityProviderProvider) {
    return new AppModule_ProvidesPairingAvailabilityProviderFactory(module, inFlightPairingAvailabilityProviderProvider);
  }

  public static PairingAvailabilityProvider proxyProvidesPairingAvailabilityProvider(AppModule instance, InFlightPairingAvailabilityProvider inFlightPairingAvailabilityProvider) {
    // Null from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPairingAvailabilityProvider(inFlightPairingAvailabilityProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
