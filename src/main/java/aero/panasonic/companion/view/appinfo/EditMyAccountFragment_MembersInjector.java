/*
 * Fills the three injected fields of an EditMyAccountFragment: configuration, analytics and user
 * info. The injector only stores three providers. It is built once through create or the
 * constructor, and then injectMembers is called on each fragment. Every injectMembers call asks
 * each provider for a value again, so whether fragments share an object depends on how that
 * provider is bound. The static inject methods do the same single assignment with a value the
 * caller already holds.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.UserInfoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMyAccountFragment_MembersInjector implements MembersInjector<EditMyAccountFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  public EditMyAccountFragment_MembersInjector(Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  public static MembersInjector<EditMyAccountFragment> create(Provider<AppConfiguration> appConfigurationProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<UserInfoManager> userInfoManagerProvider) {
    return new EditMyAccountFragment_MembersInjector(appConfigurationProvider, analyticsManagerProvider, userInfoManagerProvider);
  }

  /**
   * Sets configuration, analytics and user info, in that order. If a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(EditMyAccountFragment instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserInfoManager(instance, userInfoManagerProvider.get());
  }

  public static void injectAppConfiguration(EditMyAccountFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAnalyticsManager(EditMyAccountFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserInfoManager(EditMyAccountFragment instance, UserInfoManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }
}
