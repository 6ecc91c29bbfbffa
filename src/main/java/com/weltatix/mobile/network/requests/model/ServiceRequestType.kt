/*
 * Passes the four name fields to ServiceRequestTypeList's constructor and adds companyShortName
 * and number as its own read-only properties.
 */
package com.weltatix.mobile.network.requests.model

import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList

class ServiceRequestType(companyName: String?,
                         shortName: String?,
                         name: String?,
                         groupPri: String?,
                         val companyShortName:String?,
                         val number:Int) : ServiceRequestTypeList(companyName, shortName, name, groupPri)
