/*
 * Dagger factory for ShoppingBagManagerV1. get() hands the three providers to provideInstance,
 * which reads each one and constructs a new manager on every call. Because the manager starts
 * restoring the saved bag in its constructor, each get() also starts a restore on its background
 * executor when saved ids exist.
 */
package aero.panasonic.companion.model.shopping;

import aero.panasonic.companion.userdata.UserDataStore;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ShoppingBagManagerV1_Factory implements Factory<ShoppingBagManagerV1> {
  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Typed as the CatalogProvider interface, so whichever implementation the graph binds serves the
   * restore lookups.
   */
  private final Provider<CatalogProvider> catalogProviderProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  public ShoppingBagManagerV1_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<CatalogProvider> catalogProviderProvider, Provider<Executor> backgroundExecutorProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.catalogProviderProvider = catalogProviderProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public ShoppingBagManagerV1 get() {
    return provideInstance(userDataStoreProvider, catalogProviderProvider, backgroundExecutorProvider);
  }

  public static ShoppingBagManagerV1 provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<CatalogProvider> catalogProviderProvider, Provider<Executor> backgroundExecutorProvider) {
    // The store, catalog provider and executor are read in that order, matching the constructor.
    return new ShoppingBagManagerV1(userDataStoreProvider.get(), catalogProviderProvider.get(), backgroundExecutorProvider.get());
  }

  public static ShoppingBagManagerV1_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<CatalogProvider> catalogProviderProvider, Provider<Executor> backgroundExecutorProvider) {
    return new ShoppingBagManagerV1_Factory(userDataStoreProvider, catalogProviderProvider, backgroundExecutorProvider);
  }

  /**
   * Builds directly from ready values, and the restore starts here too.
   */
  public static ShoppingBagManagerV1 newShoppingBagManagerV1(UserDataStore userDataStore, CatalogProvider catalogProvider, Executor backgroundExecutor) {
    return new ShoppingBagManagerV1(userDataStore, catalogProvider, backgroundExecutor);
  }
}
