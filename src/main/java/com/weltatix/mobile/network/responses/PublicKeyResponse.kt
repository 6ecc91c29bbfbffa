/*
 * Data class equality and hashing consider only the nullable key result, not inherited base
 * fields.
 */
package com.weltatix.mobile.network.responses

data class PublicKeyResponse(
    val resultInfo: PublicKeyResultInfo? = null
) : BaseResponse()
