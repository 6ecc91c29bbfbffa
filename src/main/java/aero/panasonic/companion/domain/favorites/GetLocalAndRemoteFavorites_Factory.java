/*
 * Constructs GetLocalAndRemoteFavorites from a MediaDao, the PairingManager, an Android Context,
 * the GetAllFavorites use case and an Executor. These are the same dependencies, in the same
 * order, that FavoriteChecker_Factory uses. get() forwards the providers to provideInstance, which
 * resolves each one once and calls the constructor. No result is cached, so repeated calls yield
 * distinct objects, and create and newGetLocalAndRemoteFavorites offer provider-based and direct
 * construction.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class GetLocalAndRemoteFavorites_Factory implements Factory<GetLocalAndRemoteFavorites> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetAllFavorites> getAllFavoritesProvider;

  /**
   * The Executor is requested by its plain type with no qualifier, so whatever Executor the graph
   * binds is the one passed through here.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  public GetLocalAndRemoteFavorites_Factory(Provider<MediaDao> mediaDaoProvider,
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
  public GetLocalAndRemoteFavorites get() {
    // The order of the forwarded providers must match provideInstance's parameters. Context and
    // Executor have types unlike the others, so a mismatch is caught at compile time rather than
    // at run time.
    return provideInstance(mediaDaoProvider, pairingManagerProvider, contextProvider, getAllFavoritesProvider, backgroundExecutorProvider);
  }

  public static GetLocalAndRemoteFavorites provideInstance(Provider<MediaDao> mediaDaoProvider,
      Provider<PairingManager> pairingManagerProvider, Provider<Context> contextProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider,
      Provider<Executor> backgroundExecutorProvider) {
    // The arguments are evaluated left to right, so the MediaDao is fetched first and the Executor
    // last. If any provider throws, get() fails before the constructor runs, and nothing
    // half-built escapes.
    return new GetLocalAndRemoteFavorites(mediaDaoProvider.get(), pairingManagerProvider.get(), contextProvider.get(), getAllFavoritesProvider.get(), backgroundExecutorProvider.get());
  }

  public static GetLocalAndRemoteFavorites_Factory create(Provider<MediaDao> mediaDaoProvider,
      Provider<PairingManager> pairingManagerProvider, Provider<Context> contextProvider,
      Provider<GetAllFavorites> getAllFavoritesProvider,
      Provider<Executor> backgroundExecutorProvider) {
    // Only stores the five providers; none of them is asked for a value until get() is called on
    // the new factory.
    return new GetLocalAndRemoteFavorites_Factory(mediaDaoProvider, pairingManagerProvider, contextProvider, getAllFavoritesProvider, backgroundExecutorProvider);
  }

  public static GetLocalAndRemoteFavorites newGetLocalAndRemoteFavorites(MediaDao mediaDao,
      PairingManager pairingManager, Context context, GetAllFavorites getAllFavorites,
      Executor backgroundExecutor) {
    // Bypasses every provider and builds from values the caller already holds; this method checks
    // none of the arguments for null.
    return new GetLocalAndRemoteFavorites(mediaDao, pairingManager, context, getAllFavorites, backgroundExecutor);
  }
}
