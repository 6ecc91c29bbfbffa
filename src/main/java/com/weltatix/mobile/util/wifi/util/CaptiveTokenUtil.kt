/*
 * Stores a captive token as JSON in Preferences and returns it only within 24 hours of its date.
 */
package com.weltatix.mobile.util.wifi.util

import com.google.gson.Gson
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.logger.L
import java.util.Calendar
import java.util.Date

object CaptiveTokenUtil {
    private val gson = THYApp.getInstance().gson

    fun setCaptiveToken(jwt: CaptiveToken) {
        Preferences.setString(Preferences.Keys.CAPTIVE_TOKEN, gson.toJson(jwt, CaptiveToken::class.java))
    }

    fun getCaptiveToken(): CaptiveToken? {
        val token = Preferences.getString(Preferences.Keys.CAPTIVE_TOKEN)
        // An empty stored string becomes null, so Gson returns null and the function returns null.
        val jwt = gson.fromJson(token.ifEmpty { null }, CaptiveToken::class.java)

        return jwt?.let {
            // An expired token is returned as null but stays in Preferences until deleteToken
            // removes the key.
            val tokenDate = jwt.date
            L.i("Token: <hidden>")
            // A stored token is only valid for 24 hours
            if (DateUtil.getDateDifferenceInHours(tokenDate, Calendar.getInstance().time) <= 24L) {
                it
            } else {
                null
            }
        }
    }

    fun deleteToken() {
        Preferences.deleteKey(Preferences.Keys.CAPTIVE_TOKEN)
    }

    /**
     * The date defaults to construction time, so the 24-hour window starts when the token is
     * created.
     */
    data class CaptiveToken(
        val jwt: String,
        val ip: String?,
        val mac: String?,
        val tail: String?,
        val date: Date = Calendar.getInstance().time
    )
}
