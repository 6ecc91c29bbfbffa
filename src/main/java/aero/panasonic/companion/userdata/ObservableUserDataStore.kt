package aero.panasonic.companion.userdata

import io.reactivex.Observable

/**
 * User data whose reads emit the stored value and then every later change.
 */
interface ObservableUserDataStore {

    fun getSeatClass(def: String): Observable<String>

    fun setSeatClass(seatClass: String)
}
