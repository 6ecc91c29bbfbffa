/*
 * Supplies a FeaturedActivity.FeaturedView by asking AppModule.provideHomeView for it, passing the
 * AppConfiguration taken from its provider on each get(). The static methods let callers skip the
 * instance: create builds the factory, provideInstance resolves the provider, and
 * proxyProvideHomeView makes the module call and rejects a null result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.FeaturedActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHomeViewFactory implements Factory<FeaturedActivity.FeaturedView> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideHomeViewFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FeaturedActivity.FeaturedView get() {
    return provideInstance(module, appConfigurationProvider);
  }

  /**
   * appConfigurationProvider.get() runs here rather than in the constructor, so the configuration
   * is looked up again on every request.
   */
  public static FeaturedActivity.FeaturedView provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvideHomeView(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideHomeViewFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideHomeViewFactory(module, appConfigurationProvider);
  }

  public static FeaturedActivity.FeaturedView proxyProvideHomeView(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.provideHomeView(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
