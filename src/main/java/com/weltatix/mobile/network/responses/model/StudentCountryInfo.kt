/*
 * A country code and name, both nullable and read-only outside this class.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class StudentCountryInfo : Serializable {
    var countryCode: String? = null
        private set
    var countryName: String? = null
        private set
}
