/*
 * Builds a Game from a catalog JSON node once isSupported has accepted it, which needs content
 * type "game" and a media URI from getMediaUri. create reads the localized title, genre,
 * description and critic score, plus images, price and bundles. It passes no year, artist or
 * duration to Game.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

internal class GameFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) : AbstractMediaFactory(context, inflightParsingHelper) {

    override fun isSupported(node: JsonNode): Boolean {
        val contentType = getContentType(node)
        // Both checks must hold, so a game node for which getMediaUri returns null is rejected
        // here.
        return contentType == "game" && getMediaUri(node) != null
    }

    override fun create(node: JsonNode): Media {

        val mediaUri = nodeToString(node.get("media_uri"))

        val title = nodeToLocalizedNonNullString(node.get("title"), context)
        val genre = nodeToLocalizedString(node.get("genre"), context)
        val description = nodeToLocalizedString(node.get("description"), context)
        val criticScore = nodeToLocalizedDouble(node.get("critic_score"), context)
        // Here the content type is read straight from the "content_type" field, while isSupported
        // goes through getContentType.
        val contentType = nodeToString(node.get("content_type"))
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val bundles = nodeToStringList(node.get("bundles"))

        val images = getImages(Game::class.java, node)
        val price = getPrice(node)

        // Rating is fixed at 0 for every game, and any "rating" field in the node is not read.
        return Game(
            images = images,
            title = title,
            description = description,
            mediaUri = mediaUri,
            genre = genre,
            criticscore = criticScore,
            price = price,
            rating = 0,
            contentType = contentType,
            contentSubType = contentSubType,
            bundles = bundles
        )
    }
}
