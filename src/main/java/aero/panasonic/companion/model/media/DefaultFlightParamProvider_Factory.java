/*
 * Dagger factory for DefaultFlightParamProvider. get() reads the seat class manager and object
 * mapper from their providers and builds a new instance on every call, while the static methods
 * build one either from providers or from ready values.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.userdata.seatclass.SeatClassManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFlightParamProvider_Factory implements Factory<DefaultFlightParamProvider> {
  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public DefaultFlightParamProvider_Factory(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public DefaultFlightParamProvider get() {
    return provideInstance(seatClassManagerProvider, objectMapperProvider);
  }

  /**
   * Calls get() on both providers at each build, so each provider's own scoping decides whether
   * the dependencies are shared between instances.
   */
  public static DefaultFlightParamProvider provideInstance(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new DefaultFlightParamProvider(seatClassManagerProvider.get(), objectMapperProvider.get());
  }

  public static DefaultFlightParamProvider_Factory create(Provider<SeatClassManager> seatClassManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new DefaultFlightParamProvider_Factory(seatClassManagerProvider, objectMapperProvider);
  }

  /**
   * Skips the providers and passes the given dependencies straight to the constructor.
   */
  public static DefaultFlightParamProvider newDefaultFlightParamProvider(SeatClassManager seatClassManager, ObjectMapper objectMapper) {
    return new DefaultFlightParamProvider(seatClassManager, objectMapper);
  }
}
