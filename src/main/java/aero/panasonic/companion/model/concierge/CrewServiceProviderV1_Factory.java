/*
 * Builds a CrewServiceProviderV1 from a PairingManager and a Jackson ObjectMapper. get() passes
 * the stored providers to provideInstance, which resolves both and calls the constructor. create()
 * wraps a pair of providers in a new factory. newCrewServiceProviderV1() constructs directly from
 * values that are already resolved.
 */
package aero.panasonic.companion.model.concierge;

import aero.panasonic.companion.connectivity.PairingManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrewServiceProviderV1_Factory implements Factory<CrewServiceProviderV1> {
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<ObjectMapper> mapperProvider;

  public CrewServiceProviderV1_Factory(
      Provider<PairingManager> pairingManagerProvider, Provider<ObjectMapper> mapperProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CrewServiceProviderV1 get() {
    return provideInstance(pairingManagerProvider, mapperProvider);
  }

  public static CrewServiceProviderV1 provideInstance(
      Provider<PairingManager> pairingManagerProvider, Provider<ObjectMapper> mapperProvider) {
    // Both providers are resolved on every call and nothing is cached here, so each get() returns
    // a new CrewServiceProviderV1.
    return new CrewServiceProviderV1(pairingManagerProvider.get(), mapperProvider.get());
  }

  public static CrewServiceProviderV1_Factory create(
      Provider<PairingManager> pairingManagerProvider, Provider<ObjectMapper> mapperProvider) {
    return new CrewServiceProviderV1_Factory(pairingManagerProvider, mapperProvider);
  }

  public static CrewServiceProviderV1 newCrewServiceProviderV1(
      PairingManager pairingManager, ObjectMapper mapper) {
    return new CrewServiceProviderV1(pairingManager, mapper);
  }
}
