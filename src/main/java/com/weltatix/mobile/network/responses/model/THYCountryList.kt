/*
 * Holds a serializable, settable list of country strings, null until assigned.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYCountryList : Serializable {
    var countryList: ArrayList<String>? = null
}
