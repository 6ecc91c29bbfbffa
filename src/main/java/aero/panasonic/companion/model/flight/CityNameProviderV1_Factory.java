/*
 * Supplies CityNameProviderV1 objects built from a Context and a Jackson ObjectMapper. get hands
 * the stored providers to provideInstance, which resolves both and calls the constructor. create
 * wraps providers into a factory, and newCityNameProviderV1 builds from values already in hand.
 */
package aero.panasonic.companion.model.flight;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityNameProviderV1_Factory implements Factory<CityNameProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public CityNameProviderV1_Factory(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public CityNameProviderV1 get() {
    return provideInstance(contextProvider, objectMapperProvider);
  }

  public static CityNameProviderV1 provideInstance(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    // A new CityNameProviderV1 is made per call; the ObjectMapper is shared only if its provider
    // returns the same instance.
    return new CityNameProviderV1(contextProvider.get(), objectMapperProvider.get());
  }

  public static CityNameProviderV1_Factory create(Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new CityNameProviderV1_Factory(contextProvider, objectMapperProvider);
  }

  public static CityNameProviderV1 newCityNameProviderV1(Context context, ObjectMapper objectMapper) {
    return new CityNameProviderV1(context, objectMapper);
  }
}
