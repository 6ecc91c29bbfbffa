/*
 * Holds the frequent flyer program dialog's selection state and turns a chosen passenger plus an
 * entered member id into a THYMemberDetailInfo. A nested factory creates the view model for
 * ViewModelProvider.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYIdentityInfo
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYPersonalInfo
import com.weltatix.mobile.network.responses.model.THYSecurityInfo
import com.weltatix.mobile.util.enums.GenderType
import java.util.Date

class BSManageBookingAddFFProgramViewModel : ViewModel() {
    var selectedSpinnerItem: THYKeyValue? = null
    /**
     * Starts as "TK", while programName starts as an empty string rather than null.
     */
    var selectedSpnType: String? = "TK"
    var programName: String? = ""

    /**
     * With no passenger, the identity falls back to the current date, empty name and surname, and
     * GenderType.NONE. Security info stays empty, and only ffid is set in personal info.
     */
    fun prepareDetailInfo(
        ffId: String, selectedPassenger: THYTravelerPassenger?
    ): THYMemberDetailInfo {
        val memberDetailInfo = THYMemberDetailInfo().apply {
            identityInfo = THYIdentityInfo().apply {
                birthDate = selectedPassenger?.dateOfBirth ?: Date()
                name = selectedPassenger?.name ?: ""
                surname = selectedPassenger?.surname ?: ""
                gender = selectedPassenger?.getGender() ?: GenderType.NONE
            }
            securityInfo = THYSecurityInfo()
            personalInfo = THYPersonalInfo().apply {
                this.ffid = ffId
            }
        }
        return memberDetailInfo
    }

    class BSManageBookingAddFFProgramViewModelFactory :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns a new instance of this view model for any request.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (BSManageBookingAddFFProgramViewModel() as? T) as T
        }
    }
}
