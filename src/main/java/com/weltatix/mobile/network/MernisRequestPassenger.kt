/*
 * Describes one passenger by document and birth date; name has no default, so callers must pass
 * it, even if null.
 */
package com.weltatix.mobile.network

import com.weltatix.mobile.network.responses.model.THYName

import java.io.Serializable

data class MernisRequestPassenger(
    var docType: String? = "",
    var docID: String? = "",
    var birthDate: String? = "",
    var name: THYName?
) : Serializable
