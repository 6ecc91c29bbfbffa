/*
 * Converts favorites between seat JSON payloads, Panasonic FavoriteItem objects and the app's
 * CompanionFavoriteItem model, and filters out some content combinations. JSON parsing fails soft:
 * any error returns an empty list. Outbound tags are read back from each item's toJson output,
 * defaulting to an empty string.
 */
package com.weltatix.companion.pages.media

import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.model.CompanionFavoriteItem
import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.getPanasonicFavoriteItems(): List<FavoriteItem> {
    // A missing key or a non-object entry aborts the whole map, so one bad entry empties the
    // result rather than being skipped.
    return kotlin.runCatching {
        (0 until length()).map {
            val item = getJSONObject(it)

            FavoriteItem(item.getString("media_uri")).apply {
                contentType = item.getString("content_type")
                tag = item.getString("content_subtype")
            }
        }
    }.getOrElse {
        listOf()
    }
}

fun JSONObject.getPanasonicFavoritesList(): List<FavoriteItem> = kotlin.runCatching {
    val seatFavoritesListJsonObject =
        JSONObject(this.getString("seat_favorites_list"))
    val dataJsonArray = seatFavoritesListJsonObject.getJSONArray("data")

    dataJsonArray.getPanasonicFavoriteItems()
}.getOrDefault(listOf())

fun List<FavoriteItem>.toJsonArray() = JSONArray(map { it.toJson() })

fun CompanionFavoriteItem.toPanasonicFavoriteItem() = FavoriteItem(
    mediaUri,
).apply {
    contentType = this@toPanasonicFavoriteItem.contentType
    tag = contentSubType
}

fun FavoriteItem.toCompanionFavoriteItem() = CompanionFavoriteItem(
    mediaUri = mediaUri,
    contentType = contentType,
    contentSubType = getTagFromJson(),
)

fun FavoriteItem.getValueFromJson(key: String) = kotlin.runCatching {
    toJson().getString(key)
}.getOrDefault("")

fun FavoriteItem.getTagFromJson(): String = kotlin.runCatching {
    toJson().getString("tag")
}.getOrDefault("")

fun List<FavoriteItem>.removeUnusableItems() = filter {
    val tag = it.getTagFromJson()

    // For example, an ALBUM with an empty tag, a TRACK tagged AUDIOBOOKS, or an ALBUM tagged QURAN
    // or PODCAST matches here and is dropped.
    val contentTypeMatches = (it.contentType == MediaType.ALBUM.type && tag == "")
            || (it.contentType == MediaType.TRACK.type && tag == MediaType.AUDIOBOOKS.type)
            || (it.contentType == MediaType.ALBUM.type && tag == MediaType.QURAN.type)
            || (it.contentType == MediaType.ALBUM.type && tag == MediaType.PODCAST.type)

    // Only items matching none of the excluded pairs are kept.
    !contentTypeMatches
}
