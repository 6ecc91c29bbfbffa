/*
 * Fills a SeatSelectionFragment's dependencies: injectMembers takes an AnalyticsManager and an
 * AppConfiguration from the providers given at construction and writes them into the fragment. The
 * analytics manager goes through the base fragment's injector, and the configuration goes straight
 * into the fragment's own field.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatSelectionFragment_MembersInjector implements MembersInjector<SeatSelectionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SeatSelectionFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SeatSelectionFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new SeatSelectionFragment_MembersInjector(analyticsManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(SeatSelectionFragment instance) {
    // The inherited member is set before the fragment's own. Each get() is a fresh provider call,
    // so the objects received depend on how each provider is bound.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Writes the field directly, so appConfiguration must stay reachable from this package. The
   * value is stored as given, null included.
   */
  public static void injectAppConfiguration(SeatSelectionFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
