/*
 * Keeps sign-up screen state and builds the youth club join request.
 */
package com.weltatix.mobile.ui.login.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.GetYouthClubJoinRequest
import com.weltatix.mobile.util.enums.PassengerTypeCode

import java.util.Calendar

class FRSignUpViewModel : ViewModel() {
    var isYouthClubFlow = false
    val selectedBirthDateCalendar: Calendar = Calendar.getInstance()
    var firstOpenPinErrorCounter = 1
    var isSecurityQuestionIsActive = false
    fun prepareJoinYouthClub(): GetYouthClubJoinRequest {
        // Always sends true with the YTH passenger type name, independent of this view model's
        // fields.
        return GetYouthClubJoinRequest(true, PassengerTypeCode.YTH.name)
    }
}
