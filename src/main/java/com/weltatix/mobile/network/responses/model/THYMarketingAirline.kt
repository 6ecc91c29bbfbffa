/*
 * Holds three private nullable strings, empty by default; other code sees them through equality,
 * toString or serialization.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYMarketingAirline(
        private val airlineCode: String? = "",
        private val airlineCodeContext: String? = "",
        private val airlineTravelSector: String? = "") : Serializable
