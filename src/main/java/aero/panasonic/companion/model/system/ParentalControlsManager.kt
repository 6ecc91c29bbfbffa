/*
 * Stores a parental-control passcode and a numeric code in private shared preferences and exposes
 * them as properties and as a reactive stream. The enabled state is not stored; it comes from
 * whether the passcode is non-empty. parentalCode() emits a fresh snapshot when subscribed and
 * again whenever either key changes.
 */
package aero.panasonic.companion.model.system

import android.content.Context
import android.content.SharedPreferences

import io.reactivex.Observable

class ParentalControlsManager(context: Context) {
    private val preferences = context.getSharedPreferences("parental_controls", Context.MODE_PRIVATE)

    data class ParentalCode(val enabled: Boolean, val code: Int)

    var passcode: String
        get() = preferences.getString(PREFERENCE_PASSCODE, "") ?: ""
        set(value) {
            preferences.edit().putString(PREFERENCE_PASSCODE, value).apply()
        }

    var code: Int
        get() = preferences.getInt(PREFERENCE_CODE, 0)
        set(value) {
            preferences.edit().putInt(PREFERENCE_CODE, value).apply()
        }

    /**
     * Enabled exactly when a non-empty passcode is stored, so setting the passcode to an empty
     * string disables it while the stored code stays as it was.
     */
    val isEnabled: Boolean get() = passcode.isNotEmpty()

    fun parentalCode(): Observable<ParentalCode> {
        return Observable.create { emitter ->
            val prefsChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == PREFERENCE_CODE || key == PREFERENCE_PASSCODE) {
                    emitter.onNext(ParentalCode(isEnabled, code))
                }
            }

            // The current state is emitted before the listener is registered, so each subscriber
            // gets a value at once.
            emitter.onNext(ParentalCode(isEnabled, code))

            preferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)
            // Unregistering on disposal means the preferences stop calling into an emitter whose
            // subscriber has gone.
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(prefsChangeListener)
            }
        }
    }

    companion object {
        private const val PREFERENCE_CODE = "code"
        private const val PREFERENCE_PASSCODE = "passcode"
    }
}
