/*
 * Serializable holder of five nullable text fields, each defaulting to an empty string rather than
 * null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class PassengerEmdListDetailInfo(
    var type: String? = "",
    var emdNumber: String? = "",
    var surname: String? = "",
    var emdDetail: String? = "",
    var emdTitle: String? = ""
) : Serializable
