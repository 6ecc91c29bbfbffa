/*
 * A presenter with no dependencies that copies a catalog's title to the view and passes the whole
 * catalog on for image loading.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.Catalog

class CatalogPresenter() {

    interface CatalogView {
        fun setTitle(title: String)
        fun setImage(catalog: Catalog)
    }

    fun present(view: CatalogView, catalog: Catalog) {
        view.setTitle(catalog.title)
        view.setImage(catalog)
    }

}
