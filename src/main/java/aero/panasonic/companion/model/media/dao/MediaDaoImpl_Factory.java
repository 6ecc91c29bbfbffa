/*
 * Builds MediaDaoImpl objects for Dagger. The factory keeps one Provider per constructor
 * dependency, and each get() pulls a value from every provider. It passes them to the constructor
 * in a fixed order: metadata provider, filter manager, image helper, context, parsing helper.
 * create() makes a factory from providers, and newMediaDaoImpl() builds directly from objects the
 * caller already holds. Nothing is cached here, so whether dependencies are shared depends on the
 * providers passed in.
 */
package aero.panasonic.companion.model.media.dao;

import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper;
import aero.panasonic.companion.model.media.parsing.MetadataProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDaoImpl_Factory implements Factory<MediaDaoImpl> {
  /**
   * Held unresolved; each dependency is fetched only when get() runs.
   */
  private final Provider<MetadataProvider> metadataProviderProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InflightParsingHelper> inflightParsingHelperProvider;

  public MediaDaoImpl_Factory(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    this.metadataProviderProvider = metadataProviderProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.contextProvider = contextProvider;
    this.inflightParsingHelperProvider = inflightParsingHelperProvider;
  }

  /**
   * Every call builds a new MediaDaoImpl, so two calls give two distinct objects.
   */
  @Override
  public MediaDaoImpl get() {
    return provideInstance(metadataProviderProvider, filterManagerProvider, imageHelperProvider, contextProvider, inflightParsingHelperProvider);
  }

  public static MediaDaoImpl provideInstance(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    // Each provider's get() runs once per call, left to right, before the constructor. A provider
    // that throws stops construction there.
    return new MediaDaoImpl(metadataProviderProvider.get(), filterManagerProvider.get(), imageHelperProvider.get(), contextProvider.get(), inflightParsingHelperProvider.get());
  }

  public static MediaDaoImpl_Factory create(Provider<MetadataProvider> metadataProviderProvider, Provider<FilterManager> filterManagerProvider, Provider<ImageHelper> imageHelperProvider, Provider<Context> contextProvider, Provider<InflightParsingHelper> inflightParsingHelperProvider) {
    return new MediaDaoImpl_Factory(metadataProviderProvider, filterManagerProvider, imageHelperProvider, contextProvider, inflightParsingHelperProvider);
  }

  /**
   * Same construction as provideInstance, but from ready objects instead of providers.
   */
  public static MediaDaoImpl newMediaDaoImpl(MetadataProvider metadataProvider, FilterManager filterManager, ImageHelper imageHelper, Context context, InflightParsingHelper inflightParsingHelper) {
    return new MediaDaoImpl(metadataProvider, filterManager, imageHelper, context, inflightParsingHelper);
  }
}
