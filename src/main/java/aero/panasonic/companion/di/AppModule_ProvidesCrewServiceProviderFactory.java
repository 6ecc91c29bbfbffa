/*
 * Builds the CrewServiceProvider binding from the app module. get() asks its provider for a
 * CrewServiceProviderV1, passes it to AppModule.providesCrewServiceProvider and fails rather than
 * return null. The static helpers let a caller run the same steps without holding a factory
 * instance.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.concierge.CrewServiceProvider;
import aero.panasonic.companion.model.concierge.CrewServiceProviderV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCrewServiceProviderFactory implements Factory<CrewServiceProvider> {
  private final AppModule module;

  private final Provider<CrewServiceProviderV1> crewServiceProviderV1Provider;

  public AppModule_ProvidesCrewServiceProviderFactory(AppModule module,
      Provider<CrewServiceProviderV1> crewServiceProviderV1Provider) {
    this.module = module;
    this.crewServiceProviderV1Provider = crewServiceProviderV1Provider;
  }

  @Override
  public CrewServiceProvider get() {
    return provideInstance(module, crewServiceProviderV1Provider);
  }

  public static CrewServiceProvider provideInstance(AppModule module,
      Provider<CrewServiceProviderV1> crewServiceProviderV1Provider) {
    // The V1 dependency is requested again on each call, so whether callers share one instance
    // depends on that provider, not on this factory.
    return proxyProvidesCrewServiceProvider(module, crewServiceProviderV1Provider.get());
  }

  public static AppModule_ProvidesCrewServiceProviderFactory create(AppModule module,
      Provider<CrewServiceProviderV1> crewServiceProviderV1Provider) {
    return new AppModule_ProvidesCrewServiceProviderFactory(module, crewServiceProviderV1Provider);
  }

  public static CrewServiceProvider proxyProvidesCrewServiceProvider(AppModule instance,
      CrewServiceProviderV1 crewServiceProviderV1) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesCrewServiceProvider(crewServiceProviderV1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
