/*
 * Maps a catalog JSON node with content type "bundle" to a MediaBundle holding title, summary,
 * price, child count, images and content type. Unlike the other factories, its methods take a
 * nullable node and reach every field through safe calls.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

internal class MediaBundleFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) : AbstractMediaFactory(context, inflightParsingHelper) {

    override fun isSupported(node: JsonNode?): Boolean {
        val contentType = getContentType(node)
        // A bundle needs only the content type; no media URI is checked.
        return contentType == "bundle"
    }

    override fun create(node: JsonNode?): Media {
        val mediaUri = nodeToString(node?.get("media_uri"))
        val title = nodeToLocalizedNonNullString(node?.get("title"), context)
        val count = nodeToInt(node?.get("child_media_count"))
        // Price comes from the "all" field inside the "price" object and is converted with
        // nodeToDouble, not through getPrice as in the other factories.
        val price = nodeToDouble(node?.get("price")?.get("all"))
        val description = nodeToLocalizedString(node?.get("description"), context)
        val contentType = nodeToString(node?.get("content_type"))
        val images = getImages(MediaBundle::class.java, node)
            val ret =  MediaBundle(
                    price = price,
                    childCount = count,
                    images = images,
                    title = title,
                    summary = description,
                    mediaUri = mediaUri,
                    contentType = contentType,
            )
            return ret
        }
    }
