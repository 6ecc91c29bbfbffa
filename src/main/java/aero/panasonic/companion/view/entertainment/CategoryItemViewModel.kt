/*
 * Adapts a category into an ItemViewModel that takes its title and images from the category and is
 * never marked favorite.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Image

/**
 * ViewModel for presenting categories at the current hierarchy.
 *
 */
class CategoryItemViewModel(val category: GenericCategory) : ItemViewModel() {
    override val isFavorite = false
    override val title: String = category.title
    override val images: List<Image> = category.images

    /**
     * Identity is the category id alone, so a MediaItemViewModel or a category with another id
     * never matches.
     */
    override fun isSameItem(viewModel: ItemViewModel) = viewModel is CategoryItemViewModel && viewModel.category.id == category.id
}
