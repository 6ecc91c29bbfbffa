/*
 * Builds the fixed list of rows for a term-and-price adapter: generateAdapterModel reads seven
 * pairs of localized strings through Strings.getString and wraps each pair in an
 * FRBaeVisaTermPriceModel, title first and description second.
 */
package com.weltatix.mobile.ui.baevisa.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.ui.baevisa.model.FRBaeVisaTermPriceModel
import com.weltatix.mobile.util.Strings

class FRBaeVisaInfoDialogViewModel : ViewModel() {

    /**
     * Page state held by the ViewModel. It starts as an empty BasePage, is replaced by whoever
     * assigns it, and lives as long as the ViewModel does.
     */
    var pageData: BasePage = BasePage()

    /**
     * Returns a new list on every call, so a caller can change it without affecting later calls.
     * The order of the add calls is the order of the rows, and every string is read again from
     * resources on each call.
     */
    fun generateAdapterModel(): ArrayList<FRBaeVisaTermPriceModel> {
        val list = arrayListOf<FRBaeVisaTermPriceModel>()

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListShortTermSingle),
                Strings.getString(R.string.BaeVisaApplyPagePriceListShortTermSingleInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListShortTermMultiple),
                Strings.getString(R.string.BaeVisaApplyPagePriceListShortTermMultipleInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListLongTermSingle),
                Strings.getString(R.string.BaeVisaApplyPagePriceListLongTermSingleInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListLongTermMultiple),
                Strings.getString(R.string.BaeVisaApplyPagePriceListLongTermMultipleInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListService),
                Strings.getString(R.string.BaeVisaApplyPagePriceListServiceInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListFourDaysTransit),
                Strings.getString(R.string.BaeVisaApplyPagePriceListFourDaysTransitInfo)))

        list.add(
            FRBaeVisaTermPriceModel(
                Strings.getString(R.string.BaeVisaApplyPagePriceListVip),
                Strings.getString(R.string.BaeVisaApplyPagePriceListVipInfo)))

        return list
    }
}
