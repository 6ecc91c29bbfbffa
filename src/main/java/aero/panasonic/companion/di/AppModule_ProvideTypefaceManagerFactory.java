/*
 * Returns the TypefaceManager from AppModule.provideTypefaceManager, going through get(),
 * provideInstance and a null-checking proxy on every request.
 */
package aero.panasonic.companion.di;

import io.mercury.android.typefaced.TypefaceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTypefaceManagerFactory implements Factory<TypefaceManager> {
  private final AppModule module;

  public AppModule_ProvideTypefaceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TypefaceManager get() {
    return provideInstance(module);
  }

  public static TypefaceManager provideInstance(AppModule module) {
    return proxyProvideTypefaceManager(module);
  }

  public static AppModule_ProvideTypefaceManagerFactory create(AppModule module) {
    return new AppModule_ProvideTypefaceManagerFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null.
   */
  public static TypefaceManager proxyProvideTypefaceManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTypefaceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
