/*
 * Dagger factory that builds VolumeControlHandler instances from providers of an AudioManager, a
 * Context and a Handler. get() delegates to provideInstance, which reads each provider anew on
 * every call. The factory therefore returns a new handler each time and caches nothing itself.
 */
package aero.panasonic.companion.model.seatback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VolumeControlHandler_Factory implements Factory<VolumeControlHandler> {
  /**
   * Providers are only stored here, and none is asked for a value until get() or provideInstance
   * runs.
   */
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  public VolumeControlHandler_Factory(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VolumeControlHandler get() {
    return provideInstance(audioManagerProvider, contextProvider, handlerProvider);
  }

  public static VolumeControlHandler provideInstance(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    // Values are read in constructor order: audio manager, then context, then the handler on which
    // volume changes are delivered.
    return new VolumeControlHandler(audioManagerProvider.get(), contextProvider.get(), handlerProvider.get());
  }

  public static VolumeControlHandler_Factory create(Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    return new VolumeControlHandler_Factory(audioManagerProvider, contextProvider, handlerProvider);
  }

  /**
   * Builds a handler from values already at hand, skipping the providers.
   */
  public static VolumeControlHandler newVolumeControlHandler(AudioManager audioManager, Context context, Handler handler) {
    return new VolumeControlHandler(audioManager, context, handler);
  }
}
