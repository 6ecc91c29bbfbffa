/*
 * Builds SeatClassManager objects for Dagger from a UserDataStore provider and an AppConfiguration
 * provider. Both are resolved only inside get(), and each call constructs a new SeatClassManager.
 */
package aero.panasonic.companion.userdata.seatclass;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatClassManager_Factory implements Factory<SeatClassManager> {
  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SeatClassManager_Factory(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SeatClassManager get() {
    return provideInstance(userDataStoreProvider, appConfigurationProvider);
  }

  /**
   * Resolves the store before the configuration, matching the constructor's parameter order. If
   * that constructor changes, this call and the static newSeatClassManager below must both change
   * with it.
   */
  public static SeatClassManager provideInstance(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new SeatClassManager(userDataStoreProvider.get(), appConfigurationProvider.get());
  }

  public static SeatClassManager_Factory create(Provider<UserDataStore> userDataStoreProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new SeatClassManager_Factory(userDataStoreProvider, appConfigurationProvider);
  }

  /**
   * Direct construction for callers that already hold the store and the configuration.
   */
  public static SeatClassManager newSeatClassManager(UserDataStore userDataStore, AppConfiguration appConfiguration) {
    return new SeatClassManager(userDataStore, appConfiguration);
  }
}
