/*
 * Holds the coupon state of the youth club web detail screen, pulls a numeric id out of a page URL
 * and builds the coupon list and coupon order requests.
 */
package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.requests.GetOrderYouthClubCouponRequest
import com.weltatix.mobile.network.requests.GetYouthClubCouponListRequest

class YouthClubWebDetailViewModel : ViewModel() {

     var alreadyHaveCoupon: Boolean = false
     var currentCouponCodeID: String = ""
     /**
      * All three fields are set from outside; prepareOrderYthCoupon reads currentCouponCodeID.
      */
     var webUrlString: String = ""

    fun extractIdFromUrl(url: String): String {
        val regex = Regex("id-(\\d+)")
        val matchResult = regex.find(url)
        return matchResult?.groups?.get(1)?.value ?: ""
    }

    fun prepareGetCoupons(): GetYouthClubCouponListRequest {
        return GetYouthClubCouponListRequest()
    }

    /**
     * currentCouponCodeID must hold digits that fit in an Int before this is called, because toInt
     * throws on an empty string or a value too large.
     */
    fun prepareOrderYthCoupon(): GetOrderYouthClubCouponRequest {
        return GetOrderYouthClubCouponRequest(
            true,
            currentCouponCodeID.toInt()
        )
    }

    class YouthClubWebDetailViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return YouthClubWebDetailViewModel() as T
        }
    }
}
