package com.weltatix.mobile.ui.common.event

import java.io.Serializable

/**
 * Event class to post resend
 *
 * @param resendRequested resend otp requested
 *
 */
class ResendOneTimePasswordEvent(
    var resendRequested: Boolean
) : Serializable
