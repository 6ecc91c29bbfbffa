/*
 * Builds a MusicSong from a JSON catalog node that describes an audio track. isSupported accepts a
 * node only when its content type is "track" and it carries both a media URI and a parent media
 * URI. create reads each field from a fixed key through the NodeUtils helpers and the getters
 * inherited from AbstractMediaFactory. The same raw "duration" string goes to four inherited
 * parsers, and parseDuration overrides the base formatting for values that contain a colon.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

import org.joda.time.format.PeriodFormatterBuilder

class MusicSongFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {

  /**
   * A missing content type skips the let block, so the elvis operator returns false.
   */
  override fun isSupported(node: JsonNode): Boolean = getContentType(node)?.let {
    when (it) {
      "track" -> getMediaUri(node) != null && getParentMediaUri(node) != null
      else -> false
    }
  } ?: false

  /**
   * Dotted paths such as "attributes.media_badge.0" go through the two-argument nodeToString
   * overload, while plain keys are indexed directly. The duration string is read again for each
   * derived duration field.
   */
  override fun create(node: JsonNode): MusicSong =
      MusicSong(
          images = getImages(MusicSong::class.java, node),
          title = nodeToLocalizedNonNullString(node["title"], context),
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
          artistName = nodeToLocalizedString(node["artist"], context),
          parentMediaUri = nodeToString(node, "parent_media_uri"),
          songDuration = parseSongDuration(nodeToString(node["duration"])),
          songDurationLong = parseSongDurationLong(nodeToString(node["duration"])),
          validDurationMillis = parseDurationMillis(nodeToString(node["duration"])),
          suggestedScreenTimeSec = parseDurationInSeconds(nodeToString(node["duration"])))

  /**
   * A value with no colon is returned unchanged. A value with a colon is turned into a Period,
   * printed with minutes and seconds padded to two digits, and stripped of exactly one leading "0"
   * character, so a printed "03:05" becomes "3:05".
   */
  override fun parseDuration(duration: String): String {
    return if (duration.contains(":")) {
      val durationPeriod = getDurationPeriod(duration)
      // format as h:mm:ss, dropping a leading "0"
      PeriodFormatterBuilder().appendHours()
          .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2)
          .appendMinutes()
          .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2)
          .appendSeconds()
          .toFormatter()
          .print(durationPeriod)
          .removePrefix("0")
    } else duration
  }
}
