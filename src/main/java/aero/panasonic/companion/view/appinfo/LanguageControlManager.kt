/*
 * Stores the selected language code and a second language value in the private SharedPreferences
 * file "language_change". Both getters return an empty string when nothing is stored. Setters use
 * apply, which updates memory at once and writes to disk in the background.
 */
package aero.panasonic.companion.view.appinfo

import android.content.Context
import android.content.SharedPreferences

class LanguageControlManager(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("language_change", Context.MODE_PRIVATE)

    var languageCode: String
        get() = preferences.getString(LANGUAGE_SELECTED_VALUE, "") ?: ""
        set(code) {
            preferences.edit().putString(LANGUAGE_SELECTED_VALUE, code).apply()
        }

    var languageValue: String
        get() = preferences.getString(LANGUAGE_VALUE, "") ?: ""
        set(code) {
            preferences.edit().putString(LANGUAGE_VALUE, code).apply()
        }

    companion object {
        private const val LANGUAGE_SELECTED_VALUE = "language_code"
        private const val LANGUAGE_VALUE = "language"
    }
}
