/*
 * Keeps a two-tab fragment map for the logged-in trips pager and copies a reservation detail
 * response into the shared `pageDataReissue` state. `setupPager` runs from `init`, so both tabs
 * exist as soon as the view model is built, before any adapter is attached.
 * `setReservationDetailInfo` passes the stored `lastName` into `setReservationDetail`, so
 * `setLastName` has to be called first for that value to be included. `isExistIRRType` reads an
 * irregularity type and can also reset the passenger-control flag.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.fragment.app.Fragment
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.LoginMyTripsPagerAdapterNew
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.FRMyFlights
import com.weltatix.mobile.ui.reissue.FRMyPastFlights
import com.weltatix.mobile.util.Strings

class FRLoginMyTripsViewModel : BaseReissueViewModel() {

    /**
     * `LinkedHashMap` keeps insertion order, so the pager shows current flights before past
     * flights. Keys are localized titles, so two equal titles would leave a single entry.
     */
    var listTabs = LinkedHashMap<String, Fragment>()

    /**
     * `lateinit`: reading this before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var adapter: LoginMyTripsPagerAdapterNew

    private fun setupPager() {
        listTabs[Strings.getString(R.string.MyFlights)] =
            FRMyFlights.newInstance()
        listTabs[Strings.getString(R.string.MyPastFlights)] =
            FRMyPastFlights.newInstance()
    }

    fun setReservationDetailInfo(info: THYReservationDetailInfo) {
        pageDataReissue.isWalletAndOtherPaymentExist = info.isWalletAndOtherPaymentExist

        pageDataReissue.isHideConfirmFlightButton = info.isHideConfirmFlightButton
        pageDataReissue.offload = info.offload
        pageDataReissue.setReservationDetail(info,pageDataReissue.lastName)
        pageDataReissue.isAgencyFromDashboard = false

        pageDataReissue.airTravelerList = info.airTravelerList
        pageDataReissue.isPurge = info.isPurge
        pageDataReissue.isNoitin = info.isNoitin
        pageDataReissue.ticketOptionList = info.ticketOptionList

        pageDataReissue.isAgency = info.isAgency
        pageDataReissue.reservationDetailInfo = info
        pageDataReissue.isAward = info.isAward
        pageDataReissue.isSegmentInequality = info.isSegmentInequality
        pageDataReissue.isGroupPnr = info.isGroupPnr
        pageDataReissue.isExchangedFlightStatusExist = info.isExchangedFlightStatusExist
        pageDataReissue.isDivert = info.isDivert
        pageDataReissue.divertedRphList = info.divertedRphList

        // True only for an agency booking whose agency PNR screen is not shown; `isExistIRRType`
        // may later force it back to false.
        pageDataReissue.isAllPassengerControlled = isAgency() && !isShowAgencyPnrScreen()
    }

    fun setLastName(lastname:String){
        pageDataReissue.lastName = lastname
    }

    /**
     * Besides answering whether an irregularity type is present, a non-null `irrType` also sets
     * `isAllPassengerControlled` to false as a side effect.
     */
    fun isExistIRRType(): Boolean {
        return if (pageDataReissue.irrType != null) {
            pageDataReissue.isAllPassengerControlled = false
            true
        } else {
            false
        }
    }

    /**
     * Runs after the `listTabs` initializer above, so the map exists when `setupPager` fills it.
     */
    init {
        setupPager()
    }
}
