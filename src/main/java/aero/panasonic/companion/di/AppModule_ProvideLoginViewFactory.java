/*
 * Supplies a LoginActivity.View by calling AppModule.provideLoginView with an AppConfiguration
 * resolved from its provider at request time. get() delegates to the static provideInstance, which
 * resolves the provider and then calls proxyProvideLoginView for the null-checked module call.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.LoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginViewFactory implements Factory<LoginActivity.View> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideLoginViewFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LoginActivity.View get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static LoginActivity.View provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvideLoginView(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideLoginViewFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideLoginViewFactory(module, appConfigurationProvider);
  }

  /**
   * If provideLoginView returns null, checkNotNull throws a NullPointerException with this message
   * instead of returning null.
   */
  public static LoginActivity.View proxyProvideLoginView(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.provideLoginView(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
