/*
 * Builds LaunchActivityHelper objects for Dagger from three providers: the AppConfiguration, a
 * MenuItemDefinitionProvider and a TargetScreenIntentInflator. The providers are stored when the
 * factory is created and are resolved only inside get(). There, each one is called once, in
 * constructor order, and the results go to a new LaunchActivityHelper. No instance is kept, so
 * every get() call constructs a new helper.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchActivityHelper_Factory implements Factory<LaunchActivityHelper> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MenuItemDefinitionProvider> menuItemDefinitionProviderProvider;

  private final Provider<TargetScreenIntentInflator> intentInflatorProvider;

  /**
   * Stores the three providers without resolving them.
   */
  public LaunchActivityHelper_Factory(Provider<AppConfiguration> appConfigurationProvider, Provider<MenuItemDefinitionProvider> menuItemDefinitionProviderProvider, Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.menuItemDefinitionProviderProvider = menuItemDefinitionProviderProvider;
    this.intentInflatorProvider = intentInflatorProvider;
  }

  @Override
  public LaunchActivityHelper get() {
    return provideInstance(appConfigurationProvider, menuItemDefinitionProviderProvider, intentInflatorProvider);
  }

  /**
   * Resolves the configuration, then the menu item definitions, then the intent inflator, the same
   * order as the LaunchActivityHelper constructor's parameters. A change to that constructor needs
   * a matching change here and in newLaunchActivityHelper.
   */
  public static LaunchActivityHelper provideInstance(Provider<AppConfiguration> appConfigurationProvider, Provider<MenuItemDefinitionProvider> menuItemDefinitionProviderProvider, Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    return new LaunchActivityHelper(appConfigurationProvider.get(), menuItemDefinitionProviderProvider.get(), intentInflatorProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory.
   */
  public static LaunchActivityHelper_Factory create(Provider<AppConfiguration> appConfigurationProvider, Provider<MenuItemDefinitionProvider> menuItemDefinitionProviderProvider, Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    return new LaunchActivityHelper_Factory(appConfigurationProvider, menuItemDefinitionProviderProvider, intentInflatorProvider);
  }

  /**
   * Builds directly from values the caller already holds, skipping every provider.
   */
  public static LaunchActivityHelper newLaunchActivityHelper(AppConfiguration appConfiguration, MenuItemDefinitionProvider menuItemDefinitionProvider, TargetScreenIntentInflator intentInflator) {
    return new LaunchActivityHelper(appConfiguration, menuItemDefinitionProvider, intentInflator);
  }
}
