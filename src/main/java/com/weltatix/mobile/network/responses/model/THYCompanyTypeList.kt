/*
 * Groups partner entries under one company type code and name; all three fields start null and are
 * read-only outside the class.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYCompanyTypeList : Serializable{

     var companyList: ArrayList<THYPartnerList>? = null
         private set
    var companyTypeCode: String? = null
        private set
    var companyTypeName: String? = null
        private set


}
