/*
 * Shows the configured favorite categories and runs a favorites sync guarded by pairing and an
 * item limit. sync checks pairing once, trySync counts all favorites against maxFavoriteSyncItems,
 * and startSync runs the sync while watching pairing so the dialog can close if pairing is lost.
 * All subscriptions share one CompositeDisposable that detach clears. The view must be attached
 * first, since every view call is skipped while it is null.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.GetAllFavorites
import aero.panasonic.companion.domain.favorites.SyncFavorites
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class FavoritesPresenter(private val favoritesConfiguration: FavoritesConfiguration,
                         private val appConfiguration: AppConfiguration,
                         private val syncFavorites: SyncFavorites,
                         private val isPaired: IsPaired,
                         private val getAllFavorites: GetAllFavorites) {

    private var view: FavoritesView? = null
    private val disposable = CompositeDisposable()

    fun attach(view: FavoritesView) {
        this.view = view
    }

    fun detach() {
        this.view = null
        this.disposable.clear()
    }

    fun present() {
        view?.showCategories(favoritesConfiguration.favoriteCategories)
    }

    fun sync() {
        // first(false) takes only the current pairing state, and a source that completes without
        // emitting counts as unpaired.
        disposable += isPaired()
                .first(false)
                .defaultSchedulers()
                .subscribeBy(onSuccess = {
                    if (!it) {
                        view?.showUnpairedDialog()
                    } else {
                        trySync()
                    }
                })
    }

    private fun trySync() {
        // first(emptyList()) reads one snapshot of the favorites. With a limit of 50, 50 favorites
        // sync at once, while 51 open the dialog, and the user then starts the sync through the
        // startSync callback.
        disposable += getAllFavorites()
                .first(emptyList())
                .defaultSchedulers()
                .subscribe {
                    // Above the configured limit the user has to confirm before syncing
                    if (it.size <= appConfiguration.maxFavoriteSyncItems) {
                        startSync()
                    } else {
                        view?.showTooManyItemsDialog(appConfiguration.maxFavoriteSyncItems, this::startSync)
                    }
                }
    }

    private fun startSync() {
        view?.showSyncing()

        disposable += syncFavorites()
                .defaultSchedulers()
                .subscribeBy(
                        onError = {
                            view?.showSyncError()
                        },
                        onComplete = {
                            view?.showSyncComplete()
                        })

        // Close the sync dialog when the device is no longer paired
        disposable += isPaired()
                .defaultSchedulers()
                .subscribe {
                    // This isPaired subscription has no first, so it keeps reacting to each later
                    // pairing change until detach; only false emissions act.
                    if (!it) {
                        view?.dismissSyncDialogIfNecessary()
                    }
                }
    }
}
