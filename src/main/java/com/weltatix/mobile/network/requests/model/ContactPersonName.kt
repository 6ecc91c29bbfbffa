/*
 * Serializable contact name; each part defaults to an empty string.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class ContactPersonName(
    var lastName: String = "",
    var namePrefix: String = "",
    var givenName: String = ""
):Serializable
