/*
 * Builds the manage-booking and sales-office-refund web addresses for a booking. Each public
 * method checks the record locator and surname and reads the app's current language. A private
 * helper then chooses a Turkish or an international path on a new builder. Fixed and booking query
 * parameters and an optional ticket list are added before the address is built.
 */
package com.weltatix.mobile.util.reissue

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.util.LanguageHelper
import com.weltatix.mobile.util.THYUrlBuilder

class ModifyBookingUtil {
    companion object {

        private fun getModifyBookingBaseUrl() = "https://www.carrier.example"

        /**
         * Produces the manage-booking path plus a refund segment. It changes the builder passed in
         * and returns that same instance.
         */
        private fun determineSalesOfficeUrlSegment(languageCode: String, urlBuilder: THYUrlBuilder): THYUrlBuilder {
            if (LanguageHelper.isTurkishLanguage(languageCode)) {
                urlBuilder.addLanguageCode(languageCode, "tr/ucak-bileti")
                urlBuilder.appendPathSegment("rezervasyonu-yonet")
                urlBuilder.appendPathSegment("satis-ofisi-iptal")
            } else {
                urlBuilder.addLanguageCode(languageCode, "int/flights")
                urlBuilder.appendPathSegment("manage-booking")
                urlBuilder.appendPathSegment("sales-office-refund")
            }
            return urlBuilder
        }

        /**
         * Uses the same language split as the refund helper but stops after the manage-booking
         * segment.
         */
        private fun determineManageBookingUrlSegment(languageCode: String, urlBuilder: THYUrlBuilder): THYUrlBuilder {
            if (LanguageHelper.isTurkishLanguage(languageCode)) {
                urlBuilder.addLanguageCode(languageCode, "tr/ucak-bileti")
                urlBuilder.appendPathSegment("rezervasyonu-yonet")
            } else {
                urlBuilder.addLanguageCode(languageCode, "int/flights")
                urlBuilder.appendPathSegment("manage-booking")
            }
            return urlBuilder
        }

        fun generateSalesOfficeRefundUrl(pnr: String, lastname: String, tickets: String?): String? {
            // An empty record locator or surname returns null rather than an address.
            if (pnr.isEmpty() || lastname.isEmpty()) {
                return null
            }

            val languageCode = THYApp.getInstance().languageItem.languageCode
            val baseUrl = getModifyBookingBaseUrl()
            val urlBuilder = THYUrlBuilder(baseUrl)
            // The !! throws NullPointerException when the app has no language code.
            val builder = determineSalesOfficeUrlSegment(languageCode!!, urlBuilder)

            builder.addQueryParameter("mobileapp", true)
            builder.addQueryParameter("pnr", pnr)
            builder.addQueryParameter("surname", lastname)

            // Only a null value leaves out the tickets parameter; an empty string is still added.
            if (tickets != null) {
                builder.addQueryParameter("tickets", tickets)
            }

            return builder.build()
        }


        /**
         * Follows the same steps as generateSalesOfficeRefundUrl; only the path helper differs.
         */
        fun generateManageBookingUrl(pnr: String, lastname: String, tickets: String?): String? {
            if (pnr.isEmpty() || lastname.isEmpty()) {
                return null
            }

            val languageCode = THYApp.getInstance().languageItem.languageCode
            val baseUrl = getModifyBookingBaseUrl()
            val urlBuilder = THYUrlBuilder(baseUrl)
            val builder = determineManageBookingUrlSegment(languageCode!!, urlBuilder)

            builder.addQueryParameter("mobileapp", true)
            builder.addQueryParameter("pnr", pnr)
            builder.addQueryParameter("surname", lastname)

            if (tickets != null) {
                builder.addQueryParameter("tickets", tickets)
            }

            return builder.build()
        }
    }
}
