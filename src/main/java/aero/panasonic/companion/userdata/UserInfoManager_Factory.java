/*
 * Builds UserInfoManager objects for Dagger around a single UserDataStore provider. The store is
 * resolved inside get(), so each call constructs a new manager with whatever store the provider
 * returns.
 */
package aero.panasonic.companion.userdata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoManager_Factory implements Factory<UserInfoManager> {
  private final Provider<UserDataStore> storeProvider;

  public UserInfoManager_Factory(Provider<UserDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UserInfoManager get() {
    return provideInstance(storeProvider);
  }

  /**
   * Exactly one store lookup per constructed manager.
   */
  public static UserInfoManager provideInstance(Provider<UserDataStore> storeProvider) {
    return new UserInfoManager(storeProvider.get());
  }

  public static UserInfoManager_Factory create(Provider<UserDataStore> storeProvider) {
    return new UserInfoManager_Factory(storeProvider);
  }

  public static UserInfoManager newUserInfoManager(UserDataStore store) {
    return new UserInfoManager(store);
  }
}
