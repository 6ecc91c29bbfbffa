/*
 * Builds an https URL string on one shared Uri.Builder, and each method returns this so calls can
 * be chained.
 */
package com.weltatix.mobile.util

import android.net.Uri

class THYUrlBuilder(private val baseUrl: String) {

    private val uriBuilder = Uri.Builder().apply {
        scheme("https")
        authority(baseUrl.cleanBaseUrl())
    }

    private fun String.cleanBaseUrl() = this.replace("https://", "").replace("http://", "")

    fun appendPathSegment(segment: String): THYUrlBuilder {
        // appendEncodedPath does not encode, so segments must already be encoded. Query values are
        // encoded.
        uriBuilder.appendEncodedPath(segment)
        return this
    }

    fun addQueryParameter(key: String, value: String): THYUrlBuilder {
        uriBuilder.appendQueryParameter(key, value)
        return this
    }

    fun addQueryParameter(key: String, value: Boolean): THYUrlBuilder {
        uriBuilder.appendQueryParameter(key, value.toString())
        return this
    }

    fun addLanguageCode(languageCode: String, segment: String): THYUrlBuilder {
        // For example, "en" and "tr" append the segment "en-tr".
        uriBuilder.appendEncodedPath("$languageCode-$segment")
        return this
    }

    fun build(): String {
        return uriBuilder.build().toString()
    }
}
