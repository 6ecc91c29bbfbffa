/*
 * Fills the injected fields of a PairingKeypadFragment. create or the constructor stores the two
 * providers, and each injectMembers call fetches from them. It sets the BaseFragment field first,
 * then the fragment's own fields, through the static inject methods.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingKeypadFragment_MembersInjector implements MembersInjector<PairingKeypadFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public PairingKeypadFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<PairingKeypadFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new PairingKeypadFragment_MembersInjector(analyticsManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(PairingKeypadFragment instance) {
    // analyticsManagerProvider is read twice: here for the field BaseFragment declares, and again
    // below for the fragment's own analyticsManager. With an unscoped binding, these can be
    // different objects.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so a null instance throws NullPointerException.
   */
  public static void injectAppConfiguration(PairingKeypadFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAnalyticsManager(PairingKeypadFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
