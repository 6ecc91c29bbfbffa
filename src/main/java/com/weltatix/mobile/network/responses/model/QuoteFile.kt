/*
 * File name and URL pair, both nullable but defaulting to empty strings.
 */
package com.weltatix.mobile.network.responses.model

data class QuoteFile(
    var name: String? = "",
    var url: String? = ""
)
