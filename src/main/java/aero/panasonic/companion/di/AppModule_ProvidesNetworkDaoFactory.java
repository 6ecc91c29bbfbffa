/*
 * Binds NetworkDao to a TailNumberNetworkDao: provideInstance resolves the TailNumberNetworkDao
 * from its provider, the proxy passes it to the module's providesNetworkDao method, and
 * checkNotNull turns a null return into a NullPointerException. get simply forwards the stored
 * module and provider, so every call performs the resolution again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkDaoFactory implements Factory<NetworkDao> {
  private final AppModule module;

  /**
   * Kept unresolved until get runs; the constructor does not check it for null, so a null provider
   * only throws at that point.
   */
  private final Provider<TailNumberNetworkDao> tailNumberNetworkDaoProvider;

  public AppModule_ProvidesNetworkDaoFactory(AppModule module, Provider<TailNumberNetworkDao> tailNumberNetworkDaoProvider) {
    this.module = module;
    this.tailNumberNetworkDaoProvider = tailNumberNetworkDaoProvider;
  }

  @Override
  public NetworkDao get() {
    return provideInstance(module, tailNumberNetworkDaoProvider);
  }

  public static NetworkDao provideInstance(AppModule module, Provider<TailNumberNetworkDao> tailNumberNetworkDaoProvider) {
    return proxyProvidesNetworkDao(module, tailNumberNetworkDaoProvider.get());
  }

  public static AppModule_ProvidesNetworkDaoFactory create(AppModule module, Provider<TailNumberNetworkDao> tailNumberNetworkDaoProvider) {
    return new AppModule_ProvidesNetworkDaoFactory(module, tailNumberNetworkDaoProvider);
  }

  public static NetworkDao proxyProvidesNetworkDao(AppModule instance, TailNumberNetworkDao tailNumberNetworkDao) {
    return Preconditions.checkNotNull(instance.providesNetworkDao(tailNumberNetworkDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
