package com.weltatix.mobile.ui.common.event

import java.io.Serializable

/**
 * Event class to post otp.
 *
 * @param otpSeq     OTP sequence.
 * @param otp        OTP.
 * */
class OneTimePasswordEvent(
    var otpSeq: String,
    var otp: String
) :
    Serializable
