/*
 * Creates a ShouldFavoriteTvEpisodes from the AppConfiguration its provider returns, building a
 * new object on every get().
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.configuration.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldFavoriteTvEpisodes_Factory implements Factory<ShouldFavoriteTvEpisodes> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores the provider only; the configuration is read at request time.
   */
  public ShouldFavoriteTvEpisodes_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ShouldFavoriteTvEpisodes get() {
    return provideInstance(appConfigurationProvider);
  }

  public static ShouldFavoriteTvEpisodes provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is fetched once for each object built here, then passed to its
    // constructor.
    return new ShouldFavoriteTvEpisodes(appConfigurationProvider.get());
  }

  public static ShouldFavoriteTvEpisodes_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new ShouldFavoriteTvEpisodes_Factory(appConfigurationProvider);
  }

  public static ShouldFavoriteTvEpisodes newShouldFavoriteTvEpisodes(AppConfiguration appConfiguration) {
    // Direct constructor call for an already resolved configuration.
    return new ShouldFavoriteTvEpisodes(appConfiguration);
  }
}
