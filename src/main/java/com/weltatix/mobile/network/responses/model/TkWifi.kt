/*
 * Holds an immutable status response in which only station is required and the other fields
 * default to null.
 */
package com.weltatix.mobile.network.responses.model

data class TkWifi(
    val statusCode: String? = null,
    val status: String? = null,
    val detail: String? = null,
    val station: String,
    val messageList: List<Message>? = null
) {
    /**
     * Holds one message entry, with every field nullable.
     */
    data class Message(
        val type: String? = null,
        val code: String? = null,
        val reason: String? = null,
        val bundleMapDescription: String? = null
    )
}
