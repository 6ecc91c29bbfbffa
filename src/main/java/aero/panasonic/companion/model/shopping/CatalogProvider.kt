/*
 * Callback contract for loading shopping data step by step: catalogs, then a catalog's categories,
 * then items by category or by id.
 */
package aero.panasonic.companion.model.shopping

/**
 * Reads the shopping catalogs, their category trees and their items.
 */
interface CatalogProvider {

    fun requestCatalogs(
        successListener: (catalogs: List<Catalog>) -> Unit,
        errorListener: () -> Unit
    )

    fun requestCategories(
        catalogId: String,
        successListener: (categories: List<CatalogCategory>) -> Unit,
        errorListener: () -> Unit
    )

    fun requestItems(
        categoryId: String,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    )

    /**
     * Looks items up by id rather than by category, and ShoppingBagManagerV1 restores a saved bag
     * through this form.
     */
    fun requestItems(
        itemIds: List<String>,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    )
}
