/*
 * Creates the MediaPlayerControlListener from three inputs, the AppConfiguration, an Android
 * Context and a Jackson ObjectMapper, all passed to the module's
 * providesMediaPlayerControlListener. get hands its stored module and providers to
 * provideInstance, which resolves each provider in declaration order and forwards the values to
 * the null-checking proxy. No instance is kept between calls, so a second get repeats the whole
 * chain.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMediaPlayerControlListenerFactory implements Factory<MediaPlayerControlListener> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  /**
   * Resolved last of the three, so an exception from this provider surfaces from get after the
   * configuration and Context lookups have already run.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public AppModule_ProvidesMediaPlayerControlListenerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public MediaPlayerControlListener get() {
    return provideInstance(module, appConfigurationProvider, contextProvider, objectMapperProvider);
  }

  public static MediaPlayerControlListener provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return proxyProvidesMediaPlayerControlListener(module, appConfigurationProvider.get(), contextProvider.get(), objectMapperProvider.get());
  }

  /**
   * Builds a factory without resolving anything; the providers are first used on the first get.
   */
  public static AppModule_ProvidesMediaPlayerControlListenerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new AppModule_ProvidesMediaPlayerControlListenerFactory(module, appConfigurationProvider, contextProvider, objectMapperProvider);
  }

  public static MediaPlayerControlListener proxyProvidesMediaPlayerControlListener(AppModule instance, AppConfiguration appConfiguration, Context context, ObjectMapper objectMapper) {
    // A null listener from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMediaPlayerControlListener(appConfiguration, context, objectMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
