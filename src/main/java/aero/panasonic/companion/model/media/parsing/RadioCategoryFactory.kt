/*
 * Builds a RadioCategory from a JSON node that describes a radio listing. isSupported resolves the
 * content type in two steps: it takes the top-level content type and, if that is not
 * "radio_listing", falls back to the first attributes content type. It also requires a media URI.
 * create maps fixed keys to fields. The displayed duration goes through the overridden
 * parseDuration, which rebuilds an hours:minutes:seconds string by hand, and durationLong goes
 * through the inherited parser.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class RadioCategoryFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {

  override fun isSupported(node: JsonNode): Boolean {
    // a present content type other than a radio listing falls back to the attributes
    val contentType = getContentType(node)?.let {
      // If getContentType returns null, this block does not run and the attributes are never
      // consulted, so the node is rejected. A top-level type of "audio" with "radio_listing" in
      // the attributes is accepted.
      if (it != "radio_listing") getContentTypeFromAttributes(node) else it
    }
    return contentType != null && contentType == "radio_listing" && getMediaUri(node) != null
  }

  /**
   * Returns null when the attributes path is absent.
   */
  private fun getContentTypeFromAttributes(node: JsonNode): String? =
      nodeToString(node, "attributes.contenttype.0")

  /**
   * duration reads the value with nodeToNonNullString because the parseDuration override takes a
   * non-null String. durationLong accepts the nullable value.
   */
  override fun create(node: JsonNode): Media =
      RadioCategory(
          images = getImages(RadioCategory::class.java, node),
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
          artistName = nodeToLocalizedString(node["artist"], context),
          duration = parseDuration(nodeToNonNullString(node["duration"])),
          durationLong = parseDurationLong(nodeToString(node["duration"])))

  override fun parseDuration(duration: String): String {
    return if (duration.contains(":")) {
      // Trailing empty pieces are dropped, so "1:02:" splits into two parts and comes back
      // unchanged.
      with(duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
        // Only three-part values are reformatted, and every other shape is returned as given.
        if (size == 3) {
          // A non-numeric part makes toInt throw NumberFormatException out of parseDuration.
          val hours = this[0].toInt()
          val minutes = this[1].toInt()
          val seconds = this[2].toInt()
          buildString {
            // Zero hours are left out entirely. "00:03:07" becomes "03:07", and "01:05:30" becomes
            // "1:05:30".
            if (hours > 0) {
              append(hours)
              append(":")
            }
            // Pads single-digit minutes, and below that seconds, to two characters.
            if (minutes <= 9) {
              append(0)
            }
            append(minutes)
            append(":")
            if (seconds <= 9) {
              append(0)
            }
            append(seconds)
          }
        } else duration
      }
    } else duration
  }
}
