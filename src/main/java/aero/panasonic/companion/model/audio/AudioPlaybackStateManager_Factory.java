/*
 * Supplies AudioPlaybackStateManager objects through the no-argument constructor. create returns
 * one shared factory instance because the factory holds no state, but get and both static builders
 * still make a new manager on every call.
 */
package aero.panasonic.companion.model.audio;

import dagger.internal.Factory;

public final class AudioPlaybackStateManager_Factory implements Factory<AudioPlaybackStateManager> {
  private static final AudioPlaybackStateManager_Factory INSTANCE = new AudioPlaybackStateManager_Factory();

  @Override
  public AudioPlaybackStateManager get() {
    return provideInstance();
  }

  public static AudioPlaybackStateManager provideInstance() {
    return new AudioPlaybackStateManager();
  }

  public static AudioPlaybackStateManager_Factory create() {
    return INSTANCE;
  }

  public static AudioPlaybackStateManager newAudioPlaybackStateManager() {
    return new AudioPlaybackStateManager();
  }
}
