/*
 * Exposes a PayPerViewProviderV1 under the PayPerViewProvider type via the module's
 * providesPayPerViewProvider method. Each get call resolves the V1 instance from its provider,
 * passes it to the module and returns the result only if it is non-null; nothing is kept between
 * calls.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPayPerViewProviderFactory implements Factory<PayPerViewProvider> {
  private final AppModule module;

  private final Provider<PayPerViewProviderV1> payPerViewProviderV1Provider;

  public AppModule_ProvidesPayPerViewProviderFactory(AppModule module, Provider<PayPerViewProviderV1> payPerViewProviderV1Provider) {
    this.module = module;
    this.payPerViewProviderV1Provider = payPerViewProviderV1Provider;
  }

  @Override
  public PayPerViewProvider get() {
    return provideInstance(module, payPerViewProviderV1Provider);
  }

  public static PayPerViewProvider provideInstance(AppModule module, Provider<PayPerViewProviderV1> payPerViewProviderV1Provider) {
    // Resolution happens here at call time, so a provider exception surfaces from get, not from
    // create or the constructor.
    return proxyProvidesPayPerViewProvider(module, payPerViewProviderV1Provider.get());
  }

  public static AppModule_ProvidesPayPerViewProviderFactory create(AppModule module, Provider<PayPerViewProviderV1> payPerViewProviderV1Provider) {
    return new AppModule_ProvidesPayPerViewProviderFactory(module, payPerViewProviderV1Provider);
  }

  public static PayPerViewProvider proxyProvidesPayPerViewProvider(AppModule instance, PayPerViewProviderV1 payPerViewProviderV1) {
    // A null return is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPayPerViewProvider(payPerViewProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
