package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogCategory

/**
 * [CategoryPresenter] manages UI operations for a shopping category
 */
class CategoryPresenter {
    /**
     * The title is set first; the image then gets the whole category.
     */
    fun present(view: CategoryView, category: CatalogCategory) {
        view.setTitle(category.title)
        view.setImage(category)
    }

    /**
     * [CategoryView] defines the available UI operations for [CategoryPresenter]
     */
    interface CategoryView {
        fun setTitle(title: String)
        /**
         * Takes the whole category rather than a URL, so the view decides how to fetch the image.
         */
        fun setImage(category: CatalogCategory)
    }

}
