package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Image

/**
 * Base class for exposing information about categories and media.
 *
 */
sealed class ItemViewModel {

    abstract val title: String
    abstract val isFavorite: Boolean
    abstract val images: List<Image>

    /**
     * Whether [viewModel] represents the same underlying item as this one.
     */
    abstract fun isSameItem(viewModel: ItemViewModel): Boolean

    /**
     * Equal only when both are the same item and share favorite state, so toggling a favorite
     * counts as a change.
     */
    override fun equals(other: Any?) =
        other != null && other is ItemViewModel && isSameItem(other) && other.isFavorite == isFavorite

    override fun hashCode() = isFavorite.hashCode()
}
