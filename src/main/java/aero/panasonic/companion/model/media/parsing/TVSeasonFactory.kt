/*
 * Builds a TVSeason from a JSON node that describes a television season or series. isSupported
 * accepts three content type values as long as a media URI is present. create copies the common
 * catalog fields into TVSeason's own parameter names, such as summary, badge, ratingCode and
 * bundleIds. This factory overrides no duration formatter, so every duration field comes from the
 * parsers inherited from AbstractMediaFactory.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import aero.panasonic.companion.model.media.parsing.NodeUtils.useIsoForLocalPlayback

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class TVSeasonFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {

  /**
   * "tvseries" nodes are also turned into TVSeason objects. A missing content type returns false.
   */
  override fun isSupported(node: JsonNode): Boolean = getContentType(node)?.let {
    when (it) {
      "base_tvseason", "tvseason", "tvseries" ->
        getMediaUri(node) != null
      else -> false
    }
  } ?: false

  /**
   * The raw duration string is parsed four ways, and shortDuration uses the song-style parser.
   * Unlike TVEpisodeFactory, this factory sets no short title and no playlist duration.
   */
  override fun create(node: JsonNode): Media =
      TVSeason(
          images = getImages(TVSeason::class.java, node),
          title = nodeToLocalizedNonNullString(node["title"], context),
          summary = nodeToLocalizedString(node["description"], context),
          mediaUri = nodeToString(node["media_uri"]),
          genre = nodeToLocalizedString(node["genre"], context),
          peopleScore = nodeToLocalizedDouble(node["peoplescore"], context),
          criticScore = nodeToLocalizedDouble(node["critic_score"], context),
          price = getPrice(node),
          badge = nodeToString(node, "attributes.media_badge.0"),
          ratingCode = nodeToInt(node["rating"]),
          ratingDescription = nodeToString(node["rating_description"]),
          contentType = getContentType(node),
          contentSubtype = nodeToString(node, "attributes.contentsubtype.0"),
          bundleIds = nodeToStringList(node["bundles"]),
          year = nodeToLocalizedString(node["year"], context),
          parentMediaUri = nodeToString(node, "parent_media_uri"),
          duration = parseDuration(nodeToString(node["duration"])),
          longDuration = parseDurationLong(nodeToString(node["duration"])),
          durationInSeconds = parseDurationInSeconds(nodeToString(node["duration"])),
          shortDuration = parseSongDuration(nodeToString(node["duration"])),
          subtitles = getSubtitles(node["subtitles"]),
          soundtracks = getSoundTracks(node),
          useIsoForLocalPlayback = useIsoForLocalPlayback(node))

}
