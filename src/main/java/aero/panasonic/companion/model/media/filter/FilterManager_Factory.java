/*
 * Builds FilterManager objects for Dagger from a provider of the filter option list and a provider
 * of ParentalControlsManager. get() delegates to provideInstance(), which resolves both providers
 * on every call, passes the list first and the manager second, and returns a new FilterManager.
 * create() wraps the providers, and newFilterManager() takes ready values.
 */
package aero.panasonic.companion.model.media.filter;

import aero.panasonic.companion.model.system.ParentalControlsManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FilterManager_Factory implements Factory<FilterManager> {
  /**
   * The whole List<FilterOption> comes from this one provider, so its contents and order are
   * whatever that binding supplies.
   */
  private final Provider<List<FilterOption>> filterOptionsProvider;

  private final Provider<ParentalControlsManager> managerProvider;

  public FilterManager_Factory(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> managerProvider) {
    this.filterOptionsProvider = filterOptionsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FilterManager get() {
    return provideInstance(filterOptionsProvider, managerProvider);
  }

  public static FilterManager provideInstance(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> managerProvider) {
    return new FilterManager(filterOptionsProvider.get(), managerProvider.get());
  }

  public static FilterManager_Factory create(Provider<List<FilterOption>> filterOptionsProvider, Provider<ParentalControlsManager> managerProvider) {
    return new FilterManager_Factory(filterOptionsProvider, managerProvider);
  }

  public static FilterManager newFilterManager(List<FilterOption> filterOptions, ParentalControlsManager manager) {
    return new FilterManager(filterOptions, manager);
  }
}
