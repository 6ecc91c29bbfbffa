/*
 * Exposes a PairedPlaybackManagerV1 as the PairedPlaybackManager type through the module's
 * providesPairedPlaybackManager method. get passes the module and provider to provideInstance,
 * which resolves the V1 instance and hands it to the proxy; the proxy calls the module and throws
 * NullPointerException if the module returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPairedPlaybackManagerFactory implements Factory<PairedPlaybackManager> {
  private final AppModule module;

  /**
   * Only this one provider is needed; it is resolved inside provideInstance on each call rather
   * than stored as an instance.
   */
  private final Provider<PairedPlaybackManagerV1> pairedPlaybackManagerV1Provider;

  public AppModule_ProvidesPairedPlaybackManagerFactory(AppModule module, Provider<PairedPlaybackManagerV1> pairedPlaybackManagerV1Provider) {
    this.module = module;
    this.pairedPlaybackManagerV1Provider = pairedPlaybackManagerV1Provider;
  }

  @Override
  public PairedPlaybackManager get() {
    return provideInstance(module, pairedPlaybackManagerV1Provider);
  }

  public static PairedPlaybackManager provideInstance(AppModule module, Provider<PairedPlaybackManagerV1> pairedPlaybackManagerV1Provider) {
    return proxyProvidesPairedPlaybackManager(module, pairedPlaybackManagerV1Provider.get());
  }

  public static AppModule_ProvidesPairedPlaybackManagerFactory create(AppModule module, Provider<PairedPlaybackManagerV1> pairedPlaybackManagerV1Provider) {
    // Static entry point equivalent to the constructor; it performs no resolution or checks.
    return new AppModule_ProvidesPairedPlaybackManagerFactory(module, pairedPlaybackManagerV1Provider);
  }

  public static PairedPlaybackManager proxyProvidesPairedPlaybackManager(AppModule instance, PairedPlaybackManagerV1 pairedPlaybackManagerV1) {
    return Preconditions.checkNotNull(instance.providesPairedPlaybackManager(pairedPlaybackManagerV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
