package com.facebook

import android.content.Intent

/**
 * An interface allowing custom callback management for Android, abstracting the `onActivityResult`
 * method of [android.app.Activity].
 */
interface CallbackManager {
    /**
     * Handles the result of an Activity launch. This functionality corresponds to an override of
     * [android.app.Activity.onActivityResult] and will generally be called from one.
     *
     * @param requestCode The request code originally supplied to startActivityForResult.
     * @param resultCode The result code that was returned.
     * @param data An intent containing data to be returned.
     * @return true if the result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** Wrapper object containing the parameters to the
     * [Activity.onActivityResult(Int, Int, Intent)][android.app.Activity.onActivityResult]
     * method.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
}
