package com.weltatix.mobile.util.checkin

/**
 * The address of an image of a Google Wallet pass.
 */
data class SourceUri(
    val uri: String
)
