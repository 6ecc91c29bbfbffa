/*
 * Supplies UpcomingFlightInfoProvider objects that wrap an UpcomingFlightManager. get passes the
 * stored provider to provideInstance, which resolves it and constructs a new object. create builds
 * the factory, and newUpcomingFlightInfoProvider takes a resolved manager.
 */
package aero.panasonic.companion.model.flight;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingFlightInfoProvider_Factory implements Factory<UpcomingFlightInfoProvider> {
  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  public UpcomingFlightInfoProvider_Factory(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
  }

  @Override
  public UpcomingFlightInfoProvider get() {
    return provideInstance(upcomingFlightManagerProvider);
  }

  public static UpcomingFlightInfoProvider provideInstance(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    // The manager is fetched from its provider on each call. If that provider is
    // UpcomingFlightManager_Factory, each call also gets a new manager.
    return new UpcomingFlightInfoProvider(upcomingFlightManagerProvider.get());
  }

  public static UpcomingFlightInfoProvider_Factory create(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    return new UpcomingFlightInfoProvider_Factory(upcomingFlightManagerProvider);
  }

  public static UpcomingFlightInfoProvider newUpcomingFlightInfoProvider(UpcomingFlightManager upcomingFlightManager) {
    return new UpcomingFlightInfoProvider(upcomingFlightManager);
  }
}
