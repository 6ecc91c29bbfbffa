/*
 * Builds a TVEpisode from a JSON node that describes a television episode. isSupported accepts
 * three spellings of the episode content type, and only when a media URI is present. create passes
 * the raw "duration" string to five inherited parsers so the episode carries several renderings of
 * the same length. Subtitles, sound tracks and the local-playback ISO flag come from inherited
 * helpers and NodeUtils. parsePlaylistDuration is overridden to print an "Xh Ym" form.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import aero.panasonic.companion.model.media.parsing.NodeUtils.useIsoForLocalPlayback

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

import org.joda.time.format.PeriodFormatterBuilder

class TVEpisodeFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {

  /**
   * A null content type yields false through the elvis operator. Any other unknown type also
   * yields false.
   */
  override fun isSupported(node: JsonNode): Boolean = getContentType(node)?.let {
    when (it) {
      "episode", "tvepisode", "base_tvepisode" ->
        getMediaUri(node) != null
      else -> false
    }
  } ?: false

  /**
   * shortTitle and title both go through the non-null localized reader. playlistDuration uses
   * nodeToNonNullString because that override requires a non-null String.
   */
  override fun create(node: JsonNode): Media =
      TVEpisode(
          images = getImages(TVEpisode::class.java, node),
          title = nodeToLocalizedNonNullString(node["title"], context),
          overview = nodeToLocalizedString(node["description"], context),
          mediaUri = nodeToString(node["media_uri"]),
          genreName = nodeToLocalizedString(node["genre"], context),
          peopleScore = nodeToLocalizedDouble(node["peoplescore"], context),
          criticsScore = nodeToLocalizedDouble(node["critic_score"], context),
          price = getPrice(node),
          mediaBadge = nodeToString(node, "attributes.media_badge.0"),
          rating = nodeToInt(node["rating"]),
          ratingDescription = nodeToString(node["rating_description"]),
          contentType = getContentType(node),
          contentSubtype = nodeToString(node, "attributes.contentsubtype.0"),
          bundles = nodeToStringList(node["bundles"]),
          year = nodeToLocalizedString(node["year"], context),
          parentMediaUri = nodeToString(node, "parent_media_uri"),
          duration = parseDuration(nodeToString(node["duration"])),
          durationLong = parseDurationLong(nodeToString(node["duration"])),
          songDuration = parseSongDuration(nodeToString(node["duration"])),
          playlistDuration = parsePlaylistDuration(nodeToNonNullString(node["duration"])),
          suggestedScreenTimeSec = parseDurationInSeconds(nodeToString(node["duration"])),
          subtitles = getSubtitles(node["subtitles"]),
          soundTracks = getSoundTracks(node),
          useIsoForLocalPlayback = useIsoForLocalPlayback(node),
          shortTitle = nodeToLocalizedNonNullString(node["short_title"], context))

  /**
   * printZeroAlways makes zero hours and zero minutes appear, and minutes are printed with at
   * least one digit. A 45-minute period prints "0h 45m", and 1 hour 5 minutes prints "1h 5m".
   * Seconds are not part of the format, so they are left out of the text.
   */
  override fun parsePlaylistDuration(duration: String): String {
    val durationPeriod = getDurationPeriod(duration)
    return PeriodFormatterBuilder().printZeroAlways()
        .appendHours()
        .appendSuffix("h ")
        .printZeroAlways().minimumPrintedDigits(1).appendMinutes()
        .appendSuffix("m")
        .toFormatter()
        .print(durationPeriod)
  }

}
