/*
 * Supplies CurrentFlightInfoProvider objects built from a Context, an InFlight, a CityNameProvider
 * and a UserDataStore. get passes the four stored providers to provideInstance, which resolves
 * each one and calls the constructor in that order. create builds the factory from providers, and
 * newCurrentFlightInfoProvider bypasses providers by taking resolved values.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentFlightInfoProvider_Factory implements Factory<CurrentFlightInfoProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<CityNameProvider> cityNameProviderProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public CurrentFlightInfoProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.cityNameProviderProvider = cityNameProviderProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CurrentFlightInfoProvider get() {
    return provideInstance(contextProvider, inFlightProvider, cityNameProviderProvider, userDataStoreProvider);
  }

  public static CurrentFlightInfoProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    // All four providers are asked on every call, and a new object is returned each time. Sharing
    // of the Context, InFlight or UserDataStore depends on the providers given to create.
    return new CurrentFlightInfoProvider(contextProvider.get(), inFlightProvider.get(), cityNameProviderProvider.get(), userDataStoreProvider.get());
  }

  public static CurrentFlightInfoProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<UserDataStore> userDataStoreProvider) {
    return new CurrentFlightInfoProvider_Factory(contextProvider, inFlightProvider, cityNameProviderProvider, userDataStoreProvider);
  }

  public static CurrentFlightInfoProvider newCurrentFlightInfoProvider(Context context, InFlight inFlight, CityNameProvider cityNameProvider, UserDataStore userDataStore) {
    // The same construction without providers, for callers that already hold the four values.
    return new CurrentFlightInfoProvider(context, inFlight, cityNameProvider, userDataStore);
  }
}
