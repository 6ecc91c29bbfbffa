package com.weltatix.mobile.util.toolarge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.logger.L
import java.io.Serializable
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Saves bundle values to shared preferences and restores them from there.
 */
class LocalPersistence(private val context: Context) {
    companion object {
        private const val IS_ACTIVE = true
        private const val TAG = "LocalPersistence"
        private const val PREF_FILE_NAME = "LocalPersistence"
        private const val VERSION_CODE = "VersionCode"
        private const val LOCAL_PERSISTENCE_ID = "LocalPersistenceId"

        // Key prefix of values stored as serialized strings
        private const val SERIALIZABLE_PREFIX = "s_"

        /**
         * The instance keeps the given context for as long as it stays in this static field.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: LocalPersistence? = null

        /**
         * Creates the shared instance of the utility.
         */
        @JvmStatic
        fun initialize(context: Context) {
            // Replaces any existing instance, unlike getInstance, which keeps one once made.
            instance = LocalPersistence(context)
        }

        /**
         * Note that you should call initialize method to use this utility. Otherwise instance
         * will be created with given context.
         *
         * @param context The context is only for case above.
         *
         * @return Local persistence instance.
         */
        @JvmStatic
        fun getInstance(context: Context): LocalPersistence {
            // The context is used only when no instance exists yet; otherwise it is ignored.
            if (instance === null) {
                // Fail-safe when initialize was not called.
                instance = LocalPersistence(context)
            }
            return instance!!
        }

        /**
         * Creates a long string to test the local persistence feature.
         */
        fun getTestString(): String {
            // 1000000 'f' characters, about one million chars.
            val len = 1000000
            val cArray = CharArray(len)
            Arrays.fill(cArray, 'f')
            return String(cArray)
        }
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * One editor is shared by every write, and each apply commits whatever it has pending.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    private val gson: Gson by lazy {
        // Used only to build log text; a failed conversion logs "Error" instead of throwing.
        GsonBuilder().setLenient().create()
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later writes.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Runs on ioScope, so it may not have finished when the constructor returns.
        checkVersionCode()
    }

    /**
     * [LocalPersistenceObject] should be wisely built in order to save it correctly and to use it
     * in [get] function.
     *
     * Note that the local persistence is represented in PREF_FILE_NAME file.
     */
    fun <T : Fragment> put(
        target: T,
        outState: Bundle,
        obj: LocalPersistenceObject
    ) {
        putInternal(target.javaClass.simpleName, outState, obj)
    }

    fun <T : android.app.Fragment> put(
        target: T,
        outState: Bundle,
        obj: LocalPersistenceObject
    ) {
        putInternal(target.javaClass.simpleName, outState, obj)
    }

    fun <T : Activity> put(
        target: T,
        outState: Bundle,
        obj: LocalPersistenceObject
    ) {
        putInternal(target.javaClass.simpleName, outState, obj)
    }

    /**
     * @param bundle Saved Bundle.
     * @return Same bundle if it carries no local persistence id. Otherwise restored bundle.
     */
    fun get(bundle: Bundle?): Bundle? {
        return getInternal(bundle)
    }

    private fun getInternal(bundle: Bundle?): Bundle? {
        val checkPoint = System.currentTimeMillis()

        val lpId = bundle?.getString(LOCAL_PERSISTENCE_ID).orEmpty()
        // A null bundle or one without an id comes back unchanged.
        if (!IS_ACTIVE || lpId.isEmpty()) {
            return bundle
        }

        val response = Bundle()
        // Plain values were stored as id plus key, e.g. "MainActivity_" + "flight" gives
        // "MainActivity_flight".
        val preferenceMap = preferences.all.filter {
            it.key.startsWith(lpId)
        }

        preferenceMap.forEach { item ->
            val key = item.key.replace(lpId, "")
            // Only Boolean, String and Int are restored here; other stored types are skipped.
            when (val value = item.value) {
                is Boolean -> response.putBoolean(key, value)
                is String -> response.putString(key, value)
                is Int -> response.putInt(key, value)
            }
            L.d("LocalPersistence", "Object read from local persistence. (hash: ${item.value.hashCode()}, key: ${item.key}: value: ${item.value})")
        }

        // Serializable values sit under "s_" plus the id, e.g. "s_MainActivity_flight".
        val serLpId = "${SERIALIZABLE_PREFIX}$lpId"
        val prefMap = preferences.all.filter { it.key.startsWith(serLpId) }
        prefMap.forEach { item ->
            if (item.value is String) {
                val key = item.key.replace(serLpId, "")
                val value = SerializationHelper.stringToObject(item.value as String)
                response.putSerializable(key, value)
                // Logging runs on IO so the JSON conversion does not delay the restore.
                ioScope.launch {
                    val tempHolder = runCatching { gson.toJson(value) }.getOrDefault("Error")
                    L.d(
                        "LocalPersistence",
                        "Object read from local persistence. (hash: ${tempHolder.hashCode()}, length: ${tempHolder.length} key: ${item.key}, value: $tempHolder)"
                    )
                }
            }
        }

        val diff = System.currentTimeMillis() - checkPoint
        L.d("LocalPersistence", "Reading data from LocalPersistence took ${diff}ms.")

        // A new bundle holding only the restored values, not the original bundle's contents.
        return response
    }

    private fun putInternal(className: String, bundle: Bundle, obj: LocalPersistenceObject) {
        if (!IS_ACTIVE) return

        // No id is put into the bundle in this case, so get returns that bundle unchanged.
        if (obj.map.isEmpty()) {
            L.d(TAG, "Object Map is empty. Returning...")
            return
        }

        // For "MainActivity" this gives "MainActivity_" and "s_MainActivity_".
        val lpId = className.appendUnderScore()
        val serLpId = "${SERIALIZABLE_PREFIX}$className".appendUnderScore()
        // get needs this id to find the stored keys by prefix.
        bundle.putString(LOCAL_PERSISTENCE_ID, lpId)
        preferences.all.keys
            .filter { it.startsWith(lpId) || it.startsWith(serLpId) }
            .forEach { editor.remove(it) }
        editor.apply()

        // Boolean, String and Int are matched before Serializable because they are also
        // Serializable. Values of any other type are not stored.
        obj.map.forEach { item ->
            when (val value = item.value) {
                is Boolean -> putBoolean(lpId + item.key, value)
                is String -> putString(lpId + item.key, value)
                is Int -> putInt(lpId + item.key, value)
                is Serializable -> putSerializable(serLpId + item.key, value)
            }
        }
    }

    // Clears the stored data when it was written by a different version code
    private fun checkVersionCode() {
        ioScope.launch {
            when {
                // On the first run, only the version is recorded.
                !preferences.contains(VERSION_CODE) -> {
                    editor
                        .putInt(VERSION_CODE, 688)
                        .apply()
                }
                // On a version mismatch everything is cleared, then the version is written again
                // so the next start keeps the data.
                preferences.getInt(VERSION_CODE, -1) != 688 -> {
                    editor
                        .clear()
                        .apply()
                    editor
                        .putInt(VERSION_CODE, 688)
                        .apply()
                }
            }
        }
    }

    private fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
        L.d("LocalPersistence", "Object saved to local persistence. (hash: ${value.hashCode()}, key: $key, value: $value)")
    }

    private fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
        L.d("LocalPersistence", "Object saved to local persistence. (hash: ${value.hashCode()}, key: $key, value: $value)")
    }

    private fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
        L.d("LocalPersistence", "Object saved to local persistence. (hash: ${value.hashCode()}, key: $key, value: $value)")
    }

    /**
     * Stores the object as an encoded string; the JSON form is only built for logging.
     */
    private fun <T : Serializable> putSerializable(key: String, serializable: T) {

        // The write is applied before put returns; only logging runs on IO.
        val encode = SerializationHelper.objectToString(serializable)
        editor.putString(key, encode).apply()

        ioScope.launch {

            val valueHolder = runCatching { gson.toJson(serializable) }.getOrDefault("Error")
            L.d("LocalPersistence", "Object saved to local persistence. (hash: ${valueHolder.hashCode()}, length: ${valueHolder.length} key: $key, value: $valueHolder)")
        }
    }
}
