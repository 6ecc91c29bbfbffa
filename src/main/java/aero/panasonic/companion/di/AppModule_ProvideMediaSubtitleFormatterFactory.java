/*
 * Hands out the DefaultMediaSubtitleFormatter returned by AppModule.provideMediaSubtitleFormatter,
 * which takes no arguments. get(), provideInstance and proxyProvideMediaSubtitleFormatter form a
 * straight chain ending in a null check.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMediaSubtitleFormatterFactory implements Factory<DefaultMediaSubtitleFormatter> {
  private final AppModule module;

  public AppModule_ProvideMediaSubtitleFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DefaultMediaSubtitleFormatter get() {
    return provideInstance(module);
  }

  public static DefaultMediaSubtitleFormatter provideInstance(AppModule module) {
    return proxyProvideMediaSubtitleFormatter(module);
  }

  public static AppModule_ProvideMediaSubtitleFormatterFactory create(AppModule module) {
    return new AppModule_ProvideMediaSubtitleFormatterFactory(module);
  }

  /**
   * A null return from the module method becomes a NullPointerException carrying this message.
   */
  public static DefaultMediaSubtitleFormatter proxyProvideMediaSubtitleFormatter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMediaSubtitleFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
