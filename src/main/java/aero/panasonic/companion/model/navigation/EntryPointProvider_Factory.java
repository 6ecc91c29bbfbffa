/*
 * Dagger factory for EntryPointProvider, which takes no dependencies, so one shared factory object
 * serves every caller.
 */
package aero.panasonic.companion.model.navigation;

import dagger.internal.Factory;

public final class EntryPointProvider_Factory implements Factory<EntryPointProvider> {
  /**
   * Holds no state, so create() hands out this single object, while get() still builds a new
   * EntryPointProvider each time.
   */
  private static final EntryPointProvider_Factory INSTANCE = new EntryPointProvider_Factory();

  @Override
  public EntryPointProvider get() {
    return provideInstance();
  }

  public static EntryPointProvider provideInstance() {
    return new EntryPointProvider();
  }

  public static EntryPointProvider_Factory create() {
    return INSTANCE;
  }

  public static EntryPointProvider newEntryPointProvider() {
    return new EntryPointProvider();
  }
}
