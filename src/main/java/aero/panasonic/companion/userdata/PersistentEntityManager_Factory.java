/*
 * Builds PersistentEntityManager objects for Dagger from an ObjectMapper provider and a Context
 * provider. The two providers are queried only when get() runs, and a new manager is constructed
 * on every call.
 */
package aero.panasonic.companion.userdata;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentEntityManager_Factory implements Factory<PersistentEntityManager> {
  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Context> contextProvider;

  public PersistentEntityManager_Factory(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentEntityManager get() {
    return provideInstance(objectMapperProvider, contextProvider);
  }

  /**
   * The mapper comes before the context here, which is the reverse of the order most other
   * factories in this package use. Any change to the PersistentEntityManager constructor has to
   * keep this call in step.
   */
  public static PersistentEntityManager provideInstance(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    return new PersistentEntityManager(objectMapperProvider.get(), contextProvider.get());
  }

  public static PersistentEntityManager_Factory create(Provider<ObjectMapper> objectMapperProvider, Provider<Context> contextProvider) {
    return new PersistentEntityManager_Factory(objectMapperProvider, contextProvider);
  }

  /**
   * Takes already resolved values and skips the providers.
   */
  public static PersistentEntityManager newPersistentEntityManager(ObjectMapper objectMapper, Context context) {
    return new PersistentEntityManager(objectMapper, context);
  }
}
