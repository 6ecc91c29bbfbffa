/*
 * Builds MetadataTypeManager objects for Dagger from six dependencies: the Android Context, a
 * NetworkDao, the InFlight service, an UpcomingFlightManager, a DefaultFlightParamProvider and the
 * AppConfiguration. It stores a Provider for each and resolves none of them at construction. get()
 * passes them to provideInstance(), which asks each one for a value in declaration order and
 * constructs a new manager. create() is the static way to obtain the factory, and
 * newMetadataTypeManager() builds from values already held.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataTypeManager_Factory implements Factory<MetadataTypeManager> {
  /**
   * The six provider fields are final and set once in the constructor; the factory never replaces
   * them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private final Provider<DefaultFlightParamProvider> defaultFlightParamProviderProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MetadataTypeManager_Factory(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<InFlight> inFlightProvider, Provider<UpcomingFlightManager> upcomingFlightManagerProvider, Provider<DefaultFlightParamProvider> defaultFlightParamProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.inFlightProvider = inFlightProvider;
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
    this.defaultFlightParamProviderProvider = defaultFlightParamProviderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * No instance is kept, so two get() calls produce two MetadataTypeManager objects unless the
   * caller caches one.
   */
  @Override
  public MetadataTypeManager get() {
    return provideInstance(contextProvider, networkDaoProvider, inFlightProvider, upcomingFlightManagerProvider, defaultFlightParamProviderProvider, appConfigurationProvider);
  }

  public static MetadataTypeManager provideInstance(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<InFlight> inFlightProvider, Provider<UpcomingFlightManager> upcomingFlightManagerProvider, Provider<DefaultFlightParamProvider> defaultFlightParamProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Each provider is asked once per call, left to right. All six types differ, so passing the
    // arguments out of order would not compile.
    return new MetadataTypeManager(contextProvider.get(), networkDaoProvider.get(), inFlightProvider.get(), upcomingFlightManagerProvider.get(), defaultFlightParamProviderProvider.get(), appConfigurationProvider.get());
  }

  public static MetadataTypeManager_Factory create(Provider<Context> contextProvider, Provider<NetworkDao> networkDaoProvider, Provider<InFlight> inFlightProvider, Provider<UpcomingFlightManager> upcomingFlightManagerProvider, Provider<DefaultFlightParamProvider> defaultFlightParamProviderProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new MetadataTypeManager_Factory(contextProvider, networkDaoProvider, inFlightProvider, upcomingFlightManagerProvider, defaultFlightParamProviderProvider, appConfigurationProvider);
  }

  /**
   * Bypasses the providers entirely; a null argument goes to the constructor unchanged.
   */
  public static MetadataTypeManager newMetadataTypeManager(Context context, NetworkDao networkDao, InFlight inFlight, UpcomingFlightManager upcomingFlightManager, DefaultFlightParamProvider defaultFlightParamProvider, AppConfiguration appConfiguration) {
    return new MetadataTypeManager(context, networkDao, inFlight, upcomingFlightManager, defaultFlightParamProvider, appConfiguration);
  }
}
