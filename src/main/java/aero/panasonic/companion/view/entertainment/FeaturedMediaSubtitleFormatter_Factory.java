/*
 * Dagger factory that builds a FeaturedMediaSubtitleFormatter from a context, the app
 * configuration and the filter options. Each value is taken from its Provider only at build time.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;

import android.content.Context;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds only providers, so nothing is resolved until get() runs and no instance is cached here.
 */
public final class FeaturedMediaSubtitleFormatter_Factory implements Factory<FeaturedMediaSubtitleFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<List<FilterOption>> filterOptionsProvider;

  public FeaturedMediaSubtitleFormatter_Factory(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.filterOptionsProvider = filterOptionsProvider;
  }

  /**
   * Each call reads all three providers once and returns a new formatter.
   */
  @Override
  public FeaturedMediaSubtitleFormatter get() {
    return provideInstance(contextProvider, appConfigurationProvider, filterOptionsProvider);
  }

  /**
   * Static, so the same construction works without a factory object. The providers are read in
   * constructor-argument order.
   */
  public static FeaturedMediaSubtitleFormatter provideInstance(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    return new FeaturedMediaSubtitleFormatter(contextProvider.get(), appConfigurationProvider.get(), filterOptionsProvider.get());
  }

  /**
   * Wraps the three providers in a factory, in the same order as the constructor.
   */
  public static FeaturedMediaSubtitleFormatter_Factory create(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    return new FeaturedMediaSubtitleFormatter_Factory(contextProvider, appConfigurationProvider, filterOptionsProvider);
  }

  /**
   * Builds the formatter from values already at hand, with no providers involved.
   */
  public static FeaturedMediaSubtitleFormatter newFeaturedMediaSubtitleFormatter(Context context, AppConfiguration appConfiguration, List<FilterOption> filterOptions) {
    return new FeaturedMediaSubtitleFormatter(context, appConfiguration, filterOptions);
  }
}
