package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem

/**
 * [CategoryItemPresenter] manages UI operations for a shopping category item
 */
class CategoryItemPresenter {
    /**
     * Called for each item row; the view and item come from the caller.
     */
    fun present(view: CategoryItemView, item: CatalogItem) {

    }

    /**
     * [CategoryItemView] defines the available UI operations for [CategoryItemPresenter]
     */
    interface CategoryItemView {
        /**
         * The only operation this view exposes to the presenter.
         */
        fun setTitle(title: String)
    }

}
