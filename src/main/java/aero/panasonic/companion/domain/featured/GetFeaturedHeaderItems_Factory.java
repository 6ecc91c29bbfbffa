/*
 * Builds a GetFeaturedHeaderItems from a MediaDao, a NetworkDao and an AdvertisingManager, each
 * obtained from its provider when get() runs. The factory stores only the three providers, so
 * every request constructs a new GetFeaturedHeaderItems and asks each provider again.
 */
package aero.panasonic.companion.domain.featured;

import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturedHeaderItems_Factory implements Factory<GetFeaturedHeaderItems> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  /**
   * Providers are kept as given and not read until get().
   */
  public GetFeaturedHeaderItems_Factory(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.advertisingManagerProvider = advertisingManagerProvider;
  }

  @Override
  public GetFeaturedHeaderItems get() {
    return provideInstance(mediaDaoProvider, networkDaoProvider, advertisingManagerProvider);
  }

  public static GetFeaturedHeaderItems provideInstance(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    // Fetch order matches the constructor: media DAO, network DAO, advertising manager. An
    // exception from one of them stops the later lookups.
    return new GetFeaturedHeaderItems(mediaDaoProvider.get(), networkDaoProvider.get(), advertisingManagerProvider.get());
  }

  public static GetFeaturedHeaderItems_Factory create(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    return new GetFeaturedHeaderItems_Factory(mediaDaoProvider, networkDaoProvider, advertisingManagerProvider);
  }

  public static GetFeaturedHeaderItems newGetFeaturedHeaderItems(MediaDao mediaDao, NetworkDao networkDao, AdvertisingManager advertisingManager) {
    // Builds from resolved instances without touching any provider.
    return new GetFeaturedHeaderItems(mediaDao, networkDao, advertisingManager);
  }
}
