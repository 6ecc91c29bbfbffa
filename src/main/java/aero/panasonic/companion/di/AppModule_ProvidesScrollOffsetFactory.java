/*
 * Supplies a ScrollOffset from the module's providesScrollOffset method, which takes no
 * dependencies, so the factory holds only the module and calls it again on every get.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.view.widget.navdrawer.ScrollOffset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesScrollOffsetFactory implements Factory<ScrollOffset> {
  private final AppModule module;

  public AppModule_ProvidesScrollOffsetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScrollOffset get() {
    return provideInstance(module);
  }

  public static ScrollOffset provideInstance(AppModule module) {
    return proxyProvidesScrollOffset(module);
  }

  public static AppModule_ProvidesScrollOffsetFactory create(AppModule module) {
    return new AppModule_ProvidesScrollOffsetFactory(module);
  }

  public static ScrollOffset proxyProvidesScrollOffset(AppModule instance) {
    // Requires a non-null ScrollOffset; a null from the module throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.providesScrollOffset(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
