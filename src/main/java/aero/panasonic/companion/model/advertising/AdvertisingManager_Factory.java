/*
 * Builds AdvertisingManager objects for Dagger from three providers: a Context, an InFlight and an
 * AdvertisingLanguageProvider. create stores the providers in a factory. Its get hands them to
 * provideInstance, which resolves each one and passes the values to the constructor in that order.
 * newAdvertisingManager skips the providers and takes values the caller already holds.
 */
package aero.panasonic.companion.model.advertising;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisingManager_Factory implements Factory<AdvertisingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<AdvertisingLanguageProvider> languageProviderProvider;

  public AdvertisingManager_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  @Override
  public AdvertisingManager get() {
    return provideInstance(contextProvider, inFlightProvider, languageProviderProvider);
  }

  public static AdvertisingManager provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    // Each call asks every provider again and builds a new AdvertisingManager. Nothing is cached
    // here, so any sharing of the dependencies depends only on what the providers return.
    return new AdvertisingManager(contextProvider.get(), inFlightProvider.get(), languageProviderProvider.get());
  }

  public static AdvertisingManager_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    return new AdvertisingManager_Factory(contextProvider, inFlightProvider, languageProviderProvider);
  }

  public static AdvertisingManager newAdvertisingManager(Context context, InFlight inFlight, AdvertisingLanguageProvider languageProvider) {
    return new AdvertisingManager(context, inFlight, languageProvider);
  }
}
