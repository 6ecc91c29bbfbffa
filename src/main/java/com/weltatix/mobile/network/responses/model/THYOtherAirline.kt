/*
 * Holds another airline's name and code; both are mutable and default to null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYOtherAirline(var airlineName: String? = null,
                           var airlineCode: String? = null) : Serializable
