/*
 * Builds the web address of the hotel-voucher page for a booking. The public method first checks
 * the booking keys and reads the app's current language. A private helper then picks a Turkish or
 * an international path on a builder, and the booking is added as query parameters before the
 * address is built.
 */
package com.weltatix.mobile.util.othello

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.util.LanguageHelper
import com.weltatix.mobile.util.THYUrlBuilder

class OthelloUtil {
    companion object {
        private fun getOthelloBaseUrl() = "https://www.carrier.example"

        /**
         * Changes the builder it receives and returns that same instance, so the caller can use
         * either reference.
         */
        private fun determineHotelRightUrlSegment(languageCode: String, urlBuilder: THYUrlBuilder): THYUrlBuilder {
            val urlSegment = if (LanguageHelper.isTurkishLanguage(languageCode)) {
                "int/ucretsiz-otel-hakki"
            } else {
                "int/hotel-voucher"
            }
            urlBuilder.addLanguageCode(languageCode, urlSegment)

            return urlBuilder
        }

        fun generateHotelRightUrl(pnr: String, lastname: String): String? {
            // An empty record locator or surname returns null instead of an address.
            if (pnr.isEmpty() || lastname.isEmpty()) {
                return null
            }

            val languageCode = THYApp.getInstance().languageItem.languageCode
            val baseUrl = getOthelloBaseUrl()
            val urlBuilder = THYUrlBuilder(baseUrl)
            // The !! throws NullPointerException when the app has no language code set.
            val builder = determineHotelRightUrlSegment(languageCode!!, urlBuilder)

            builder.addQueryParameter("mobileapp", true)
            builder.addQueryParameter("pnr", pnr)
            builder.addQueryParameter("surname", lastname)

            return builder.build()
        }

    }
}
