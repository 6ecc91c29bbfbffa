/*
 * Holds the coupon list for the card advantage screen and builds the coupon list request and the
 * info items shown there.
 */
package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetYouthClubCouponListRequest
import com.weltatix.mobile.network.responses.model.EarnedYthCoupon

class YouthClubCardAdvantageViewModel : ViewModel() {
    /**
     * Starts empty but can become null, because prepareData stores whatever list it is given, null
     * included.
     */
    var couponList: List<EarnedYthCoupon>? = emptyList()

    fun prepareGetCoupons(): GetYouthClubCouponListRequest {
        return GetYouthClubCouponListRequest()
    }

    /**
     * Replaces the stored list and does not merge it, so a second call drops the earlier coupons.
     */
    fun prepareData(couponList: List<EarnedYthCoupon>?) {
        this.couponList = couponList
    }

    fun prepareInfoItems(vararg strings: String): List<String> {
        return strings.toList()
    }

    class YouthClubCardAdvantageViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Creates a new instance for any requested class.
            return YouthClubCardAdvantageViewModel() as T
        }
    }
}
