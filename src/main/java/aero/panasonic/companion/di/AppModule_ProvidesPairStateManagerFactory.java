/*
 * Supplies the PairStateManager by giving the module's providesPairStateManager three inputs: the
 * AppConfiguration, a PairingManager and a SeatbackPairStateManager. provideInstance resolves all
 * three providers, in that order, before the module method is called, so every dependency is
 * looked up even if the module uses only part of them. The proxy then applies the non-null rule,
 * and get just forwards the stored references.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPairStateManagerFactory implements Factory<PairStateManager> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Resolved second, after the configuration; an exception here means the seatback provider is
   * never queried on that call.
   */
  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * Resolved last, on every get.
   */
  private final Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider;

  public AppModule_ProvidesPairStateManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.seatbackPairStateManagerProvider = seatbackPairStateManagerProvider;
  }

  @Override
  public PairStateManager get() {
    return provideInstance(module, appConfigurationProvider, pairingManagerProvider, seatbackPairStateManagerProvider);
  }

  public static PairStateManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    return proxyProvidesPairStateManager(module, appConfigurationProvider.get(), pairingManagerProvider.get(), seatbackPairStateManagerProvider.get());
  }

  public static AppModule_ProvidesPairStateManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    // Creates the factory without calling any provider; the constructor only assigns fields.
    return new AppModule_ProvidesPairStateManagerFactory(module, appConfigurationProvider, pairingManagerProvider, seatbackPairStateManagerProvider);
  }

  public static PairStateManager proxyProvidesPairStateManager(AppModule instance, AppConfiguration appConfiguration, PairingManager pairingManager, SeatbackPairStateManager seatbackPairStateManager) {
    // A null PairStateManager from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPairStateManager(appConfiguration, pairingManager, seatbackPairStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
