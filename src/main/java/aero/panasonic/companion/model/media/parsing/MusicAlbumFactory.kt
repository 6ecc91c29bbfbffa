/*
 * Builds a MusicAlbum from an album or music listing node in the catalog JSON. isSupported first
 * filters out audiobooks, which AudiobookFactory takes, and then requires a media URI. create
 * reads the same fields as AudiobookFactory, including artist, scores, rating, bundles and four
 * duration forms, and returns them as a MusicAlbum.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

internal class MusicAlbumFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) : AbstractMediaFactory(context, inflightParsingHelper) {

    override fun isSupported(node: JsonNode): Boolean {
        val contentType = getContentType(node)
        val contentSubType = getContentSubType(node)
        // The subtype test comes first, so an "album" node with subtype "audiobooks" is refused
        // even when it has a media URI.
        if (contentSubType == "audiobooks") {
            return false
        } else {
            // For example, type "music_listing" with a media URI gives true, type "album" with no
            // media URI gives false, and any other type, such as "movie", gives false.
            return if (contentType == "album" || contentType == "music_listing") {
                getMediaUri(node) != null
            } else {
                false
            }
        }
    }

    override fun create(node: JsonNode): Media {
        val mediaUri = nodeToString(node.get("media_uri"))
        val title = nodeToLocalizedNonNullString(node.get("title"), context)
        val genre = nodeToLocalizedString(node.get("genre"), context)
        val year = nodeToLocalizedString(node.get("year"), context)
        val peopleScore = nodeToLocalizedDouble(node.get("peoplescore"), context)
        val criticScore = nodeToLocalizedDouble(node.get("critic_score"), context)
        // First element of attributes.media_badge, read by dotted path.
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        // One "duration" string goes to four parsers, whose results fill durationStr,
        // durationStr_milis, lengthInSeconds and misc_durationStr.
        val duration_seconds = parseDuration(nodeToString(node.get("duration")))
        val duration = parseDurationLong(nodeToString(node.get("duration")))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node.get("duration")))
        val songDuration = parseSongDuration(nodeToString(node.get("duration")))
        val contentType = getContentType(node)
        // Taken from attributes.contentsubtype.0, not through the getContentSubType call used in
        // isSupported.
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")

        // The artist is resolved by the inherited getArtist from the whole node.
        val artist = getArtist(node)

        val description = nodeToLocalizedString(node.get("description"), context)
        val rating = nodeToInt(node.get("rating"))
        val rating_description = nodeToString(node.get("rating_description"))

        val bundles = nodeToStringList(node.get("bundles"))

        val images = getImages(MusicAlbum::class.java, node)
        val price = getPrice(node)

        return MusicAlbum(
            images = images,
            title = title,
            description = description,
            mediaUri = mediaUri,
            genre = genre,
            peoplescore = peopleScore,
            criticscore = criticScore,
            price = price,
            mediaBadge = mediaBadge,
            rating = rating,
            ratingDescription = rating_description,
            contentType = contentType,
            contentSubType = contentSubType,
            bundles = bundles,
            artist = artist,
            year = year,
            durationStr = duration_seconds,
            durationStr_milis = duration,
            misc_durationStr = songDuration,
            lengthInSeconds = durationInSeconds
        )
    }
}
