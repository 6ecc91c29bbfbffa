/*
 * Supplies the ScreenNameManager by passing the resolved AppConfiguration to the module's
 * providesScreenNameManager method. get forwards to provideInstance, which queries the
 * configuration provider once per call and then goes through the proxy, where a null result from
 * the module is rejected.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesScreenNameManagerFactory implements Factory<ScreenNameManager> {
  private final AppModule module;

  /**
   * The only dependency; kept as a Provider so the configuration is looked up when get runs, not
   * when the factory is built.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesScreenNameManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ScreenNameManager get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ScreenNameManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesScreenNameManager(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesScreenNameManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesScreenNameManagerFactory(module, appConfigurationProvider);
  }

  public static ScreenNameManager proxyProvidesScreenNameManager(AppModule instance, AppConfiguration appConfiguration) {
    // Throws NullPointerException with this message on a null manager.
    return Preconditions.checkNotNull(instance.providesScreenNameManager(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
