/*
 * Wraps one private SharedPreferences file for the SDK, with Gson turning objects into JSON
 * strings. All writes use apply(), so they reach disk asynchronously.
 */
package co.lanralia.feedback.data.manager

import android.content.Context
import android.content.SharedPreferences
import co.lanralia.feedback.managers.LanraliaSDK
import com.google.gson.Gson

/**
 * The SDK's own preferences file; objects are stored as JSON.
 */
class LanraliaSharedPrefManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun writeObject(key: String, value: Any?) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    fun <T> readObject(key: String, clazz: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        // The stored JSON is parsed into clazz. A missing key gives null.
        return gson.fromJson(json, clazz)
    }

    fun writeBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * A key that was never written reads as false.
     */
    fun readBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREF_NAME = "lanralia_feedback_prefs"
        private var instance: LanraliaSharedPrefManager? = null

        /**
         * Null until LanraliaSDK.init has supplied a context.
         */
        @JvmStatic
        fun getInstance(): LanraliaSharedPrefManager? {
            if (instance == null) {
                // Returns null, without taking the lock, while LanraliaSDK.context is unset. The
                // lock makes sure only one instance is built once a context exists.
                val context = LanraliaSDK.context ?: return null
                synchronized(this) {
                    if (instance == null) instance = LanraliaSharedPrefManager(context)
                }
            }
            return instance
        }
    }
}
