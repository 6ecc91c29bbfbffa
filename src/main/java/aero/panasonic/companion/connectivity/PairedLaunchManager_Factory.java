/*
 * Dagger factory that builds a new PairedLaunchManager on each get() call, with no dependencies.
 * create() returns one shared factory instance.
 */
package aero.panasonic.companion.connectivity;

import dagger.internal.Factory;

public final class PairedLaunchManager_Factory implements Factory<PairedLaunchManager> {
  private static final PairedLaunchManager_Factory INSTANCE = new PairedLaunchManager_Factory();

  @Override
  public PairedLaunchManager get() {
    // Each call constructs a fresh manager, so two get() calls never return the same object.
    return provideInstance();
  }

  public static PairedLaunchManager provideInstance() {
    return new PairedLaunchManager();
  }

  public static PairedLaunchManager_Factory create() {
    return INSTANCE;
  }

  public static PairedLaunchManager newPairedLaunchManager() {
    return new PairedLaunchManager();
  }
}
