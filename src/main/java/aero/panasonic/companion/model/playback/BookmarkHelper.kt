/*
 * Keeps one subtitle and soundtrack choice per media URI in the user data store, as a JSON array.
 * Each save reads and parses the whole stored list, replaces or adds the entry for the given URI,
 * and writes the full list back. Each lookup parses the list again and scans it for the URI.
 * Missing or unreadable JSON counts as an empty list, so a save over corrupt data keeps only the
 * new entry.
 */
package aero.panasonic.companion.model.playback

import aero.panasonic.companion.userdata.UserDataStore
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Users may return to a movie multiple times (resume functionality) so we need to save, per media:
 *
 * 1. The active soundtrack language selection
 * 2. The active subtitles language selection
 */
class BookmarkHelper(private val userDataStore: UserDataStore,
                     private val mapper: ObjectMapper) {

    @Throws(JsonProcessingException::class)
    fun saveBookmarkData(mediaUri: String, subtitle: String, soundtrack: String) {
        val inflightBookmarks = savedBookmarks

        // The LinkedHashMap keeps the stored order, and a later entry with the same URI overwrites
        // an earlier one, so duplicates collapse into one.
        val uriInflightBookmarkMap: MutableMap<String, InflightBookmark> = LinkedHashMap()
        for (inflightBookmark in inflightBookmarks) {
            uriInflightBookmarkMap[inflightBookmark.mediaUri] = inflightBookmark
        }

        // An existing URI keeps its position but gets the new values, while a new URI is added at
        // the end.
        uriInflightBookmarkMap[mediaUri] = InflightBookmark(mediaUri, subtitle, soundtrack)

        val values = uriInflightBookmarkMap.toList()
                .asSequence()
                .map { entry -> entry.second }
                .toList()

        val savedString = mapper.writeValueAsString(values)

        userDataStore.setBookmarksJson(savedString)
    }

    fun getBookmarkData(mediaUri: String): InflightBookmark? {
        val inflightBookmarks = savedBookmarks

        for (inflightBookmark in inflightBookmarks) {
            if (inflightBookmark.mediaUri == mediaUri) {
                return inflightBookmark
            }
        }

        return null
    }

    private val savedBookmarks: List<InflightBookmark>
        get() {
            val bookmarkDataString = userDataStore.getBookmarksJson()

            return try {
                mapper.readValue<List<InflightBookmark>>(bookmarkDataString,
                        object : TypeReference<List<InflightBookmark>>() {}
                )
            } catch (throwable: Throwable) {
                emptyList()
            }
        }

}
