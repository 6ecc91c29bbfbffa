/*
 * Holds Bundles in a process-wide map by key; setting a key again replaces its Bundle, and an
 * unknown key reads as null.
 */
package com.weltatix.mobile.util

import android.os.Bundle

object IntentDataTransactor {

    const val EXTRA_BUNDLE_KEY = "EXTRA_INTENT_DATA"

    private val intentData = HashMap<String, Bundle>()

    @JvmStatic
    fun setIntentData(key: String, data: Bundle) {
        intentData[key] = data
    }

    @JvmStatic
    fun getIntentData(key: String): Bundle? {
        return intentData[key]
    }

}
