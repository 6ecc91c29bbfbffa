/*
 * Persists user profile fields, flags, playlist URI sets, a bookmarks JSON string and a string map
 * in one private SharedPreferences file, keyed by the constants in the companion object. Scalar
 * and set values pass through small typed helpers that write with commit, while the map is stored
 * as JSON text. Audio playlist order is kept by prefixing each URI with a three-digit index before
 * saving it as a string set, then sorting and stripping the prefix on read. The remove methods
 * work on the in-memory orderedUris cache and write the whole set back afterwards.
 */
package aero.panasonic.companion.userdata

import aero.panasonic.companion.model.playlist.PlaylistItem

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import org.json.JSONArray
import org.json.JSONObject

class SharedPreferenceUserDataStore(
    context: Context
) : UserDataStore {

    /**
     * The preference file is named after this class's fully qualified name, so every instance
     * built from the same Context reads and writes the same data.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SharedPreferenceUserDataStore::class.java.name, Context.MODE_PRIVATE)
    // LinkedHashSet to maintain insertion order
    private val orderedUris = LinkedHashSet<String>()

    companion object {
        private const val PREF_AUDIO_PLAYLIST_IDS = "pref_playlist_ids"
        private const val PREF_VIDEO_PLAYLIST_IDS = "pref_video_playlist_ids"
        private const val PREF_SHOPPING_BAG_IDS = "pref_shopping_bag_ids"
        private const val PREF_BOOKMARK_JSON = "pref_bookmark_json"
        private const val PREF_FIRST_NAME = "pref_first_name"
        private const val PREF_LAST_NAME = "pref_last_name"

        private const val PREF_EMAIL = "pref_email"

        private const val PREF_LOYALTY = "pref_loyalty"
        private const val PREF_IS_PAIRED = "pref_is_paired"

        private const val PREF_SHOWN_PAIR_PROMPT = "pref_initial_pair_prompt"

        private const val PREF_SEAT_NUMBER = "pref_seat_number"
        private const val PREF_SEAT_CLASS = "pref_seat_class"

        private const val PREF_TEMP_UNIT = "pref_temp_unit"

        private const val PREF_STAY_LOGGED_IN_FLAG = "pref_stay_logged_in_flag"

        private const val PREF_AUDIO_PLAYLIST_MAP_IDS = "pref_playlist_map_ids"
    }


    /**
     * Returns an empty set when nothing has been stored. Unlike the audio list, no index prefix is
     * added, so the order is whatever the preferences set yields.
     */
    override var videoPlaylistUris: Set<String>
        get() =
            getStringSet(
                PREF_VIDEO_PLAYLIST_IDS,
                LinkedHashSet()
            )
        set(playlistUris) {
            setStringSet(PREF_VIDEO_PLAYLIST_IDS, playlistUris)
        }

    override var shoppingBagItemIds: Set<String>
        get() =
            getStringSet(
                key = PREF_SHOPPING_BAG_IDS,
                LinkedHashSet()
            )
        set(itemIds) {
            setStringSet(
                key = PREF_SHOPPING_BAG_IDS,
                value = itemIds
            )
        }

    /**
     * The name, email, loyalty and seat accessors share one pattern: a null value passed to
     * setString removes the key, and the getter then returns def.
     */
    override fun setFirstName(firstName: String?) {
        setString(PREF_FIRST_NAME, firstName)
    }

    override fun getFirstName(def: String?): String? {
        return getString(PREF_FIRST_NAME, def)
    }

    override fun setLastName(lastName: String?) {
        setString(PREF_LAST_NAME, lastName)
    }

    override fun getLastName(def: String?): String? {
        return getString(PREF_LAST_NAME, def)
    }

    override fun setEmail(email: String?) {
        setString(PREF_EMAIL, email)
    }

    override fun getEmail(def: String?): String? {
        return getString(PREF_EMAIL, def)
    }

    override fun setLoyaltyNumber(loyaltyNumber: String?) {
        setString(PREF_LOYALTY, loyaltyNumber)
    }

    override fun getLoyaltyNumber(def: String?): String? {
        return getString(PREF_LOYALTY, def)
    }

    /**
     * Boolean flags are written synchronously, and a flag that was never set yields the caller's
     * default.
     */
    override fun setStayLoggedInFlag(stayLoggedIn: Boolean) {
        setBoolean(PREF_STAY_LOGGED_IN_FLAG,stayLoggedIn )
    }

    override fun getStayLoggedInFlag(defaultValue: Boolean): Boolean {
        return getBoolean(PREF_STAY_LOGGED_IN_FLAG, defaultValue)
    }

    override fun setPaired(paired: Boolean) {
        setBoolean(PREF_IS_PAIRED, paired)
    }

    override fun getPaired(def: Boolean): Boolean {
        return getBoolean(PREF_IS_PAIRED, def)
    }

    override fun setSeatNumber(seatNumber: String?) {
        setString(PREF_SEAT_NUMBER, seatNumber)
    }

    override fun getSeatNumber(def: String?): String? {
        return getString(PREF_SEAT_NUMBER, def)
    }

    override fun setSeatClass(seatClass: String?) {
        setString(PREF_SEAT_CLASS, seatClass)
    }

    override fun getSeatClass(def: String?): String? {
        return getString(PREF_SEAT_CLASS, def)
    }

    override fun removeUri(mediaUri: String?) {
        // A lazy load happens here, so removal works even if the audio setter has not run in this
        // process.
        if (orderedUris.isEmpty()) orderedUris.addAll(getStringSet(PREF_AUDIO_PLAYLIST_IDS, LinkedHashSet()))
        val iterator = orderedUris.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Stored entries carry the index prefix, so each one is decoded before being compared
            // with the plain URI. A null mediaUri matches nothing.
            val itemUri = decodeUriWithPrependedIndex(item)
            if (mediaUri == itemUri) {
                iterator.remove()
            }
        }

        // The URI is dropped from the in-memory map whether or not a stored entry matched.
        parentMediaUriMap.remove(mediaUri)
        setStringSet(PREF_AUDIO_PLAYLIST_IDS, orderedUris)
    }

    override fun removeAllUri(items: List<PlaylistItem>?) {
        // For each stored entry, every playlist item is checked and all of their URIs are removed
        // from parentMediaUriMap. The remaining set is then persisted.
        if (orderedUris.isEmpty()) orderedUris.addAll(getStringSet(PREF_AUDIO_PLAYLIST_IDS, LinkedHashSet()))
        val iterator = orderedUris.iterator()
        while (iterator.hasNext()) {
            items?.let {
                val item = iterator.next()
                val itemUri = decodeUriWithPrependedIndex(item)
                var removed = false
                for (playlistItem in it) {
                    // The removed flag ensures iterator.remove runs at most once per entry,
                    // because a second call for the same element would throw IllegalStateException
                    // when two items share a URI.
                    if(!removed && playlistItem.media.mediaUri == itemUri) {
                        iterator.remove()
                        removed = true
                    }
                    parentMediaUriMap.remove(playlistItem.media.mediaUri)
                }
            } ?: let {
                // A null list throws only when at least one stored entry exists, because the loop
                // body never runs for an empty set.
                throw NullPointerException()
            }
        }
        setStringSet(PREF_AUDIO_PLAYLIST_IDS, orderedUris)
    }


    // Prefixes a zero-padded three-digit index so that sorting restores the original order
    private fun encodeUriWithIndex(uri: String, index: Int): String {
        // Examples: index 7 with "a" gives "007a", index 42 gives "042a", and index 123 gives
        // "123a", so lexical sorting matches numeric order.
        return if (index < 10)
            "00$index$uri"
        else if (index < 100)
            "0$index$uri"
        else
            "$index$uri"
    }

    private fun decodeUriWithPrependedIndex(prependedUri: String): String {
        // This assumes the three-character prefix written by encodeUriWithIndex.
        return prependedUri.substring(3)
    }

    override var audioPlaylistUris: Set<String>
        get() {
            val previousSet = getStringSet(
                key = PREF_AUDIO_PLAYLIST_IDS,
                LinkedHashSet()
            )
            // Example: the stored set {"010c","000a","002b"} sorts to "000a","002b","010c" and
            // decodes to a, b, c. toSet keeps that order.
            val list = previousSet.toList().sortedBy { it }

            return list.map { item ->
                decodeUriWithPrependedIndex(item)
            }.toSet()
        }
        set(playlistUris) {
            // Indexes follow the iteration order of the incoming set, starting at 0. Any earlier
            // cache content is discarded first.
            orderedUris.clear()
            playlistUris.forEachIndexed { index, item ->
                orderedUris.add(encodeUriWithIndex(item, index))
            }
            setStringSet(PREF_AUDIO_PLAYLIST_IDS, orderedUris)
        }


    override fun setTemperatureUnit(temperatureUnit: String) {
        setString(PREF_TEMP_UNIT, temperatureUnit)
    }

    /**
     * getSafeString turns a null platform result into def, so callers always receive a non-null
     * string.
     */
    override fun getTemperatureUnit(def: String): String =
        getSafeString(
            PREF_TEMP_UNIT,
            def
        )

    override fun setBookmarksJson(bookmarksJson: String) {
        setString(
            key = PREF_BOOKMARK_JSON,
            value = bookmarksJson
        )
    }

    /**
     * An empty string means no bookmarks have been saved.
     */
    override fun getBookmarksJson(): String =
        getSafeString(
            key = PREF_BOOKMARK_JSON,
            ""
        )

    override fun setShownInitialPairPrompt(shown: Boolean) {
        setBoolean(PREF_SHOWN_PAIR_PROMPT, shown)
    }

    override fun hasShownInitialPairPrompt(): Boolean {
        return getBoolean(PREF_SHOWN_PAIR_PROMPT, false)
    }

    override fun setAudioPlaylistUrisMap(items: Map<String, String>) {
        setStringMap(PREF_AUDIO_PLAYLIST_MAP_IDS, items)
    }

    override fun getAudioPlaylistUrisMap(): Map<String, String> {
        // The default JSONObject serialises to "{}", which parses to an empty map when the key is
        // absent.
        return getStringMap(PREF_AUDIO_PLAYLIST_MAP_IDS, JSONObject())
    }

    /**
     * This map lives in memory only and is never persisted. The remove methods drop keys from it
     * by media URI.
     */
    private val parentMediaUriMap: HashMap<String, String> = HashMap()

    @SuppressLint("ApplySharedPref")
    private fun setString(
        key: String,
        value: String?
    ) {
        // commit writes synchronously before returning. The lint suppression is for that choice
        // over apply.
        with(sharedPreferences.edit()) {
            putString(key, value)
            commit()
        }
    }

    private fun getString(
        key: String,
        def: String?
    ): String? = sharedPreferences.getString(key, def)

    private fun getSafeString(
        key: String,
        def: String
    ): String = sharedPreferences.getString(key, def) ?: def

    @SuppressLint("ApplySharedPref")
    private fun setBoolean(
        key: String,
        value: Boolean
    ) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            commit()
        }
    }

    private fun getBoolean(
        key: String,
        def: Boolean
    ): Boolean = sharedPreferences.getBoolean(key, def)

    @SuppressLint("ApplySharedPref")
    private fun setStringSet(
        key: String,
        value: Set<String>
    ) {
        with(sharedPreferences.edit()) {
            putStringSet(key, value)
            commit()
        }
    }

    private fun setStringMap(
        key: String,
        value: Map<String, String>
    ) {
        with(sharedPreferences.edit()) {
            // The same editor first removes the key and applies, then puts the JSON text and
            // applies again. apply saves asynchronously.
            val jsonObject = JSONObject(value);
            remove(key).apply()
            putString(key, jsonObject.toString())
            apply()
        }
    }

    private fun getStringMap(
        key: String,
        def: JSONObject
    ): Map<String, String> {
        // A missing key falls back to the serialised default, so JSONObject always receives
        // parseable text unless the stored text itself is malformed.
        val previousString = sharedPreferences.getString(key, def.toString()) ?: def.toString()
        val jsonObject = JSONObject(previousString)
        return try {
            // Any exception thrown while converting is caught and yields an empty map.
            jsonObject.toMap() as Map<String, String>
        } catch (e: Exception) {
            HashMap()
        }
    }

    private fun JSONObject.toMap(): Map<String, Any?> {
        // This converts recursively. Nested objects become maps, arrays become lists built through
        // an index-keyed object, and JSONObject.NULL becomes null.
        return keys().asSequence().associateWith {
            when (val value = get(it)) {
                is JSONArray -> {
                    // Example: the array [x,y] becomes {"0":x,"1":y} before its values are taken
                    // as a list.
                    val map = (0 until value.length()).associate { index ->
                        Pair(index.toString(), value[index])
                    }
                    JSONObject(map).toMap().values.toList()
                }
                is JSONObject -> value.toMap()
                JSONObject.NULL -> null
                else -> value
            }
        }
    }

    private fun getStringSet(
        key: String,
        def: Set<String>
    ): Set<String> = sharedPreferences.getStringSet(key, def) ?: def

    /**
     * A public entry point that writes any map under any caller-supplied key through setStringMap.
     */
    fun reflectionSetStringMap(key: String, value: Map<String, String>) {
        setStringMap(key, value)
    }

}
