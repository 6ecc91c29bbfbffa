package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

/**
 * One shopping catalog (for example the duty-free catalog).
 */
data class Catalog(
    override val id: String,
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = emptyList()
) : ShoppingModel
