/*
 * Builds NavigationHelper objects from three providers, as a Dagger Factory. get() forwards to
 * provideInstance, which calls each provider and passes the results to the NavigationHelper
 * constructor. create wraps providers for later use, and newNavigationHelper builds directly from
 * values the caller already has.
 */
package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  private final Provider<ServicesProvider> servicesProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NavigationHelper_Factory(
      Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.servicesProvider = servicesProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * There is no caching: every call returns a new NavigationHelper. Its three arguments may still
   * be shared objects if their providers return the same ones.
   */
  @Override
  public NavigationHelper get() {
    return provideInstance(servicesProvider, parentalControlsManagerProvider, appConfigurationProvider);
  }

  /**
   * Java evaluates the arguments left to right, so servicesProvider.get() runs first. If any of
   * the three calls throws, no helper is built.
   */
  public static NavigationHelper provideInstance(
      Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NavigationHelper(
        servicesProvider.get(), parentalControlsManagerProvider.get(), appConfigurationProvider.get());
  }

  public static NavigationHelper_Factory create(
      Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NavigationHelper_Factory(
        servicesProvider, parentalControlsManagerProvider, appConfigurationProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies; nulls are passed
   * to the constructor unchecked.
   */
  public static NavigationHelper newNavigationHelper(ServicesProvider servicesProvider,
      ParentalControlsManager parentalControlsManager, AppConfiguration appConfiguration) {
    return new NavigationHelper(servicesProvider, parentalControlsManager, appConfiguration);
  }
}
