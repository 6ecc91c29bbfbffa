/*
 * Dagger MembersInjector that fills the languageControlManager and appConfiguration fields of a
 * FlightTrackerView. injectMembers asks each provider for a value on every call and passes it to
 * the static inject methods. Other code can also call those methods to set one field directly, and
 * the fields must be reachable from this package.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightTrackerView_MembersInjector implements MembersInjector<FlightTrackerView> {
  private final Provider<LanguageControlManager> languageControlManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public FlightTrackerView_MembersInjector(Provider<LanguageControlManager> languageControlManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.languageControlManagerProvider = languageControlManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<FlightTrackerView> create(Provider<LanguageControlManager> languageControlManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new FlightTrackerView_MembersInjector(languageControlManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(FlightTrackerView instance) {
    // The language control manager is set before the app configuration; whether get returns a new
    // or shared instance depends on each provider's binding.
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Assigns the field directly without checking for null.
   */
  public static void injectLanguageControlManager(FlightTrackerView instance, LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }

  public static void injectAppConfiguration(FlightTrackerView instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
