/*
 * Fills the injected fields of ModuleInitializer from eight javax.inject providers, as a Dagger
 * MembersInjector. The providers are stored once, through the constructor or create. injectMembers
 * then takes one value from each provider and writes it into the matching public field. The static
 * inject methods do the same for a single field, using a value the caller already holds. On a new
 * ModuleInitializer, typefaceLoader stays null until a value is written into it, and
 * ModuleInitializer.init calls load() on that field.
 */
package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no injected values of its own, only the providers. Each injectMembers call asks every
 * provider again, so whether two injected ModuleInitializer objects share a dependency depends on
 * what each provider returns.
 */
public final class ModuleInitializer_MembersInjector implements MembersInjector<ModuleInitializer> {
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only keeps the providers and calls none of them, so nothing is resolved until injectMembers
   * runs.
   */
  public ModuleInitializer_MembersInjector(
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Uses the same parameter order as the constructor. All eight provider types differ, so an
   * argument in the wrong position is a compile error rather than a wrong field.
   */
  public static MembersInjector<ModuleInitializer> create(
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new ModuleInitializer_MembersInjector(
        typefaceLoaderProvider,
        uiExecutorProvider,
        seatClassManagerProvider,
        audioPlaybackStateManagerProvider,
        widevineProvisionUtilProvider,
        appConfigurationProvider,
        analyticsManagerProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(ModuleInitializer instance) {
    // Values are pulled in declaration order, typefaceLoader first and context last. If a
    // provider's get() throws, the fields already written keep their new values and the later
    // fields keep whatever they held before.
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectSeatClassManager(instance, seatClassManagerProvider.get());
    injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns with no null check, so a null from the provider ends up in the field. The target field
   * must stay non-private and non-final for this assignment to compile, and the same holds for
   * every inject method below.
   */
  public static void injectTypefaceLoader(ModuleInitializer instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectUiExecutor(ModuleInitializer instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectSeatClassManager(ModuleInitializer instance,
      SeatClassManager seatClassManager) {
    instance.seatClassManager = seatClassManager;
  }

  public static void injectAudioPlaybackStateManager(ModuleInitializer instance,
      AudioPlaybackStateManager audioPlaybackStateManager) {
    instance.audioPlaybackStateManager = audioPlaybackStateManager;
  }

  public static void injectWidevineProvisionUtil(ModuleInitializer instance,
      WidevineProvisionUtil widevineProvisionUtil) {
    instance.widevineProvisionUtil = widevineProvisionUtil;
  }

  public static void injectAppConfiguration(ModuleInitializer instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAnalyticsManager(ModuleInitializer instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Can be called on its own to replace one field without going through the providers; the other
   * seven fields are left untouched.
   */
  public static void injectContext(ModuleInitializer instance, Context context) {
    instance.context = context;
  }
}
