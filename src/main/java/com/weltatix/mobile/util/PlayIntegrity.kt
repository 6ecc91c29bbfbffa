/*
 * Requests a Play Integrity token and records a marker afterwards: checkRequestNeed reads a
 * version string from the activity's private preferences, and getToken writes it after a
 * successful request. Activity.getPreferences uses a file named after the activity class, so both
 * calls need the same activity for the check to see the write. Each request carries a fresh random
 * nonce.
 */
package com.weltatix.mobile.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.security.SecureRandom

class PlayIntegrity {

    companion object {
        val INTEGRITY_VERSION = "integrity_version"

        fun checkRequestNeed(activity: Activity): Boolean {
            val sharedPref = activity.getPreferences(Context.MODE_PRIVATE)
            // A missing key reads as the empty string, so a fresh install or cleared data returns
            // true; only the exact stored value '1.41.3' returns false.
            return !sharedPref.getString(INTEGRITY_VERSION, "").equals("1.41.3")
        }

        fun getToken(context: Context, activity: Activity): Task<IntegrityTokenResponse>? {
            val nonce: String = generateNonce()
            val integrityManager =
                IntegrityManagerFactory.create(context)
            val integrityTokenResponse: Task<IntegrityTokenResponse> =
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setCloudProjectNumber(0L) // Google Cloud project number
                        .setNonce(nonce)
                        .build()
                )

            // The marker is written only on success, so after a failure checkRequestNeed keeps
            // returning true and the next call requests again; apply writes asynchronously.
            integrityTokenResponse.addOnSuccessListener { response ->
                response.token()
                val sharedPref = activity.getPreferences(Context.MODE_PRIVATE)
                sharedPref.edit().let {
                    it.putString(INTEGRITY_VERSION, "1.41.3")
                    it.apply()
                }
            }

            integrityTokenResponse.addOnFailureListener { exception -> // There was an error sending the request.

            }
            // Returned at once, still pending, so the caller can attach its own listeners.
            return integrityTokenResponse
        }


        private fun generateNonce(): String {
            val hashLength = 50
            val possibleChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val randomBytes = ByteArray(hashLength)
            val random = SecureRandom()
            random.nextBytes(randomBytes)
            val stringBuilder = StringBuilder(hashLength)
            var i = 0
            while (i < hashLength) {
                // Masking with 7 keeps the index non-negative even for negative bytes, e.g. byte
                // -3 gives 5.
                stringBuilder.append(possibleChars[randomBytes[i].toInt() and 7])
                i++
            }
            return stringBuilder.toString()
        }

    }
}
