/*
 * Provides Android's AudioManager by passing a Context to AppModule.providesAndroidAudioManager
 * and null-checking what it returns. get() goes through provideInstance, which fetches the Context
 * from its Provider, and then through the proxy method.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAndroidAudioManagerFactory implements Factory<AudioManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAndroidAudioManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AudioManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call; the factory holds only the Provider and never keeps a
    // Context itself.
    return proxyProvidesAndroidAudioManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesAndroidAudioManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAndroidAudioManagerFactory(module, contextProvider);
  }

  public static AudioManager proxyProvidesAndroidAudioManager(AppModule instance, Context context) {
    // A null AudioManager from the module becomes a NullPointerException with the message below
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.providesAndroidAudioManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
