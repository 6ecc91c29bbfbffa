/*
 * Turns one category JSON node into a CatalogCategory: the id and parent id are read as plain
 * strings, the title and description are localized through the context, and the images come from
 * the inherited getImages language fallback.
 */
package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.CatalogCategory

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

/**
 * Creates Catalog Categories from metadata.
 */
class CatalogCategoryFactory
/**
 * Creates a new [CatalogCategoryFactory] instance for parsing metadata into shopping models.
 *
 * @param context the context of the application
 */
(private val context: Context) : AbstractShoppingFactory(context) {

    /** {@inheritDoc}  */
    override fun create(node: JsonNode): CatalogCategory {
        val catId = NodeUtils.nodeToNonNullString(node.get(CATEGORY_ID))
        val title = NodeUtils.nodeToLocalizedNonNullString(node.get(CATEGORY_TITLE), context)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get(CATEGORY_DESCRIPTION), context)
        // The image node goes to getImages unchanged, and getImages picks the device-language
        // entry or the "default" entry from it.
        val imageNode = node.get(CATEGORY_IMAGE)
        val images = getImages(imageNode)
        val parentCategory = NodeUtils.nodeToNonNullString(node.get(CATEGORY_PARENT_CATEGORY_ID))

        return CatalogCategory(catId, title, description, images, parentCategory)
    }

    // Key names looked up in the category JSON; "id" and "parent_category_id" are read without
    // localization.
    companion object {
        protected val CATEGORY_ID = "id"
        protected val CATEGORY_TITLE = "title"
        protected val CATEGORY_DESCRIPTION = "description"
        protected val CATEGORY_IMAGE = "image"
        protected val CATEGORY_PARENT_CATEGORY_ID = "parent_category_id"
    }
}
