/*
 * Callback bound to one media item when it is constructed; each call asks the view model to remove
 * that item from favorites.
 */
package com.weltatix.companion.pages.media.presentation

import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.pages.media.viewmodel.CompanionMediaViewModel

class RemoveFavoriteAction(
    private val vm: CompanionMediaViewModel,
    private val media: MediaInfoUIModel,
) : () -> Unit {

    override fun invoke() {
        vm.removeFromFavorite(media)
    }

}
