/*
 * Serializable agency contact fields, each defaulting to an empty string but also accepting null.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class AgencyContactDetailInfo(
    var email: String? = "",
    var nationalPhoneNumber: String? = "",
    var phoneCountryCode: String? = ""
) : Serializable
