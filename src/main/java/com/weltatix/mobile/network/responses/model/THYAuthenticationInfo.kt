/*
 * Holds an authentication reply with a one-time password sequence, an OTP-needed flag that
 * defaults to false, a phone number and a token, all read-only outside the class.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable

class THYAuthenticationInfo : Serializable {
    var oneTimePasswordSeq: String? = null
        private set
    var otpRequired: Boolean = false
        private set
    var phoneNumber: String? = null
        private set
    var token: String? = null
        private set

}
