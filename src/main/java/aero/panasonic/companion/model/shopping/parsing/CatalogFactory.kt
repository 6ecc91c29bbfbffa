package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.Catalog

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

/**
 * Creates Catalogs from metadata.
 */
class CatalogFactory
/**
 * Creates a new [CatalogFactory] instance for parsing metadata into shopping models.
 *
 * @param context the context of the application
 */
(private val context: Context) : AbstractShoppingFactory(context) {

    /** {@inheritDoc}  */
    override fun create(node: JsonNode): Catalog {
        val catId = NodeUtils.nodeToNonNullString(node.get(CATALOG_ID))
        val title = NodeUtils.nodeToLocalizedNonNullString(node.get(CATALOG_TITLE), context)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get(CATALOG_DESCRIPTION), context)
        // Every catalog needs an image object, because getImages takes a non-null node and an
        // absent key fails there.
        val imageNode = node.get(CATALOG_IMAGE)
        val images = getImages(imageNode)

        // Unlike categories and items, a catalog carries no parent id, SKU or price.
        return Catalog(catId, title, description, images)
    }

    companion object {
        protected val CATALOG_ID = "id"
        protected val CATALOG_TITLE = "title"
        protected val CATALOG_DESCRIPTION = "description"
        protected val CATALOG_IMAGE = "image"
    }
}
