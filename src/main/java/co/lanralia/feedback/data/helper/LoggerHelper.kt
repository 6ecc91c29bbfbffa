/*
 * Sends each message to Android's debug log under the caller's tag.
 */
package co.lanralia.feedback.data.helper

import android.util.Log

object LoggerHelper {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
