/*
 * Orders earned youth club coupons by their expired flag and creates the view model through its
 * own factory.
 */
package com.weltatix.mobile.ui.youthclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.network.responses.model.EarnedYthCoupon
import com.weltatix.mobile.util.extensions.getOrFalse

class PromotionCodesViewModel : ViewModel() {

    // Non-expired coupons first, expired ones last
    fun sortCouponsSafely(list: List<EarnedYthCoupon>): List<EarnedYthCoupon> {
        // sortedBy is stable and false sorts before true, so order within each group is kept:
        // [expired A, valid B, expired C] becomes [B, A, C].
        return list.sortedBy { it?.expired.getOrFalse() }
    }

    class PromotionCodesViewModelFactory : ViewModelProvider.Factory {
        /**
         * Always returns a new PromotionCodesViewModel whatever modelClass asks for; the cast is
         * unchecked, so a mismatched type only fails where the caller uses the result.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PromotionCodesViewModel() as T
        }
    }
}
