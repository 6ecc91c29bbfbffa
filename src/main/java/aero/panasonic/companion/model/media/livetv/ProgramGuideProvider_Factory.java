/*
 * Builds ProgramGuideProvider objects for Dagger from a Context provider and an InFlight provider.
 * get() forwards to provideInstance(), which pulls a value from each provider at call time,
 * context first, and constructs a new ProgramGuideProvider, so repeated calls yield separate
 * objects. create() builds the factory, and newProgramGuideProvider() constructs from values
 * directly.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramGuideProvider_Factory implements Factory<ProgramGuideProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public ProgramGuideProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public ProgramGuideProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static ProgramGuideProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new ProgramGuideProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static ProgramGuideProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new ProgramGuideProvider_Factory(contextProvider, inFlightProvider);
  }

  public static ProgramGuideProvider newProgramGuideProvider(Context context, InFlight inFlight) {
    return new ProgramGuideProvider(context, inFlight);
  }
}
