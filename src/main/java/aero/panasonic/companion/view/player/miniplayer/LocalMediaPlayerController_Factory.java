/*
 * Builds a LocalMediaPlayerController from four Dagger providers for a context, an audio playback
 * state manager, a volume control handler and a network DAO. get() and provideInstance() read each
 * provider and call the constructor, while newLocalMediaPlayerController takes the values
 * directly. create() only stores the providers.
 */
package aero.panasonic.companion.view.player.miniplayer;

import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers only, so nothing is built until get() is called.
 */
public final class LocalMediaPlayerController_Factory implements Factory<LocalMediaPlayerController> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private final Provider<VolumeControlHandler> volumeControlHandlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  public LocalMediaPlayerController_Factory(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.contextProvider = contextProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
    this.volumeControlHandlerProvider = volumeControlHandlerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public LocalMediaPlayerController get() {
    // Each call reads all four providers again and returns a new controller.
    return provideInstance(contextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, networkDaoProvider);
  }

  public static LocalMediaPlayerController provideInstance(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    // The arguments go to the constructor in the same order as the parameters.
    return new LocalMediaPlayerController(contextProvider.get(), audioPlaybackStateManagerProvider.get(), volumeControlHandlerProvider.get(), networkDaoProvider.get());
  }

  public static LocalMediaPlayerController_Factory create(Provider<Context> contextProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider, Provider<VolumeControlHandler> volumeControlHandlerProvider, Provider<NetworkDao> networkDaoProvider) {
    // Same as the constructor; no provider is read here.
    return new LocalMediaPlayerController_Factory(contextProvider, audioPlaybackStateManagerProvider, volumeControlHandlerProvider, networkDaoProvider);
  }

  public static LocalMediaPlayerController newLocalMediaPlayerController(Context context, AudioPlaybackStateManager audioPlaybackStateManager, VolumeControlHandler volumeControlHandler, NetworkDao networkDao) {
    // For callers that already hold the values and need no providers.
    return new LocalMediaPlayerController(context, audioPlaybackStateManager, volumeControlHandler, networkDao);
  }
}
