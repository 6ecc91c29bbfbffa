package com.weltatix.mobile.util.checkin

/**
 * The save-to-wallet request handed to the Pay API: its claims and the passes to save.
 */
data class JwtObject(
    val aud: String,
    val typ: String,
    val iat: Long,
    val origins: List<String>,
    var payload: Payload? = null
)
