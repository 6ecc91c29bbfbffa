/*
 * Constructs FavoriteChecker from a MediaDao, the PairingManager, an Android Context, the
 * GetAllFavorites use case and an Executor. get() passes the five stored providers to
 * provideInstance, which asks each one for a value in that order and calls the constructor. Every
 * get() returns a new FavoriteChecker, since the factory keeps only its providers.
 * GetLocalAndRemoteFavorites_Factory takes the same five dependencies in the same order.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FavoriteChecker_Factory implements Factory<FavoriteChecker> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetAllFavorites> getAllFavoritesProvider;

  /**
   * The Executor is requested by its plain type, with no qualifier, so whichever Executor binding
   * the graph supplies is the one passed to the constructor.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  public FavoriteChecker_Factory(Provider<MediaDao> mediaDaoProvider,
      Provider<PairingManager> pairingManagerProvider, Provider<Context> contextProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider,
      Provider<Executor> backgroundExecutorProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.contextProvider = contextProvider;
    this.getAllFavoritesProvider = getAllFavoritesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public FavoriteChecker get() {
    // The order of the forwarded providers must match provideInstance's parameters. Context and
    // Executor differ in type from the others, so a mismatch here fails to compile.
    return provideInstance(mediaDaoProvider, pairingManagerProvider, contextProvider, getAllFavoritesProvider, backgroundExecutorProvider);
  }

  public static FavoriteChecker provideInstance(Provider<MediaDao> mediaDaoProvider,
      Provider<PairingManager> pairingManagerProvider, Provider<Context> contextProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider,
      Provider<Executor> backgroundExecutorProvider) {
    // Each provider is called exactly once per get(), from the MediaDao through to the Executor.
    // An exception from any of them escapes before the constructor is reached.
    return new FavoriteChecker(mediaDaoProvider.get(), pairingManagerProvider.get(), contextProvider.get(), getAllFavoritesProvider.get(), backgroundExecutorProvider.get());
  }

  public static FavoriteChecker_Factory create(Provider<MediaDao> mediaDaoProvider,
      Provider<PairingManager> pairingManagerProvider, Provider<Context> contextProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider,
      Provider<Executor> backgroundExecutorProvider) {
    return new FavoriteChecker_Factory(mediaDaoProvider, pairingManagerProvider, contextProvider, getAllFavoritesProvider, backgroundExecutorProvider);
  }

  public static FavoriteChecker newFavoriteChecker(MediaDao mediaDao,
      PairingManager pairingManager, Context context, GetAllFavorites getAllFavorites,
      Executor backgroundExecutor) {
    // Builds directly from objects the caller supplies, with no provider lookups and no null
    // checks, so the caller must pass all five.
    return new FavoriteChecker(mediaDao, pairingManager, context, getAllFavorites, backgroundExecutor);
  }
}
