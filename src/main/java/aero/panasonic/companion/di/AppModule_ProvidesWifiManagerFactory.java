/*
 * Hands out an Android WifiManager obtained by AppModule.providesWifiManager from the Context its
 * provider supplies, rejecting null. Each get() asks the provider and the module again.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWifiManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module, contextProvider);
  }

  public static WifiManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is read at call time rather than captured in the constructor.
    return proxyProvidesWifiManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesWifiManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager proxyProvidesWifiManager(AppModule instance, Context context) {
    // A null WifiManager from the module becomes a NullPointerException with this message, so
    // callers never see null.
    return Preconditions.checkNotNull(instance.providesWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
