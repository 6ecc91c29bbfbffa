/*
 * Holds one serializable travel document record; the document number and expiry date default to
 * empty strings, and the other fields must be supplied.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

data class THYApisDocumentData(
    var name: THYName,
    var id: Int,
    var documentNumber: String = "",
    var documentExpireDate: String = "",
    var country: Int,
    var documentType: Int
) : Serializable
