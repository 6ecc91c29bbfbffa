/*
 * Key-value pair of nullable strings that both start as empty strings, not null.
 */
package com.weltatix.mobile.network.responses

data class UserProperty(
        var key: String? = "",
        var value : String? = ""
)
