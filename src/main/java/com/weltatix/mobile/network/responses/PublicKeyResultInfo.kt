/*
 * Immutable public key result; every key and status field defaults to null.
 */
package com.weltatix.mobile.network.responses

data class PublicKeyResultInfo(
    val statusCode: String? = null,

    val publicKey: String? = null,

    val success: Boolean? = null,

    val combinedMessage: String? = null
)
