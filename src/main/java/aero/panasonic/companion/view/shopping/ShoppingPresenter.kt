/*
 * Drives a drill-down shopping screen: present() loads the catalogs, present(Catalog) loads a
 * catalog's categories, and present(CatalogCategory) shows subcategories, sibling tabs or items.
 * Every result goes to the attached ShoppingView through a nullable reference, so provider
 * callbacks that arrive after detach() do nothing. Each entry point starts with showLoading, and
 * its error paths and provider callbacks end with hideLoading, plus showError on failure. attach()
 * must come before presenting; it also registers for shopping bag changes so that the view can
 * refresh items.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.CatalogProvider
import aero.panasonic.companion.model.shopping.ShoppingBagManager

/**
 * Presenter for use in the shopping views.
 */
class ShoppingPresenter(private val catalogProvider: CatalogProvider,
                        private val shoppingBagManager: ShoppingBagManager) :
        ShoppingBagManager.ShoppingBagListener {

    interface ShoppingView {
        fun showTitle(title: String)
        fun showCatalogs(catalogs: List<Catalog>)
        fun showCategories(categories: List<CatalogCategory>, showFeatured: Boolean)
        fun showItems(items: List<CatalogItem>)
        fun refreshItem(item: CatalogItem)
        fun showSiblingCategories(categoryNames: List<String>,
                                  currentIndex: Int,
                                  listener: (Int) -> Unit)
        fun showLoading()
        fun hideLoading()
        fun showError()
    }

    /**
     * Null before attach() and after detach(); every view call is null-safe for that reason.
     */
    private var view: ShoppingView? = null

    fun attach(view: ShoppingView) {
        this.view = view
        shoppingBagManager.registerListener(this)
    }

    fun detach() {
        this.view = null
        shoppingBagManager.unregisterListener(this)
    }

    fun present() {
        view?.showLoading()
        catalogProvider.requestCatalogs({ catalogs ->
            if (catalogs.size == 1) {
                // With exactly one catalog the catalog list is skipped and its categories are
                // shown at once, without a catalog title.
                present(catalogs[0], false)
            } else {
                view?.showCatalogs(catalogs)
            }
            view?.hideLoading()
        }, {
            view?.hideLoading()
            view?.showError()
        })
    }

    /**
     * JvmOverloads lets Java callers use present(catalog), which shows the catalog title.
     */
    @JvmOverloads
    fun present(catalog: Catalog?, useCatalogTitle: Boolean = true) {
        view?.showLoading()
        if (catalog == null) {
            view?.hideLoading()
            view?.showError()
        } else {
            if (useCatalogTitle) {
                view?.showTitle(catalog.title)
            }
            catalogProvider.requestCategories(catalog.id, { categories ->
                view?.showCategories(categories, true)
                view?.hideLoading()
            }, {
                view?.hideLoading()
                view?.showError()
            })
        }
    }

    fun present(category: CatalogCategory?) {
        view?.showLoading()
        if (category == null) {
            view?.hideLoading()
            view?.showError()
        } else {
            // apply returns its non-null receiver, so the elvis branch runs only for a category
            // with no parent, which is shown as root; a parent with two or more subcategories
            // switches to sibling tabs.
            category.parentCategory?.apply {
                if (subCategories.size < 2) {
                    view?.showTitle(category.title)
                    showCategoryContent(category, false)
                } else {
                    showSiblingCategories(category)
                }
            } ?: showCategoryContent(category, true)
        }
    }

    private fun showSiblingCategories(category: CatalogCategory) {
        val categoryNames = arrayListOf<String>()
        val siblingCategories = ArrayList<CatalogCategory>()
        var selectedIndex = 0

        category.parentCategory?.apply {
            siblingCategories.addAll(subCategories)

            // For siblings A, B, C and category B, the names become [A, B, C] and selectedIndex
            // becomes 1; if no sibling is equal, the index stays 0.
            siblingCategories.forEachIndexed { index, siblingCategory ->
                if (siblingCategory == category) {
                    selectedIndex = index
                }
                categoryNames.add(siblingCategory.title)
            }
        }

        // The listener indexes the captured sibling list, so newIndex must be below its size.
        view?.showSiblingCategories(categoryNames,
                selectedIndex, { newIndex ->
            showCategoryContent(siblingCategories[newIndex], false)
        })
    }

    private fun showCategoryContent(category: CatalogCategory, isRoot: Boolean) {
        // A category with no subcategories loads its items, which keeps the loading state until
        // the request returns.
        if (category.subCategories.isEmpty()) {
            loadItems(category.id)
        } else {
            view?.showCategories(category.subCategories, isRoot)
            view?.hideLoading()
        }
    }

    private fun loadItems(id: String) {
        catalogProvider.requestItems(id, {
            view?.showItems(it)
            view?.hideLoading()
        }, {
            view?.hideLoading()
            view?.showError()
        })
    }

    override fun onItemAdded(item: CatalogItem) {
        view?.refreshItem(item)
    }

    /**
     * The index is not used; only the changed item is refreshed.
     */
    override fun onItemRemoved(item: CatalogItem, index: Int) {
        view?.refreshItem(item)
    }
}
