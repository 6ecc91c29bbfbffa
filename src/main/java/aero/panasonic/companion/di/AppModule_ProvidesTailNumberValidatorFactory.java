/*
 * Produces a TailNumberValidator by reading the AppConfiguration from its provider and passing it
 * to AppModule.providesTailNumberValidator. Neither the configuration nor the validator is kept,
 * so each get() fetches the configuration again and asks the module for a validator built from it.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.TailNumberValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTailNumberValidatorFactory implements Factory<TailNumberValidator> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Arguments are stored without checks, so a null module or provider fails only when get() first
   * runs.
   */
  public AppModule_ProvidesTailNumberValidatorFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public TailNumberValidator get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static TailNumberValidator provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesTailNumberValidator(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesTailNumberValidatorFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesTailNumberValidatorFactory(module, appConfigurationProvider);
  }

  public static TailNumberValidator proxyProvidesTailNumberValidator(AppModule instance, AppConfiguration appConfiguration) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message rather than passing the null on.
    return Preconditions.checkNotNull(instance.providesTailNumberValidator(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
