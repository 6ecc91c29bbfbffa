/*
 * Copies navigation arguments from a Bundle into the shared PageDataOffers for other screens that
 * read the same pageData.
 */
package com.weltatix.mobile.ui.offers.promotion.model

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo
import com.weltatix.mobile.ui.offers.PageDataOffers

class ACPromotionViewModel(val pageData: PageDataOffers):ViewModel() {

    fun setPrepareData(bundle: Bundle?) {
        // A null bundle changes nothing, and missing boolean keys read as false, but a missing
        // promotion keeps the earlier one.
        bundle?.let {
            val thyPromotion = it.getSerializable("promotion_data") as THYCityPromosyonInfo?
            pageData.isFromMain = it.getBoolean("from_main")
            pageData.isFromPager = it.getBoolean("from_pager_fragment")
            thyPromotion?.let { pageData.thyCityPromosyonInfo = it }
        }
    }
}
