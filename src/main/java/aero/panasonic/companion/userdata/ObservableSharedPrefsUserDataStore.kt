/*
 * Stores the seat class in a private SharedPreferences file named after this class and exposes it
 * as an RxJava Observable. Reads and writes both go through one lazily built RxSharedPreferences
 * wrapper under the same key, so a value set here reaches observers of that key.
 */
package aero.panasonic.companion.userdata

import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.RxSharedPreferences

import io.reactivex.Observable

class ObservableSharedPrefsUserDataStore(private val context: Context)
    : ObservableUserDataStore {

    override fun getSeatClass(def: String) = getString(PREF_SEAT_CLASS, def)

    override fun setSeatClass(seatClass: String) {
        putString(PREF_SEAT_CLASS, seatClass)
    }

    /**
     * Returns an Observable of the stored value, falling back to def when the key is unset.
     */
    private fun getString(key: String, def: String): Observable<String> {
        return rxSharedPreferences.getString(key, def).asObservable()
    }

    private fun putString(key: String, value: String) {
        rxSharedPreferences.getString(key).set(value)
    }

    /**
     * Lazy, so the context is first touched on the first read or write.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
                ObservableSharedPrefsUserDataStore::class.java.name,
                Context.MODE_PRIVATE)
    }

    private val rxSharedPreferences: RxSharedPreferences by lazy {
        RxSharedPreferences.create(sharedPreferences)
    }

    companion object {
        private const val PREF_SEAT_CLASS = "seat_class"
    }

}
