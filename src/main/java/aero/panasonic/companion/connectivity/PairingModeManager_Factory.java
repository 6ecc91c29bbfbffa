/*
 * Dagger factory that builds a new PairingModeManager from the AppConfiguration provider on each
 * get(). The manager only reads the pairing mode from that configuration.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingModeManager_Factory implements Factory<PairingModeManager> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public PairingModeManager_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PairingModeManager get() {
    return provideInstance(appConfigurationProvider);
  }

  public static PairingModeManager provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is fetched from its provider at each build, so each manager holds whatever
    // instance the provider returned at that moment.
    return new PairingModeManager(appConfigurationProvider.get());
  }

  public static PairingModeManager_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new PairingModeManager_Factory(appConfigurationProvider);
  }

  public static PairingModeManager newPairingModeManager(AppConfiguration appConfiguration) {
    return new PairingModeManager(appConfiguration);
  }
}
