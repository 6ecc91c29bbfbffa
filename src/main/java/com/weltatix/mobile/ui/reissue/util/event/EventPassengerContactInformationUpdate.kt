/*
 * Carries one passenger together with an email, a flag URL, a phone country, a phone code, a phone
 * number and a cancel flag, compared by all seven values.
 */
package com.weltatix.mobile.ui.reissue.util.event

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger

data class EventPassengerContactInformationUpdate (
    val passenger: THYTravelerPassenger,
    val email: String, val flagUrl: String, val phoneCountry: String, val phoneCode: String, val phone: String,
    val isCancel: Boolean
)
