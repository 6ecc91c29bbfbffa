/*
 * Dagger factory that obtains a FlightTrackerDelegateFactory from AppModule. The module builds it
 * from seven inputs: time formatter, satellite connectivity provider, app configuration, analytics
 * manager, flight info provider, network DAO and IFE connectivity helper. The doubled Factory in
 * the class name arises because the provided type's own name ends in Factory, following the same
 * pattern as AppModule_ProvideContextFactory providing Context. Each get() resolves all seven
 * providers in order, calls provideFlightTrackerDelegateFactory, and throws NullPointerException
 * if the module returns null. No result is cached.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.view.formatting.TimeFormatter;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFlightTrackerDelegateFactoryFactory implements Factory<FlightTrackerDelegateFactory> {
  /**
   * The module instance that owns the provides method, shared by every get() on this factory.
   */
  private final AppModule module;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * The field name repeats Provider because it holds a provider of a type whose own name already
   * ends in Provider; the flight info field below follows the same pattern.
   */
  private final Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FlightInfoProvider> flightInfoProviderProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Stores the module and the seven providers without calling any of them, so nothing is built
   * until get().
   */
  public AppModule_ProvideFlightTrackerDelegateFactoryFactory(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    this.module = module;
    this.timeFormatterProvider = timeFormatterProvider;
    this.satelliteConnectivityProviderProvider = satelliteConnectivityProviderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.flightInfoProviderProvider = flightInfoProviderProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  @Override
  public FlightTrackerDelegateFactory get() {
    return provideInstance(module, timeFormatterProvider, satelliteConnectivityProviderProvider, appConfigurationProvider, analyticsManagerProvider, flightInfoProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  public static FlightTrackerDelegateFactory provideInstance(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    // Each get() pulls a fresh value from all seven providers before the module call. If any
    // provider throws, the module method is never reached.
    return proxyProvideFlightTrackerDelegateFactory(module, timeFormatterProvider.get(), satelliteConnectivityProviderProvider.get(), appConfigurationProvider.get(), analyticsManagerProvider.get(), flightInfoProviderProvider.get(), networkDaoProvider.get(), ifeConnectivityHelperProvider.get());
  }

  public static AppModule_ProvideFlightTrackerDelegateFactoryFactory create(AppModule module, Provider<TimeFormatter> timeFormatterProvider, Provider<SatelliteConnectivityProvider> satelliteConnectivityProviderProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<FlightInfoProvider> flightInfoProviderProvider, Provider<NetworkDao> networkDaoProvider, Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    // Builds a new factory on each call from the given module and providers.
    return new AppModule_ProvideFlightTrackerDelegateFactoryFactory(module, timeFormatterProvider, satelliteConnectivityProviderProvider, appConfigurationProvider, analyticsManagerProvider, flightInfoProviderProvider, networkDaoProvider, ifeConnectivityHelperProvider);
  }

  public static FlightTrackerDelegateFactory proxyProvideFlightTrackerDelegateFactory(AppModule instance, TimeFormatter timeFormatter, SatelliteConnectivityProvider satelliteConnectivityProvider, AppConfiguration appConfiguration, AnalyticsManager analyticsManager, FlightInfoProvider flightInfoProvider, NetworkDao networkDao, IFEConnectivityHelper ifeConnectivityHelper) {
    // Accepts resolved values directly, so a caller that already holds the instances can get the
    // delegate factory without providers. A null result still fails here.
    return Preconditions.checkNotNull(instance.provideFlightTrackerDelegateFactory(timeFormatter, satelliteConnectivityProvider, appConfiguration, analyticsManager, flightInfoProvider, networkDao, ifeConnectivityHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
