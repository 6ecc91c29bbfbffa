/*
 * Supplies the MediaPlayerController by giving the module's providesMediaPlayerController the
 * AppConfiguration together with both a LocalMediaPlayerController and a
 * RemoteMediaPlayerController. Both controller variants are resolved on every get, whichever one
 * the module ends up returning, because provideInstance calls every provider before the module
 * method runs. The path is get, then provideInstance, then the proxy, which applies the non-null
 * check.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMediaPlayerControllerFactory implements Factory<MediaPlayerController> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Resolved on every call regardless of what providesMediaPlayerController does with it, so an
   * exception from this provider makes get throw.
   */
  private final Provider<LocalMediaPlayerController> localMediaPlayerControllerProvider;

  /**
   * Same rule as the local controller provider: it is resolved after the configuration and the
   * local controller, and an exception here stops the call before the module method.
   */
  private final Provider<RemoteMediaPlayerController> remoteMediaPlayerControllerProvider;

  public AppModule_ProvidesMediaPlayerControllerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localMediaPlayerControllerProvider, Provider<RemoteMediaPlayerController> remoteMediaPlayerControllerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.localMediaPlayerControllerProvider = localMediaPlayerControllerProvider;
    this.remoteMediaPlayerControllerProvider = remoteMediaPlayerControllerProvider;
  }

  @Override
  public MediaPlayerController get() {
    return provideInstance(module, appConfigurationProvider, localMediaPlayerControllerProvider, remoteMediaPlayerControllerProvider);
  }

  public static MediaPlayerController provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localMediaPlayerControllerProvider, Provider<RemoteMediaPlayerController> remoteMediaPlayerControllerProvider) {
    // Argument evaluation order fixes the lookup sequence: configuration first, then local, then
    // remote.
    return proxyProvidesMediaPlayerController(module, appConfigurationProvider.get(), localMediaPlayerControllerProvider.get(), remoteMediaPlayerControllerProvider.get());
  }

  public static AppModule_ProvidesMediaPlayerControllerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localMediaPlayerControllerProvider, Provider<RemoteMediaPlayerController> remoteMediaPlayerControllerProvider) {
    return new AppModule_ProvidesMediaPlayerControllerFactory(module, appConfigurationProvider, localMediaPlayerControllerProvider, remoteMediaPlayerControllerProvider);
  }

  public static MediaPlayerController proxyProvidesMediaPlayerController(AppModule instance, AppConfiguration appConfiguration, LocalMediaPlayerController localMediaPlayerController, RemoteMediaPlayerController remoteMediaPlayerController) {
    // The module must return a non-null controller, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.providesMediaPlayerController(appConfiguration, localMediaPlayerController, remoteMediaPlayerController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
