/*
 * Turns catalog JSON nodes for films and trailers into Movie objects. isSupported picks the node
 * by its content type and requires a media URI. create pulls the text, score, rating and attribute
 * fields through NodeUtils and derives six duration forms from one duration string. It also
 * gathers subtitles, sound tracks, images, price and the local playback flag before building the
 * Movie. create does not recheck the content type, so callers ask isSupported first.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import aero.panasonic.companion.model.media.parsing.NodeUtils.useIsoForLocalPlayback
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

internal class MovieFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) : AbstractMediaFactory(context, inflightParsingHelper) {

    override fun isSupported(node: JsonNode): Boolean {
        // A node with no content type is rejected before the when.
        val contentType = getContentType(node) ?: return false
        // Four content types are accepted: trailer, movies_listing, base_movie and movie, each
        // only when getMediaUri is non-null. A "trailer" node without a media URI gives false, and
        // so does any other type, such as "game".
        return when(contentType) {
            "trailer" -> {
                getMediaUri(node) != null
            }
            "movies_listing" -> {
                getMediaUri(node) != null
            }
            "base_movie" -> {
                getMediaUri(node) != null
            }
            "movie" -> {
                getMediaUri(node) != null
            }
            else -> {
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
        // Badge and advisory text come from the first element of their arrays under attributes,
        // read by dotted paths.
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        val advisoryText = nodeToString(node, "attributes.advisory_text.0")
        val description = nodeToLocalizedString(node.get("description"), context)
        // The single "duration" string feeds six parsers, and each result fills its own Movie
        // field: durationStr_seconds, durationStr_milis, durationStr_minutes, lengthInSeconds,
        // misc_durationStr and playlistDuration.
        val duration_seconds = parseDuration(nodeToString(node.get("duration")))
        val duration = parseDurationLong(nodeToString(node.get("duration")))
        val duration_minutes = parseDurationInMinutes(nodeToString(node.get("duration")))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node.get("duration")))
        val songDuration = parseSongDuration(nodeToString(node.get("duration")))
        val playlistDuration = parsePlaylistDuration(nodeToString(node.get("duration")))
        val cast = nodeToLocalizedString(node.get("cast"), context)
        val director = nodeToLocalizedString(node.get("director"), context)
        // The trailer URI is read through the localized string converter, like title and cast, not
        // with the nodeToString call used for media_uri.
        val trailerMediaUri = nodeToLocalizedString(node.get("trailer_media_uri"), context)
        val rating = nodeToInt(node.get("rating"))
        val ratingDescription = nodeToString(node.get("rating_description"))
        val review = nodeToLocalizedString(node.get("review"), context)
        val contentType = getContentType(node)
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val bundles = nodeToStringList(node.get("bundles"))
        // Subtitles are parsed from the "subtitles" child only, while getSoundTracks receives the
        // whole node.
        val subtitles = getSubtitles(node.get("subtitles"))
        val soundTracks = getSoundTracks(node)

        val images = getImages(Movie::class.java, node)
        val price = getPrice(node)
        // NodeUtils computes this flag from the whole node, not from a single field.
        val useIsoForLocalPlayback = useIsoForLocalPlayback(node)

        return Movie(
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
            ratingDescription = ratingDescription,
            contentType = contentType,
            contentSubType = contentSubType,
            bundles = bundles,
            subtitles = subtitles,
            soundTrack = soundTracks,
            cast = cast,
            director = director,
            trailerMediumUri = trailerMediaUri,
            year = year,
            review = review,
            durationStr_seconds = duration_seconds,
            durationStr_milis = duration,
            misc_durationStr = songDuration,
            advisoryText = advisoryText,
            playlistDuration = playlistDuration,
            durationStr_minutes = duration_minutes,
            lengthInSeconds = durationInSeconds,
            useIsoForLocalPlayback = useIsoForLocalPlayback
        )
    }
}
