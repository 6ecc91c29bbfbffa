/*
 * Reads and saves the seat class through the user data store, passing the configured default seat
 * class into each read.
 */
package aero.panasonic.companion.userdata.seatclass

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.userdata.UserDataStore

class SeatClassManager(private val userDataStore: UserDataStore, private val appConfiguration: AppConfiguration) {
    /**
     * A null from the store becomes an empty string.
     */
    fun seatClass(): String = userDataStore.getSeatClass(appConfiguration.defaultSeatClass()) ?: ""
    fun setSeatClass(seatClass: String) {
        userDataStore.setSeatClass(seatClass)
    }
}
