package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

/**
 * A category of a catalog. Categories form a tree through [parentCategoryId]; the provider links
 * [parentCategory] and [subCategories] when it builds the tree. The root of the tree has id "-1".
 */
class CatalogCategory(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    val parentCategoryId: String = "-1",
    var subCategories: List<CatalogCategory> = emptyList()
) : ShoppingModel {

    var parentCategory: CatalogCategory? = null
}
