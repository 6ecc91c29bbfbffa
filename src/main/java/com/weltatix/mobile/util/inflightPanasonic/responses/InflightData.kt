/*
 * Mutable holder of four optional strings, each null until set.
 */
package com.weltatix.mobile.util.inflightPanasonic.responses

data class InflightData(
    var macID: String? = null,
    var clientID: String? = null,
    var clientIP: String? = null,
    var tailNumber: String? = null
)
