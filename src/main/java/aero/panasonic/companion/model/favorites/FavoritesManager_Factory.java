/*
 * Builds a FavoritesManager from eleven dependencies, each held as a provider. get() hands the
 * stored providers to the static provideInstance. That method calls get() on each provider at that
 * moment and passes the results to the FavoritesManager constructor in a fixed order. create()
 * wraps a set of providers in a new factory. newFavoritesManager() bypasses providers and
 * constructs from values that are already resolved. No instance is cached here, so every get()
 * builds a new FavoritesManager.
 */
package aero.panasonic.companion.model.favorites;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.favorites.AddFavoritesLocal;
import aero.panasonic.companion.domain.favorites.DeleteFavoritesLocal;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FavoritesManager_Factory implements Factory<FavoritesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  /**
   * The background executor is typed as the plain java.util.concurrent.Executor and is kept apart
   * from the UiExecutor provider below. The two are passed as the fourth and fifth constructor
   * arguments.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaylistManager> audioPlaylistManagerProvider;

  private final Provider<FavoritesStore> favoritesStoreProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  /**
   * Supplies the DeleteFavoritesLocal dependency. The field name drops the Local suffix that the
   * matching parameter of newFavoritesManager keeps.
   */
  private final Provider<DeleteFavoritesLocal> deleteFavoritesProvider;

  /**
   * Only stores the providers. None of them is called until get() runs, so building the factory
   * resolves no dependency.
   */
  public FavoritesManager_Factory(
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<DeleteFavoritesLocal> deleteFavoritesProvider) {
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaylistManagerProvider = audioPlaylistManagerProvider;
    this.favoritesStoreProvider = favoritesStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
    this.deleteFavoritesProvider = deleteFavoritesProvider;
  }

  @Override
  public FavoritesManager get() {
    // Delegates to the static provideInstance, so the instance path and the static path build the
    // manager with the same argument order.
    return provideInstance(
        contextProvider,
        pairingManagerProvider,
        favoritesConfigurationProvider,
        backgroundExecutorProvider,
        uiExecutorProvider,
        mediaDaoProvider,
        audioPlaylistManagerProvider,
        favoritesStoreProvider,
        appConfigurationProvider,
        addFavoritesLocalProvider,
        deleteFavoritesProvider);
  }

  public static FavoritesManager provideInstance(
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<DeleteFavoritesLocal> deleteFavoritesProvider) {
    // Each provider's get() is called once per build, in the order listed, and the results are
    // passed by position. This order must follow the FavoritesManager constructor's parameter
    // list, because the compiler catches a swap only when the two swapped types differ.
    return new FavoritesManager(
        contextProvider.get(),
        pairingManagerProvider.get(),
        favoritesConfigurationProvider.get(),
        backgroundExecutorProvider.get(),
        uiExecutorProvider.get(),
        mediaDaoProvider.get(),
        audioPlaylistManagerProvider.get(),
        favoritesStoreProvider.get(),
        appConfigurationProvider.get(),
        addFavoritesLocalProvider.get(),
        deleteFavoritesProvider.get());
  }

  /**
   * Static equivalent of the constructor. It calls no provider, so no dependency is resolved here.
   */
  public static FavoritesManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistManager> audioPlaylistManagerProvider,
      Provider<FavoritesStore> favoritesStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AddFavoritesLocal> addFavoritesLocalProvider,
      Provider<DeleteFavoritesLocal> deleteFavoritesProvider) {
    // Returns a new factory on every call, and separate factories share no state.
    return new FavoritesManager_Factory(
        contextProvider,
        pairingManagerProvider,
        favoritesConfigurationProvider,
        backgroundExecutorProvider,
        uiExecutorProvider,
        mediaDaoProvider,
        audioPlaylistManagerProvider,
        favoritesStoreProvider,
        appConfigurationProvider,
        addFavoritesLocalProvider,
        deleteFavoritesProvider);
  }

  public static FavoritesManager newFavoritesManager(
      Context context,
      PairingManager pairingManager,
      FavoritesConfiguration favoritesConfiguration,
      Executor backgroundExecutor,
      UiExecutor uiExecutor,
      MediaDao mediaDao,
      AudioPlaylistManager audioPlaylistManager,
      FavoritesStore favoritesStore,
      AppConfiguration appConfiguration,
      AddFavoritesLocal addFavoritesLocal,
      DeleteFavoritesLocal deleteFavoritesLocal) {
    // Uses the same argument order as provideInstance, so any change to the FavoritesManager
    // constructor has to be mirrored in both places.
    return new FavoritesManager(
        context,
        pairingManager,
        favoritesConfiguration,
        backgroundExecutor,
        uiExecutor,
        mediaDao,
        audioPlaylistManager,
        favoritesStore,
        appConfiguration,
        addFavoritesLocal,
        deleteFavoritesLocal);
  }
}
