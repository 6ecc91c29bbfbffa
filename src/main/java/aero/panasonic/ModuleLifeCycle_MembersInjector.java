/*
 * Fills appConfiguration, analyticsManager and context of ModuleLifeCycle, as a Dagger
 * MembersInjector. The three providers are kept at construction, and injectMembers takes one value
 * from each and assigns it directly.
 */
package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleLifeCycle_MembersInjector implements MembersInjector<ModuleLifeCycle> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public ModuleLifeCycle_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ModuleLifeCycle> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new ModuleLifeCycle_MembersInjector(
        appConfigurationProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * ModuleLifeCycle.ensureInjected calls injection only while analyticsManager is null. Once this
   * has run with a non-null manager, the three fields are never refreshed, even after a later
   * ModuleInitializer.init installs a new component.
   */
  @Override
  public void injectMembers(ModuleLifeCycle instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectAppConfiguration(ModuleLifeCycle instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAnalyticsManager(ModuleLifeCycle instance,
      AnalyticsManager analyticsManager) {
    // If the provider returns null, ensureInjected finds analyticsManager still null and injects
    // again on every log call.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectContext(ModuleLifeCycle instance, Context context) {
    instance.context = context;
  }
}
