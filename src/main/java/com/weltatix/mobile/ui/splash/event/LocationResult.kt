package com.weltatix.mobile.ui.splash.event

import android.content.Intent

/**
 * Result of the location settings screen, posted on the bus as the activity received it.
 */
class LocationResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
