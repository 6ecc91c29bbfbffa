package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.ShoppingModel

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

import java.util.Locale

/**
 * Parses metadata to create shopping models.
 */
abstract class AbstractShoppingFactory
/**
 * Creates a new [AbstractShoppingFactory] instance for parsing metadata into shopping models.
 *
 * @param context the context of the application
 */
constructor(private val context: Context) {

    /**
     * Parses the JSON node containing the metadata and returns a shopping model.
     *
     * @param node a `JsonNode` containing the metadata
     * @return a shopping model
     */
    abstract fun create(node: JsonNode): ShoppingModel

    /**
     * Creates a list of images based on the `JsonNode` passed into the method.
     *
     * @param node a `JsonNode` representing an image node
     * @return the list of `Image`s based on the `JsonNode` passed in
     */
    fun getImages(node: JsonNode): List<Image> {
        val images = ArrayList<Image>()
        // Pull out the node that represents the appropriate language or the default language
        val localeNode = if (node.has(NodeUtils.getLanguageCode(context))) {
            // If the inflight language is available, use that for the image
            if (node.get(NodeUtils.getLanguageCode(context)).size() > 0) {
                node.get(NodeUtils.getLanguageCode(context))
            } else {
                //Fall back to default language
                node.get(DEFAULT_LOCALE)
            }
        } else {
            // If the inflight language isn't available, get the default
            node.get(DEFAULT_LOCALE)
        }

        // Loop through the array of images and create an Image object
        // from each entry and add it to the list
        for (i in 0 until localeNode.size()) {
            val imageNode = localeNode.get(i)
            val currentImage = Image()
            // A missing width or height becomes an empty string, and parseInt below then throws
            // NumberFormatException, so every image entry needs numeric dimensions.
            val imageWidth = NodeUtils.nodeToString(imageNode.get(IMAGE_WIDTH)) ?: ""
            val imageHeight = NodeUtils.nodeToString(imageNode.get(IMAGE_HEIGHT)) ?: ""
            // The URL may stay null when absent; only the dimensions are required.
            val imageUrl = NodeUtils.nodeToString(imageNode.get(IMAGE_URL))

            // Stored as [width, height]; for example, width "320" and height "240" give [320,
            // 240].
            currentImage.dimen = intArrayOf(Integer.parseInt(imageWidth), Integer.parseInt(imageHeight))
            currentImage.url = imageUrl
            images.add(currentImage)
        }
        // Empty when the selected language array has no entries; order follows the JSON array.
        return images
    }

    companion object {
        /**
         * Key of the language entry used when the device language has no images.
         */
        protected val DEFAULT_LOCALE = "default"
        protected val IMAGE_WIDTH = "width"
        protected val IMAGE_HEIGHT = "height"
        protected val IMAGE_URL = "url"
    }
}
