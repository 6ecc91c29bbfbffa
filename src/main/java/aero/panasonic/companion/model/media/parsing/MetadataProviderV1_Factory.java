/*
 * Builds MetadataProviderV1 objects for Dagger from four dependencies: a Jackson ObjectMapper, a
 * SeatClassManager, a MetadataTypeManager and the AppConfiguration. The factory keeps one Provider
 * for each. get() delegates to provideInstance(), which resolves them in that order and passes
 * them to the constructor, returning a new object on every call. create() builds the factory from
 * providers, while newMetadataProviderV1() constructs directly from existing objects.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataProviderV1_Factory implements Factory<MetadataProviderV1> {
  /**
   * Resolved on each get(), so a binding that creates a new ObjectMapper each time gives every
   * MetadataProviderV1 its own mapper.
   */
  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MetadataProviderV1_Factory(Provider<ObjectMapper> mapperProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<MetadataTypeManager> metadataTypeManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.metadataTypeManagerProvider = metadataTypeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public MetadataProviderV1 get() {
    return provideInstance(mapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, appConfigurationProvider);
  }

  public static MetadataProviderV1 provideInstance(Provider<ObjectMapper> mapperProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<MetadataTypeManager> metadataTypeManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Java evaluates these arguments left to right. If one provider throws, the later ones are not
    // asked and no MetadataProviderV1 is built.
    return new MetadataProviderV1(mapperProvider.get(), seatClassManagerProvider.get(), metadataTypeManagerProvider.get(), appConfigurationProvider.get());
  }

  public static MetadataProviderV1_Factory create(Provider<ObjectMapper> mapperProvider, Provider<SeatClassManager> seatClassManagerProvider, Provider<MetadataTypeManager> metadataTypeManagerProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new MetadataProviderV1_Factory(mapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, appConfigurationProvider);
  }

  public static MetadataProviderV1 newMetadataProviderV1(ObjectMapper mapper, SeatClassManager seatClassManager, MetadataTypeManager metadataTypeManager, AppConfiguration appConfiguration) {
    return new MetadataProviderV1(mapper, seatClassManager, metadataTypeManager, appConfiguration);
  }
}
