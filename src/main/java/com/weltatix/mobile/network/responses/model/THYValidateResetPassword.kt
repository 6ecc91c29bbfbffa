package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * Result of checking a password reset: whether it may go on, and the e-mail address and phone
 * number the reset link can be sent to.
 */
class THYValidateResetPassword : Serializable {
    var success: Boolean? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
}
