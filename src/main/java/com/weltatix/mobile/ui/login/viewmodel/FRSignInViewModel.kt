/*
 * State holder for the sign-in screen with no methods of its own: the screen reads and writes
 * every field directly. As a ViewModel it keeps the login result, status code, navigation and OTP
 * flags, OTP values and the fingerprint helpers across configuration changes. loginOperationType
 * starts as "NONE" and the numeric and boolean fields start at zero or false until set.
 */
package com.weltatix.mobile.ui.login.viewmodel

import androidx.lifecycle.ViewModel

import co.infinum.goldfinger.Goldfinger

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.ui.login.model.PageDataLogin
import com.weltatix.mobile.util.FingerPrintUtil

class FRSignInViewModel: ViewModel() {

    var signInType: Int = 0
    var loginInfo: THYMemberDetailInfo? = null
    var loginResponseStatusCode: Int = 0
    var userInfo: String? = null
    var pageData: PageDataLogin? = null
    var crashlytics: FirebaseCrashlytics? = null
    var toYouthClub = false
    var toBiometrics = false
    var otpRequired = false
    var fingerPrintUtil: FingerPrintUtil? = null
    var goldfinger: Goldfinger? = null
    var pwFromFingerPrint = false
    var toWallet = false
    var loginOperationType: String = "NONE"
    var fromWifi = false
    var otp: String = ""
    var otpSeq: String = ""
}
