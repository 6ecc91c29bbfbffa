/*
 * A Dagger factory that builds AddAudioPlayListRemote from four providers: a Context,
 * GetAudioFavoriteItems, a PairingManager and the AppConfiguration. get() delegates to
 * provideInstance, which calls get() on every provider at build time and passes the results to the
 * constructor. create wraps the providers into a factory, and newAddAudioPlayListRemote builds
 * directly from values the caller already holds. Whether two instances share dependencies depends
 * on how each provider is bound.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAudioPlayListRemote_Factory implements Factory<AddAudioPlayListRemote> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AddAudioPlayListRemote_Factory(
      Provider<Context> contextProvider,
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.getAudioFavoriteItemsProvider = getAudioFavoriteItemsProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AddAudioPlayListRemote get() {
    // Each call asks every provider again and builds a new AddAudioPlayListRemote.
    return provideInstance(
        contextProvider, getAudioFavoriteItemsProvider, pairingManagerProvider, appConfigurationProvider);
  }

  public static AddAudioPlayListRemote provideInstance(
      Provider<Context> contextProvider,
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // The arguments must follow the constructor's order: context, favorites source, pairing
    // manager, then configuration.
    return new AddAudioPlayListRemote(
        contextProvider.get(),
        getAudioFavoriteItemsProvider.get(),
        pairingManagerProvider.get(),
        appConfigurationProvider.get());
  }

  public static AddAudioPlayListRemote_Factory create(
      Provider<Context> contextProvider,
      Provider<GetAudioFavoriteItems> getAudioFavoriteItemsProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new AddAudioPlayListRemote_Factory(
        contextProvider,
        getAudioFavoriteItemsProvider,
        pairingManagerProvider,
        appConfigurationProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static AddAudioPlayListRemote newAddAudioPlayListRemote(Context context,
      GetAudioFavoriteItems getAudioFavoriteItems, PairingManager pairingManager,
      AppConfiguration appConfiguration) {
    return new AddAudioPlayListRemote(context, getAudioFavoriteItems, pairingManager, appConfiguration);
  }
}
