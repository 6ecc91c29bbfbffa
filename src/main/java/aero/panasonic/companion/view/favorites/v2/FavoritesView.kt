/*
 * Lets the favorites presenter show the categories and the sync flow's dialogs;
 * showTooManyItemsDialog receives the limit and a callback that starts the sync.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.view.config.FavoritesConfiguration

interface FavoritesView {

    fun showCategories(categories: List<FavoritesConfiguration.FavoritesCategory>)

    fun showTooManyItemsDialog(maxItems: Int, clickListener: () -> Unit)

    fun showUnpairedDialog()

    fun showSyncing()

    fun showSyncComplete()

    fun showSyncError()

    fun dismissSyncDialogIfNecessary()
}
