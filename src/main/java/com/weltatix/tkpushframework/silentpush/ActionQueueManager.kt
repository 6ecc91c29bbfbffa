/*
 * Keeps pending silent-push actions in SharedPreferences as one JSON string, read and written
 * through Gson as a LinkedHashSet. Each add or remove reads the whole set, changes it and writes
 * it back. When a removal leaves the set empty, the key is deleted rather than stored as an empty
 * array.
 */
package com.weltatix.tkpushframework.silentpush

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ActionQueueManager {
    private const val TK_PUSH_QUEUE_PREF_KEY = "TK_PUSH_QUEUE_PREF_KEY"
    private val jsonConverter: Gson by lazy { Gson() }
    private val type: Type by lazy { object : TypeToken<LinkedHashSet<SilentPushType>>() {}.type }


    fun addActionToQueue(actionType: SilentPushType, pref: SharedPreferences) {
        val queue = getActionQueue((pref))
        // Adding REGISTER twice leaves one entry, since the set ignores duplicates.
        queue.add(actionType)
        saveActionQueue(pref, queue)
    }

    fun getActionQueue(pref: SharedPreferences): LinkedHashSet<SilentPushType> {
        // A missing key reads as an empty JSON array, so the first add starts from an empty set.
        val str = pref.getString(TK_PUSH_QUEUE_PREF_KEY, "[]")

        return jsonConverter.fromJson(str, type)
    }

    private fun saveActionQueue(
        preferences: SharedPreferences,
        queue: LinkedHashSet<SilentPushType>
    ) {
        val str = jsonConverter.toJson(queue, type)
        preferences.edit {
            putString(TK_PUSH_QUEUE_PREF_KEY, str)
        }
    }

    fun removeAction(pref: SharedPreferences, silentPushType: SilentPushType) {
        val queue = getActionQueue(pref)
        queue.remove(silentPushType)

        if (queue.isEmpty()) {
            clear(pref)
        } else {
            saveActionQueue(pref, queue)
        }
    }

    private fun clear(preferences: SharedPreferences) {
        preferences.edit {
            remove(TK_PUSH_QUEUE_PREF_KEY)
        }
    }
}
