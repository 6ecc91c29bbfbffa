/*
 * Serializable event carrying an OTP value and its sequence value.
 */
package com.weltatix.mobile.ui.profile

import java.io.Serializable

class DeleteAccountEvent(
var otpSeq: String,
var otp: String) : Serializable { }
