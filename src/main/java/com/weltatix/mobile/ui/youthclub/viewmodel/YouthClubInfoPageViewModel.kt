package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetYouthClubJoinRequest
import com.weltatix.mobile.util.enums.PassengerTypeCode

class YouthClubInfoPageViewModel : ViewModel() {

    fun prepareJoinYouthClub(): GetYouthClubJoinRequest {
        // The passenger type is passed as the enum name, "YTH".
        return GetYouthClubJoinRequest(true, PassengerTypeCode.YTH.name)
    }

    class YouthClubInfoPageViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a new instance, cast unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return YouthClubInfoPageViewModel() as T
        }
    }
}
