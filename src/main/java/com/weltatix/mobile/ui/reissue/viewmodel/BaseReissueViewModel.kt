/*
 * Wraps one PageDataReissue and exposes its booking state through small accessors and a few
 * derived checks. The state covers the ticketed, agency, refund and award flags, flow type,
 * flights, fares, EMDs and passengers. setSurname and setPnr write both to local fields and into
 * the page data. setPnr also decides whether the input is a PNR or an e-ticket number.
 * clearPageData drops the passenger lists, but only outside a PNR divide with no new PNR info.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYEMDInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationOptionDetail
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

import java.util.ArrayList

open class BaseReissueViewModel :
    ViewModel() {

    /**
     * Every accessor below reads this instance, so assigning a new one changes what all of them
     * return.
     */
    var pageDataReissue: PageDataReissue = PageDataReissue()
    var bundle: Bundle? = Bundle()

    fun reservationDetailInfo(): THYReservationDetailInfo {
        return pageDataReissue.getThyReservationDetailInfo()
    }

    fun isTicketed(): Boolean {
        return pageDataReissue.isTicketed
    }

    fun isAgency(): Boolean {
        return pageDataReissue.isAgency
    }

    fun isRefund(): Boolean {
        return pageDataReissue.isRefund
    }

    fun isPurge(): Boolean {
        return pageDataReissue.isPurge
    }

    fun currentFlights(): ArrayList<THYOriginDestinationOption> {
        return pageDataReissue.currentFlights
    }

    fun getIrrType(): IRRType? {
        return pageDataReissue.irrType
    }

    /**
     * Combines the IRR type with the ticketed flag; ReissueUtil makes the actual decision.
     */
    fun isRHS(): Boolean {
        return ReissueUtil.isRHS(getIrrType(), pageDataReissue.isTicketed)
    }

    fun getGrandTotal(): THYFare? {
        return pageDataReissue.grandTotal
    }

    fun getEmdInfos(): ArrayList<THYEMDInfo> {
        return pageDataReissue.allEMDinfo
    }

    /**
     * Negates isNotNullAndEmpty, so this is true both for a null list and for an empty one.
     */
    fun isEmdInfosNullOrEmpty(): Boolean {
        return !pageDataReissue.allEMDinfo.isNotNullAndEmpty()
    }

    fun isAward(): Boolean {
        return pageDataReissue.isAward
    }

    fun getReservationDetailInfo(): THYReservationOptionDetail? {
        return pageDataReissue.reservationOptionDetail
    }

    /**
     * Prefers the PNR typed into the page data. It falls back to the reservation detail's PNR, and
     * to an empty string when both are null, so it never returns null.
     */
    fun getPnr(): String {
        return pageDataReissue.pnr
        ?: pageDataReissue.reservationDetailInfo?.pnr.orEmpty()
    }

    fun getLastname(): String? {
        return pageDataReissue.lastName
    }

    fun getNewPnr(): String? {
        return pageDataReissue.newPnrInfo.pnr
    }

    /**
     * In a PNR divide flow the newly split booking's PNR is used; otherwise the same fallback
     * chain as getPnr applies.
     */
    fun getPnrForPnrDivideFlow(): String? {
        return if (pageDataReissue.isPnrDivideFlow) {
            getNewPnr()
        } else {
            getPnr()
        }
    }

    fun isSendIRREventLog(): Boolean {
        return pageDataReissue.isSendIRREventLog
    }

    fun reissueType(): ReissueType? {
        return pageDataReissue.reissueType
    }

    fun isFromNotification(): Boolean {
        return pageDataReissue.isFromNotification
    }

    fun cancelledFlightInfoList(): ArrayList<THYOriginDestinationOption>? {
        return pageDataReissue.cancelledFlightInfoList
    }

    fun getETicketNumber(): String? {
        return pageDataReissue.geteTicketNumber()
    }

    fun getETicketInfoList(): List<AirPassengerModel>? {
        return pageDataReissue.passengerETicketInfoList
    }

    fun getFlowType(): FlowType? {
        return pageDataReissue.flowType
    }

    fun airTravelerList(): List<THYTravelerPassenger>? {
        return pageDataReissue.airTravelerList
    }

    /**
     * True for either of the two flow types, FlowType.BUSINESS_UPGRADE_FROM_MENU or
     * FlowType.OUTBOUND.
     */
    fun isBusinessUpgrade(): Boolean {
        return pageDataReissue.flowType == FlowType.BUSINESS_UPGRADE_FROM_MENU
                || pageDataReissue.flowType == FlowType.OUTBOUND
    }

    /**
     * Only agency bookings whose traveler list is null or empty get the PNR screen; non-agency
     * bookings always return false.
     */
    fun isShowAgencyPnrScreen(): Boolean {
        return if (isAgency())
            airTravelerList().isNullOrEmpty()
        else
            false
    }

    /**
     * Keeps the surname in two places: the local field and the page data used for requests.
     */
    fun setSurname(surname: String) {
        this.mSurname = surname
        pageDataReissue.lastName = surname
    }

    /**
     * mPnr always keeps the raw input. For example, "ABC123" has 6 characters and becomes the page
     * PNR, while a 13-digit ticket number goes to the e-ticket field and leaves the PNR untouched.
     */
    fun setPnr(pnr: String) {
        mPnr = pnr
        // Values longer than a PNR code are treated as e-ticket numbers
        if (pnr.length > 6)
            pageDataReissue.seteTicketNumber(pnr)
        else
            pageDataReissue.pnr = pnr
    }

    fun setIsClickedFromSavedFlight(`is`: Boolean) {
        pageDataReissue.setClickedFromSavedFlight(`is`)
    }

    fun setManageBookingOpened(`is`: Boolean) {
        pageDataReissue.setManageBookingOpened(`is`)
    }

    fun getSelectedNameChangePassenger(): THYTravelerPassenger? {
        return pageDataReissue.getSelectedNameChangePassenger()
    }

    var mPnr: String? = null
    var mSurname: String? = null
    var mIsUserLoggedIn: Boolean = false

    /**
     * Passenger e-ticket info, traveler passengers and agency passengers are reset only when no
     * PNR divide is in progress and newPnrInfo is null. This keeps the lists a split booking still
     * needs.
     */
    fun clearPageData(){
        if (!pageDataReissue.isPnrDivideFlow && pageDataReissue.newPnrInfo == null){
            pageDataReissue.passengerETicketInfoList = null
            pageDataReissue.travelerPassengers = null
            pageDataReissue.agencyPassengers = null
        }
    }

}
