/*
 * Turns a catalog JSON node into an Audiobook. isSupported accepts only nodes whose content type
 * is "album" and whose content subtype is "audiobooks". create then reads each field with the
 * NodeUtils converters for plain and localized values, and with the inherited helpers for type,
 * artist, images, price and the duration variants. create does not check the type itself, so
 * isSupported has to be asked first.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

internal class AudiobookFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) : AbstractMediaFactory(context, inflightParsingHelper) {

    override fun isSupported(node: JsonNode): Boolean {
        val contentType = getContentType(node)
        val contentSubType = getContentSubType(node)
        // Both values must match exactly. Unlike MusicAlbumFactory, no media URI is required, so
        // an audiobook node for which getMediaUri would return null still passes.
        // MusicAlbumFactory refuses the "audiobooks" subtype, so at most one of the two factories
        // accepts any given album node.
        return contentSubType == "audiobooks" && contentType == "album"
    }

    override fun create(node: JsonNode): Media {
        val mediaUri = nodeToString(node.get("media_uri"))
        val title = nodeToLocalizedNonNullString(node.get("title"), context)
        val genre = nodeToLocalizedString(node.get("genre"), context)
        val year = nodeToLocalizedString(node.get("year"), context)
        val peopleScore = nodeToLocalizedDouble(node.get("peoplescore"), context)
        val criticScore = nodeToLocalizedDouble(node.get("critic_score"), context)
        // Dotted path to the first element of the media_badge array under attributes.
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        // The same "duration" string goes to four parsers, one for each form an Audiobook field
        // expects: durationStr, durationStr_milis, lengthInSeconds and misc_durationStr.
        val duration_seconds = parseDuration(nodeToString(node.get("duration")))
        val duration = parseDurationLong(nodeToString(node.get("duration")))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node.get("duration")))
        val songDuration = parseSongDuration(nodeToString(node.get("duration")))
        val contentType = getContentType(node)
        // Read from the first attributes.contentsubtype entry, not through the getContentSubType
        // call that isSupported uses.
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")

        // The artist is resolved by the inherited getArtist from the whole node, not from a single
        // field.
        val artist = getArtist(node)

        val description = nodeToLocalizedString(node.get("description"), context)
        val rating = nodeToInt(node.get("rating"))
        val rating_description = nodeToString(node.get("rating_description"))

        val bundles = nodeToStringList(node.get("bundles"))

        val images = getImages(Audiobook::class.java, node)
        val price = getPrice(node)

        return Audiobook(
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
