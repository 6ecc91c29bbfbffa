/*
 * Takes the member's miles from the given PageDataMiles and maps a membership code to a card
 * index. The nested factory lets ViewModelProvider pass pageData into the constructor, since the
 * default factory cannot supply constructor arguments.
 */
package com.weltatix.mobile.ui.miles.model

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weltatix.mobile.network.responses.model.THYMiles
import com.weltatix.mobile.util.enums.MembershipTypeColor

class FRProtectViewModel(val pageData : PageDataMiles): ViewModel() {
    var miles: THYMiles? = null
        private set
    var memberShipCode: String? = ""

    class FRProtectViewModelFactory(private val pageData : PageDataMiles) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FRProtectViewModel(pageData) as T
        }
    }

    init {
        miles = pageData.memberDetail.myMiles
    }

    /**
     * Gives 1, 2 or 3 for the CP, EC and EP codes, and 0 for an empty or unmatched memberShipCode,
     * which starts as "".
     */
    fun onClickCardInfo() = when {
        TextUtils.equals(memberShipCode, MembershipTypeColor.CP.code) -> 1
        TextUtils.equals(memberShipCode, MembershipTypeColor.EC.code) -> 2
        TextUtils.equals(memberShipCode, MembershipTypeColor.EP.code) -> 3
        else -> 0
    }
}
