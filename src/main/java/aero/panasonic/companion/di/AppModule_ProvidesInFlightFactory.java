/*
 * Obtains the InFlight service object from the module's providesInFlight method, feeding it the
 * current AppConfiguration and an Android Context. Both inputs come from providers that are
 * queried only when get or provideInstance runs, once per call, and the result passes through a
 * null check before being returned.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesInFlightFactory implements Factory<InFlight> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesInFlightFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InFlight get() {
    return provideInstance(module, appConfigurationProvider, contextProvider);
  }

  public static InFlight provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    // The configuration is resolved first and the Context second, matching the parameter order of
    // providesInFlight.
    return proxyProvidesInFlight(module, appConfigurationProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesInFlightFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesInFlightFactory(module, appConfigurationProvider, contextProvider);
  }

  public static InFlight proxyProvidesInFlight(AppModule instance, AppConfiguration appConfiguration, Context context) {
    // A null InFlight from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providesInFlight(appConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
