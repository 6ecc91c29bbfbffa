/*
 * Builds MiniPlayerStateUtil, which takes no arguments, so a single shared factory serves every
 * request.
 */
package aero.panasonic.companion.view.player.miniplayer;

import dagger.internal.Factory;

public final class MiniPlayerStateUtil_Factory implements Factory<MiniPlayerStateUtil> {
  /**
   * With no providers to store, one instance serves all callers, and create() always returns it.
   */
  private static final MiniPlayerStateUtil_Factory INSTANCE = new MiniPlayerStateUtil_Factory();

  @Override
  public MiniPlayerStateUtil get() {
    // Each call returns a new MiniPlayerStateUtil; only the factory is shared.
    return provideInstance();
  }

  public static MiniPlayerStateUtil provideInstance() {
    return new MiniPlayerStateUtil();
  }

  public static MiniPlayerStateUtil_Factory create() {
    return INSTANCE;
  }

  public static MiniPlayerStateUtil newMiniPlayerStateUtil() {
    return new MiniPlayerStateUtil();
  }
}
