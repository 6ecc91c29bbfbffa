/*
 * Exposes a company type list that other code can read but not reassign; it starts null.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.ArrayList

class THYOtherPartner : Serializable {
    var companyTypeList: ArrayList<THYCompanyTypeList>? = null
        private set
}
