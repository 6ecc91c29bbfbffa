/*
 * Dagger members injector for TabContainer: it holds one provider per @Inject field and, in
 * injectMembers, takes a value from each provider and assigns it straight to the matching public
 * field.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabContainer_MembersInjector implements MembersInjector<TabContainer> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<LanguageControlManager> languageControlManagerProvider;

  public TabContainer_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LanguageControlManager> languageControlManagerProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.languageControlManagerProvider = languageControlManagerProvider;
  }

  /**
   * Static factory that only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TabContainer> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LanguageControlManager> languageControlManagerProvider) {
    return new TabContainer_MembersInjector(appConfigurationProvider, languageControlManagerProvider);
  }

  @Override
  public void injectMembers(TabContainer instance) {
    // Each static helper below is a plain field assignment, so it can also be called on its own
    // with a ready value.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectLanguageControlManager(instance, languageControlManagerProvider.get());
  }

  public static void injectAppConfiguration(TabContainer instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectLanguageControlManager(TabContainer instance,
      LanguageControlManager languageControlManager) {
    instance.languageControlManager = languageControlManager;
  }
}
