/*
 * Wraps a nullable country list, which stays null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYFNPLResultInfo : Serializable {
    var countryList: ArrayList<THYFNPLCountryList>? = null
}
