/*
 * Makes MediaPlayerProviderFactory objects for the dependency graph. get() and provideInstance
 * fetch an InFlight from the provider on each call and wrap it in a new factory, so no instance is
 * shared between calls. newMediaPlayerProviderFactory builds one from an InFlight already at hand.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.inflight.services.InFlight;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerProviderFactory_Factory implements Factory<MediaPlayerProviderFactory> {
  private final Provider<InFlight> inFlightProvider;

  public MediaPlayerProviderFactory_Factory(Provider<InFlight> inFlightProvider) {
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public MediaPlayerProviderFactory get() {
    return provideInstance(inFlightProvider);
  }

  public static MediaPlayerProviderFactory provideInstance(Provider<InFlight> inFlightProvider) {
    // A new InFlight is requested per call; whether it is shared depends on the provider's
    // binding.
    return new MediaPlayerProviderFactory(inFlightProvider.get());
  }

  /**
   * Stores the provider only; no InFlight is fetched until get() runs.
   */
  public static MediaPlayerProviderFactory_Factory create(Provider<InFlight> inFlightProvider) {
    return new MediaPlayerProviderFactory_Factory(inFlightProvider);
  }

  public static MediaPlayerProviderFactory newMediaPlayerProviderFactory(InFlight inFlight) {
    return new MediaPlayerProviderFactory(inFlight);
  }
}
