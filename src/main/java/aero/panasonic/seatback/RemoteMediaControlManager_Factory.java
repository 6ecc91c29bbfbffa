/*
 * Dagger factory for RemoteMediaControlManager, which has no dependencies to inject.
 */
package aero.panasonic.seatback;

import dagger.internal.Factory;

public final class RemoteMediaControlManager_Factory implements Factory<RemoteMediaControlManager> {
  /**
   * The factory is stateless, so create() hands out this one shared instance.
   */
  private static final RemoteMediaControlManager_Factory INSTANCE = new RemoteMediaControlManager_Factory();

  @Override
  public RemoteMediaControlManager get() {
    return provideInstance();
  }

  /**
   * Builds a new manager on every call, so listener sets are not shared between the managers it
   * returns.
   */
  public static RemoteMediaControlManager provideInstance() {
    return new RemoteMediaControlManager();
  }

  public static RemoteMediaControlManager_Factory create() {
    return INSTANCE;
  }

  public static RemoteMediaControlManager newRemoteMediaControlManager() {
    return new RemoteMediaControlManager();
  }
}
