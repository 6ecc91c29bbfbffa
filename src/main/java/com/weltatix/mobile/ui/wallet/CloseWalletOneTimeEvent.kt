/*
 * Serializable event data holding an OTP sequence and an optional OTP.
 */
package com.weltatix.mobile.ui.wallet

import java.io.Serializable

class CloseWalletOneTimeEvent(var otpSeq : String, var otp : String?) : Serializable
