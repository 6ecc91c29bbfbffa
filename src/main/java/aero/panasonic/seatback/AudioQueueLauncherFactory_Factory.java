/*
 * Dagger factory for AudioQueueLauncherFactory, which resolves the AudioManager through a Provider
 * each time an instance is requested.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.model.audio.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioQueueLauncherFactory_Factory implements Factory<AudioQueueLauncherFactory> {
  private final Provider<AudioManager> audioManagerProvider;

  public AudioQueueLauncherFactory_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioQueueLauncherFactory get() {
    // Delegates to provideInstance, so every get() builds a new AudioQueueLauncherFactory rather
    // than caching one.
    return provideInstance(audioManagerProvider);
  }

  public static AudioQueueLauncherFactory provideInstance(Provider<AudioManager> audioManagerProvider) {
    // The Provider is queried at this point, so whatever AudioManager it returns now is the one
    // the new factory keeps.
    return new AudioQueueLauncherFactory(audioManagerProvider.get());
  }

  public static AudioQueueLauncherFactory_Factory create(Provider<AudioManager> audioManagerProvider) {
    return new AudioQueueLauncherFactory_Factory(audioManagerProvider);
  }

  /**
   * Bypasses the Provider and wraps an AudioManager the caller already holds.
   */
  public static AudioQueueLauncherFactory newAudioQueueLauncherFactory(AudioManager audioManager) {
    return new AudioQueueLauncherFactory(audioManager);
  }
}
