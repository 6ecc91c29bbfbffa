/*
 * Creates the AnalyticsManager by collecting four inputs (the AppConfiguration, an Android
 * Context, the InFlight object and a ScreenNameManager) and passing them to
 * AppModule.providesAnalyticsManager. get() forwards its stored Providers to provideInstance,
 * which resolves them and calls the proxy method, and the proxy checks the module's result for
 * null. Nothing is cached here, so every get() asks each Provider again and calls the module
 * method again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  /**
   * The four Provider fields keep each dependency lazy: it is resolved at get() time, not when
   * this factory is built by create or the constructor.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<ScreenNameManager> screenNameManagerProvider;

  public AppModule_ProvidesAnalyticsManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.screenNameManagerProvider = screenNameManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module, appConfigurationProvider, contextProvider, inFlightProvider, screenNameManagerProvider);
  }

  public static AnalyticsManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    // Java evaluates arguments left to right, so the Providers are queried in the order
    // configuration, context, InFlight, screen-name manager; if one throws, the later ones are not
    // queried and the module is not called.
    return proxyProvidesAnalyticsManager(module, appConfigurationProvider.get(), contextProvider.get(), inFlightProvider.get(), screenNameManagerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same arguments; it stores them and resolves
   * nothing.
   */
  public static AppModule_ProvidesAnalyticsManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    return new AppModule_ProvidesAnalyticsManagerFactory(module, appConfigurationProvider, contextProvider, inFlightProvider, screenNameManagerProvider);
  }

  /**
   * Takes already resolved values, so code that holds the objects themselves can reach the module
   * method and the same null check without wrapping them in Providers.
   */
  public static AnalyticsManager proxyProvidesAnalyticsManager(AppModule instance, AppConfiguration appConfiguration, Context context, InFlight inFlight, ScreenNameManager screenNameManager) {
    return Preconditions.checkNotNull(instance.providesAnalyticsManager(appConfiguration, context, inFlight, screenNameManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
