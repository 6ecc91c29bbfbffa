/*
 * Serializable code-validation result made of a nullable Boolean status and a tracking id.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYValidateCodeInfo : Serializable {
    var statusCode: Boolean? = null
    var verificationTrackingId:String?=null
}
