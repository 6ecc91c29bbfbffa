/*
 * Pairs optional contact details, null by default, with a passenger index held as text and a
 * validation flag that starts false.
 */
package com.weltatix.mobile.network.requests.model

import java.io.Serializable

data class AgencyContactInfo(
    var contactInfo: AgencyContactDetailInfo? = null,
    var passengerIndex: String? = "",
    var hasValidationError: Boolean = false
) : Serializable
