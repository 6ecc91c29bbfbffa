/*
 * Supplies a SplashActivity.View by calling AppModule.provideSplashView with an AppConfiguration
 * resolved from its provider at each get(). The static methods repeat the instance path, and
 * proxyProvideSplashView applies the null check.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSplashViewFactory implements Factory<SplashActivity.View> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideSplashViewFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SplashActivity.View get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static SplashActivity.View provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvideSplashView(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideSplashViewFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideSplashViewFactory(module, appConfigurationProvider);
  }

  /**
   * A null from provideSplashView is converted into a NullPointerException with this message
   * rather than being returned.
   */
  public static SplashActivity.View proxyProvideSplashView(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.provideSplashView(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
