package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

/**
 * An article of a catalog category. [price] is the display text of its prices in the supported
 * currencies.
 */
data class CatalogItem(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList(),
    val sku: String = "",
    val price: String = ""
) : ShoppingModel
