/*
 * Supplies a CityNameProvider by giving a CityNameProviderV1 to
 * AppModule.providesCityNameProvider. get() delegates to provideInstance, which resolves the V1
 * object, and then to the proxy method, which throws NullPointerException if the module returns
 * null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.flight.CityNameProvider;
import aero.panasonic.companion.model.flight.CityNameProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCityNameProviderFactory implements Factory<CityNameProvider> {
  private final AppModule module;

  /**
   * Resolved lazily on each get(); constructing this factory does not touch it.
   */
  private final Provider<CityNameProviderV1> cityNameProviderV1Provider;

  public AppModule_ProvidesCityNameProviderFactory(AppModule module, Provider<CityNameProviderV1> cityNameProviderV1Provider) {
    this.module = module;
    this.cityNameProviderV1Provider = cityNameProviderV1Provider;
  }

  @Override
  public CityNameProvider get() {
    return provideInstance(module, cityNameProviderV1Provider);
  }

  /**
   * The V1 object is fetched from its Provider on every call, and whether that yields a new
   * instance is up to that Provider.
   */
  public static CityNameProvider provideInstance(AppModule module, Provider<CityNameProviderV1> cityNameProviderV1Provider) {
    return proxyProvidesCityNameProvider(module, cityNameProviderV1Provider.get());
  }

  public static AppModule_ProvidesCityNameProviderFactory create(AppModule module, Provider<CityNameProviderV1> cityNameProviderV1Provider) {
    return new AppModule_ProvidesCityNameProviderFactory(module, cityNameProviderV1Provider);
  }

  public static CityNameProvider proxyProvidesCityNameProvider(AppModule instance, CityNameProviderV1 cityNameProviderV1) {
    // A non-null module result passes through unchanged; a null one ends the call with this
    // message.
    return Preconditions.checkNotNull(instance.providesCityNameProvider(cityNameProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
