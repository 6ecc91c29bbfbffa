/*
 * Immutable event whose hasCreateWalletOtpError flag defaults to false.
 */
package com.weltatix.mobile.util.busevent

data class WalletCreateOTPExpiredEvent (val hasCreateWalletOtpError: Boolean = false)
