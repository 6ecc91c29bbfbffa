/*
 * Builds AudioManager objects from four providers: a background Executor, a UiExecutor for
 * foreground work, a MediaDao and an AudioPlaybackStateManager. get passes the stored providers to
 * provideInstance, which resolves each one and calls the constructor with the values in that fixed
 * order. create is how callers obtain the factory, and newAudioManager builds directly from values
 * that are already resolved.
 */
package aero.panasonic.companion.model.audio;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.dao.MediaDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AudioManager_Factory implements Factory<AudioManager> {
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  public AudioManager_Factory(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaybackStateManagerProvider = audioPlaybackStateManagerProvider;
  }

  @Override
  public AudioManager get() {
    return provideInstance(backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, audioPlaybackStateManagerProvider);
  }

  public static AudioManager provideInstance(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    // The providers are resolved in argument order on every call, and a new AudioManager is built
    // each time. Whether the executors, the MediaDao or the state manager are shared depends only
    // on the providers passed to create.
    return new AudioManager(backgroundExecutorProvider.get(), foregroundExecutorProvider.get(), mediaDaoProvider.get(), audioPlaybackStateManagerProvider.get());
  }

  public static AudioManager_Factory create(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> foregroundExecutorProvider, Provider<MediaDao> mediaDaoProvider, Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider) {
    return new AudioManager_Factory(backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, audioPlaybackStateManagerProvider);
  }

  public static AudioManager newAudioManager(Executor backgroundExecutor, UiExecutor foregroundExecutor, MediaDao mediaDao, AudioPlaybackStateManager audioPlaybackStateManager) {
    // Used when the caller already holds all four dependencies, so no providers are involved.
    return new AudioManager(backgroundExecutor, foregroundExecutor, mediaDao, audioPlaybackStateManager);
  }
}
