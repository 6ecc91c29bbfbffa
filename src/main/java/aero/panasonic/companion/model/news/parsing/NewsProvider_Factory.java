/*
 * Dagger factory that builds NewsProvider from an Android Context and the InFlight services
 * object, resolving both providers on every get() and constructing a new instance each time.
 */
package aero.panasonic.companion.model.news.parsing;

import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsProvider_Factory implements Factory<NewsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public NewsProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public NewsProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static NewsProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Context is resolved first, then InFlight, matching the constructor's order.
    return new NewsProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static NewsProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new NewsProvider_Factory(contextProvider, inFlightProvider);
  }

  /**
   * For callers that already hold both values; no provider is touched.
   */
  public static NewsProvider newNewsProvider(Context context, InFlight inFlight) {
    return new NewsProvider(context, inFlight);
  }
}
