/*
 * Builds ExtvMetadataProviderV1 objects for Dagger from an Android Context and an InFlight
 * service. provideInstance(), which get() calls, resolves the context provider before the InFlight
 * one and passes both to the constructor in that order. It returns a new object per call. create()
 * wraps the two providers, and newExtvMetadataProviderV1() skips them for callers that hold the
 * values.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtvMetadataProviderV1_Factory implements Factory<ExtvMetadataProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inflightProvider;

  public ExtvMetadataProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    this.contextProvider = contextProvider;
    this.inflightProvider = inflightProvider;
  }

  @Override
  public ExtvMetadataProviderV1 get() {
    return provideInstance(contextProvider, inflightProvider);
  }

  public static ExtvMetadataProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    return new ExtvMetadataProviderV1(contextProvider.get(), inflightProvider.get());
  }

  public static ExtvMetadataProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    return new ExtvMetadataProviderV1_Factory(contextProvider, inflightProvider);
  }

  public static ExtvMetadataProviderV1 newExtvMetadataProviderV1(Context context, InFlight inflight) {
    return new ExtvMetadataProviderV1(context, inflight);
  }
}
