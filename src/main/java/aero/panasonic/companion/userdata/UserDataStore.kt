package aero.panasonic.companion.userdata

import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore

/**
 * The user's data kept on the device: profile fields, pairing state, seat, playlists, shopping bag,
 * bookmarks and display settings. Getters take the value to return when nothing is stored.
 */
interface UserDataStore : AudioPlaylistItemUriStore {

    var videoPlaylistUris: Set<String>

    var shoppingBagItemIds: Set<String>

    fun setFirstName(firstName: String?)

    fun getFirstName(def: String?): String?

    fun setLastName(lastName: String?)

    fun getLastName(def: String?): String?

    fun setEmail(email: String?)

    fun getEmail(def: String?): String?

    fun setLoyaltyNumber(loyaltyNumber: String?)

    fun getLoyaltyNumber(def: String?): String?

    fun setStayLoggedInFlag(stayLoggedIn: Boolean)

    fun getStayLoggedInFlag(defaultValue: Boolean): Boolean

    fun setPaired(paired: Boolean)

    fun getPaired(def: Boolean): Boolean

    fun setSeatNumber(seatNumber: String?)

    fun getSeatNumber(def: String?): String?

    fun setSeatClass(seatClass: String?)

    fun getSeatClass(def: String?): String?

    fun setTemperatureUnit(temperatureUnit: String)

    fun getTemperatureUnit(def: String): String

    fun setBookmarksJson(bookmarksJson: String)

    fun getBookmarksJson(): String

    fun setShownInitialPairPrompt(shown: Boolean)

    fun hasShownInitialPairPrompt(): Boolean
}
