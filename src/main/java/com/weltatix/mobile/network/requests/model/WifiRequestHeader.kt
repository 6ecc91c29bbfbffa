/*
 * Groups nine nullable string values in one data class; each defaults to null, so callers can set
 * any subset by named arguments and the rest stay null.
 */
package com.weltatix.mobile.network.requests.model

data class WifiRequestHeader(
    val clientCode: String? = null,
    val clientIp: String? = null,
    val clientId: String? = null,
    val macId: String? = null,
    val clientMac: String? = null,
    val languageCode: String? = null,
    val tailNumber: String? = null,
    val channel: String? = null,
    val jwt: String? = null
)
