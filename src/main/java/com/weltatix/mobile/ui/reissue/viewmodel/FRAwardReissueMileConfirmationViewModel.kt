/*
 * Holds the shared PageDataReissue for the award reissue mile-confirmation step. It writes refund
 * label, payment and IRR type values into that data and turns it into a cancel-flight request.
 * setPageData must be called first: pageDataReissue is lateinit, so any other page-data method
 * called before it throws UninitializedPropertyAccessException. The card and miles texts come from
 * the app's login info instead, and both return an empty string when there is no logged-in miles
 * data.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetCancelFlightRequest
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.IRRType

class FRAwardReissueMileConfirmationViewModel: ViewModel() {
    private lateinit var pageDataReissue: PageDataReissue

    fun setPageData(pageDataReissue: PageDataReissue) {
        this.pageDataReissue = pageDataReissue
    }

    /**
     * These setters write straight into the shared page data, so later reissue steps holding the
     * same PageDataReissue object see the values.
     */
    fun setEmdRefundLabelInfo(info: EmdRefundLabelInfo?) {
        pageDataReissue.emdRefundLabelInfo = info
    }

    fun setVolEmdRelocateLabelInfo(info: EmdRefundLabelInfo?) {
        pageDataReissue.volEmdRelocateLabelInfo = info
    }

    fun setPaidForReissue(value: Boolean) {
        pageDataReissue.isPaidForReissue = value
    }

    fun setIRRType(irrType: IRRType?) {
        pageDataReissue.irrType = irrType
    }

    fun getCardInfoText(): String {
        val loginInfo = THYApp.getInstance().loginInfo
        // Each link of the chain is null-checked in turn; the result is the card type's enum
        // constant name, not a display label.
        if (loginInfo != null && loginInfo.myMiles != null && loginInfo.myMiles.cardType != null) {
            return loginInfo.myMiles.cardType.name
        }
        return ""
    }

    fun getMileInfoText(): String {
        return THYApp.getInstance().loginInfo?.takeIf { it.myMiles != null }?.let {
            // totalMiles is formatted by Utils.getDotedString and inserted into the
            // MilesAndVersion string resource; a login without myMiles yields an empty string.
            Strings.getString(R.string.MilesAndVersion, Utils.getDotedString(it.myMiles.totalMiles.toString()))
        } ?: ""
    }

    fun callCancelRequest(moduleType: ModuleType): GetCancelFlightRequest {
        // Only assembles the request from the current page data; reissueType is unwrapped with !!,
        // so a null reissueType throws NullPointerException here.
        return ReissueRequestUtil.getCancelFlightRequest(
            pageDataReissue.pnr,
            pageDataReissue.cancelPricesItem,
            pageDataReissue.isTicketed,
            pageDataReissue.isAgency,
            pageDataReissue.agencyPassengers,
            pageDataReissue.addedPassengers,
            pageDataReissue.allEMDinfo,
            pageDataReissue.irrType,
            pageDataReissue.allFlightsWithSuggested,
            pageDataReissue.currentFlights,
            pageDataReissue.isAward,
            pageDataReissue.isTaxWithMiles,
            pageDataReissue.changeType,
            pageDataReissue.lastName,
            pageDataReissue.removedOptions,
            pageDataReissue.contactPassenger,
            pageDataReissue.itinTotalFareList,
            pageDataReissue.addedOptions,
            pageDataReissue.isAcceptedFlights,
            moduleType,
            pageDataReissue.reissueType!!,
            pageDataReissue.reissueActionType,
            pageDataReissue.countryCode,
            pageDataReissue.grandTotal,
            pageDataReissue.creditCardData,
            pageDataReissue.reissuePassengerStatusList,
            pageDataReissue.surnameListForCheckSurname,
            pageDataReissue.isPurge,
            pageDataReissue.isNoitin,
            pageDataReissue.isSegmentInequality,
            pageDataReissue.ticketOptionList,
            pageDataReissue.isLiftedOrFlown,
            pageDataReissue.isPnrDivideFlow,
            pageDataReissue.liftedListForRemove,
            pageDataReissue.irrType,
            pageDataReissue.issueDate,
            pageDataReissue.isDivert,
            pageDataReissue.divertedRphList
        )
    }
}
