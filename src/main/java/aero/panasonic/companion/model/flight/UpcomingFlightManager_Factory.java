/*
 * Supplies UpcomingFlightManager objects built on a PersistentEntityManager. get forwards the
 * stored provider to provideInstance, which resolves it and constructs a new manager. create
 * builds the factory, and newUpcomingFlightManager takes a resolved entity manager.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.userdata.PersistentEntityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingFlightManager_Factory implements Factory<UpcomingFlightManager> {
  private final Provider<PersistentEntityManager> persistentEntityManagerProvider;

  public UpcomingFlightManager_Factory(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    this.persistentEntityManagerProvider = persistentEntityManagerProvider;
  }

  @Override
  public UpcomingFlightManager get() {
    return provideInstance(persistentEntityManagerProvider);
  }

  public static UpcomingFlightManager provideInstance(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    // Each call yields a separate manager; whether they share one PersistentEntityManager depends
    // on the provider given to create.
    return new UpcomingFlightManager(persistentEntityManagerProvider.get());
  }

  public static UpcomingFlightManager_Factory create(Provider<PersistentEntityManager> persistentEntityManagerProvider) {
    return new UpcomingFlightManager_Factory(persistentEntityManagerProvider);
  }

  public static UpcomingFlightManager newUpcomingFlightManager(PersistentEntityManager persistentEntityManager) {
    return new UpcomingFlightManager(persistentEntityManager);
  }
}
