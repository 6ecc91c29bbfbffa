/*
 * Turns a search query into a list of Media objects. The query goes to getSearchMetadata, and each
 * JSONObject it emits is mapped by reading its "data" array, re-parsing each element into a
 * Jackson tree and passing that tree to the media factories. Items the filter manager rejects,
 * trailers, and episodes or seasons that have a parent are dropped. Errors are logged and still
 * passed on to the subscriber.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.filter.FilterManager
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory
import aero.panasonic.companion.model.media.parsing.MusicSongFactory
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory
import aero.panasonic.companion.model.media.parsing.TVSeasonFactory

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Observable

import org.json.JSONObject
import org.slf4j.LoggerFactory

class GetSearchMedia(private val getSearchMetadata: GetSearchMetadata,
                     private val filterManager: FilterManager,
                     private val mediaFactories: List<AbstractMediaFactory>,
                     private val mapper: ObjectMapper) {
    companion object {
        val LOG = LoggerFactory.getLogger(GetSearchMedia::class.java)
    }

    operator fun invoke(query: String): Observable<List<Media>> {
        return getSearchMetadata(query).map { it.toMediaList() }.doOnError { LOG.error("Error requesting search media for query $query", it) }
    }

    /**
     * With the default maxItems every converted item is kept. A missing "data" array yields an
     * empty list, and nulls from nodeToMedia are removed, so three entries where one is a trailer
     * give two items.
     */
    private fun JSONObject.toMediaList(maxItems: Int = Int.MAX_VALUE) =
            this.optJSONArray("data")?.let { data ->
                        data.length().let { length ->
                            (0 until length).mapNotNull { index ->
                                nodeToMedia(mapper.readTree(data.getJSONObject(index).toString()))
                            }
                        }
            }?.take(maxItems)?.toList() ?: emptyList()

    // Only the first factory supporting the node decides; episodes and seasons that belong to a parent are skipped.
    private fun nodeToMedia(node: JsonNode): Media? {
        for (factory in mediaFactories) {
            // MusicSongFactory is never consulted here, so a song node only yields media if a
            // later factory supports it; otherwise it gives null.
            if (factory !is MusicSongFactory) {
                if (factory.isSupported(node)) {
                    // Episodes are kept only when they have no parent. Seasons are kept when they
                    // have no parent or when their contentType is "tvseries". The casts rely on
                    // each factory creating its own type.
                    val media = when (factory) {
                        is TVEpisodeFactory -> (factory.create(node) as TVEpisode).takeIf { (it.parentMediaUri == null) }
                        is TVSeasonFactory -> (factory.create(node) as TVSeason).takeIf { (it.parentMediaUri == null) || it.contentType.equals("tvseries") }
                        else -> factory.create(node)
                    }
                    return media?.takeIf { !filterManager.shouldFilter(it) && it.contentType != "trailer" }
                }
            }
        }
        // Reached when no factory supports the node.
        return null
    }
}
