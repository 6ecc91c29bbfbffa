/*
 * Supplies the set of TypefaceFamily values from AppModule.provideTypefaceFamilies, which needs an
 * AppConfiguration and a Context. Both come from providers that are queried only when get() runs.
 * provideInstance resolves them and passes them on, and proxyProvideTypefaceFamilies makes the
 * module call and rejects a null set.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.typeface.TypefaceFamily;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Field order is AppConfiguration then Context, matching the constructor, create, provideInstance
 * and the module method.
 */
public final class AppModule_ProvideTypefaceFamiliesFactory implements Factory<Set<TypefaceFamily>> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTypefaceFamiliesFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Set<TypefaceFamily> get() {
    return provideInstance(module, appConfigurationProvider, contextProvider);
  }

  public static Set<TypefaceFamily> provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    // The configuration is resolved before the Context; if its provider throws, the Context
    // provider is never called.
    return proxyProvideTypefaceFamilies(module, appConfigurationProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideTypefaceFamiliesFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideTypefaceFamiliesFactory(module, appConfigurationProvider, contextProvider);
  }

  public static Set<TypefaceFamily> proxyProvideTypefaceFamilies(AppModule instance, AppConfiguration appConfiguration, Context context) {
    return Preconditions.checkNotNull(instance.provideTypefaceFamilies(appConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
