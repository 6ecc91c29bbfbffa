/*
 * Dagger factory for MediaRemoteControlBus, which needs no dependencies.
 */
package aero.panasonic.seatback;

import dagger.internal.Factory;

public final class MediaRemoteControlBus_Factory implements Factory<MediaRemoteControlBus> {
  /**
   * The factory holds no state, so one shared instance is returned by every create() call.
   */
  private static final MediaRemoteControlBus_Factory INSTANCE = new MediaRemoteControlBus_Factory();

  @Override
  public MediaRemoteControlBus get() {
    return provideInstance();
  }

  public static MediaRemoteControlBus provideInstance() {
    // Every call creates a new bus with an empty listener set; listeners registered on one bus are
    // not notified by commands sent on another.
    return new MediaRemoteControlBus();
  }

  public static MediaRemoteControlBus_Factory create() {
    return INSTANCE;
  }

  public static MediaRemoteControlBus newMediaRemoteControlBus() {
    return new MediaRemoteControlBus();
  }
}
