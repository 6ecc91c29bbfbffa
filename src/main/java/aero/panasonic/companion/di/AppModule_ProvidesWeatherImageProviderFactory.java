/*
 * Provides a WeatherImageProvider by fetching the AppConfiguration and handing it to
 * AppModule.providesWeatherImageProvider. The only state is the module and the configuration
 * provider, so every get() goes back through the provider and the module method.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.weather.WeatherImageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWeatherImageProviderFactory implements Factory<WeatherImageProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Both references are kept as passed in and used only when get() runs.
   */
  public AppModule_ProvidesWeatherImageProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public WeatherImageProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static WeatherImageProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // provideInstance is static, so it can be called with any module and provider without first
    // creating a factory object.
    return proxyProvidesWeatherImageProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesWeatherImageProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesWeatherImageProviderFactory(module, appConfigurationProvider);
  }

  public static WeatherImageProvider proxyProvidesWeatherImageProvider(AppModule instance, AppConfiguration appConfiguration) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.providesWeatherImageProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
