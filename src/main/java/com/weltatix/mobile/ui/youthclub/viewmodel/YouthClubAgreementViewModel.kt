/*
 * Checks whether the logged-in user already has the youth passenger type and builds the join
 * request and info list for the agreement screen.
 */
package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetYouthClubJoinRequest
import com.weltatix.mobile.util.enums.PassengerTypeCode

class YouthClubAgreementViewModel : ViewModel() {

    fun isUserAlreadyMember(): Boolean {
        // A missing login or personal info falls back to an empty list, so the answer is false;
        // only an exact "YTH" entry counts as membership.
        return (THYApp.getInstance().getLoginInfo()?.getPersonalInfo()?.ptcTypeList ?: emptyList()).any { it == "YTH" }
    }

    fun prepareJoinYouthClub(): GetYouthClubJoinRequest {
        // PassengerTypeCode.YTH.name is the constant's name, "YTH", the same code that
        // isUserAlreadyMember looks for.
        return GetYouthClubJoinRequest(true, PassengerTypeCode.YTH.name)
    }

    /**
     * Keeps the arguments in the order given; called with no arguments it returns an empty list.
     */
    fun prepareInfoItems(vararg strings: String): List<String> {
        return strings.toList()
    }

    class YouthClubAgreementViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YouthClubAgreementViewModel() as T
        }
    }
}
