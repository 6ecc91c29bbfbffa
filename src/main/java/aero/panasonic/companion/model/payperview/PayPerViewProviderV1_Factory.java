/*
 * Dagger factory that builds PayPerViewProviderV1 from a background Executor, a UiExecutor and the
 * AppConfiguration. get() calls provideInstance, which resolves each provider and passes the
 * values in constructor order, so every call returns a new instance. create() returns a new
 * factory over the given providers, and newPayPerViewProviderV1 builds from values that are
 * already resolved.
 */
package aero.panasonic.companion.model.payperview;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PayPerViewProviderV1_Factory implements Factory<PayPerViewProviderV1> {
  /**
   * A plain Executor binding; the component's bindings choose the instance behind it.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public PayPerViewProviderV1_Factory(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PayPerViewProviderV1 get() {
    return provideInstance(backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider);
  }

  public static PayPerViewProviderV1 provideInstance(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Resolved in the order background executor, UI executor, configuration, and this order must
    // match the constructor.
    return new PayPerViewProviderV1(backgroundExecutorProvider.get(), uiExecutorProvider.get(), appConfigurationProvider.get());
  }

  public static PayPerViewProviderV1_Factory create(Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new PayPerViewProviderV1_Factory(backgroundExecutorProvider, uiExecutorProvider, appConfigurationProvider);
  }

  /**
   * Bypasses the providers and uses the given values as they are.
   */
  public static PayPerViewProviderV1 newPayPerViewProviderV1(Executor backgroundExecutor, UiExecutor uiExecutor, AppConfiguration appConfiguration) {
    return new PayPerViewProviderV1(backgroundExecutor, uiExecutor, appConfiguration);
  }
}
