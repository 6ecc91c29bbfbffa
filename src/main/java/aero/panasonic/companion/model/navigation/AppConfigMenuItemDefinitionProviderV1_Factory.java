/*
 * Builds AppConfigMenuItemDefinitionProviderV1 for Dagger from an AppConfiguration provider; each
 * get() resolves the configuration and constructs a new instance.
 */
package aero.panasonic.companion.model.navigation;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigMenuItemDefinitionProviderV1_Factory implements Factory<AppConfigMenuItemDefinitionProviderV1> {
  /**
   * Read on every construction, so each instance gets whatever this provider returns at that
   * moment.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppConfigMenuItemDefinitionProviderV1_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AppConfigMenuItemDefinitionProviderV1 get() {
    return provideInstance(appConfigurationProvider);
  }

  /**
   * get() goes through here, so both paths construct the object the same way.
   */
  public static AppConfigMenuItemDefinitionProviderV1 provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    return new AppConfigMenuItemDefinitionProviderV1(appConfigurationProvider.get());
  }

  public static AppConfigMenuItemDefinitionProviderV1_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new AppConfigMenuItemDefinitionProviderV1_Factory(appConfigurationProvider);
  }

  /**
   * Takes an already resolved configuration and touches no provider.
   */
  public static AppConfigMenuItemDefinitionProviderV1 newAppConfigMenuItemDefinitionProviderV1(AppConfiguration appConfiguration) {
    return new AppConfigMenuItemDefinitionProviderV1(appConfiguration);
  }
}
