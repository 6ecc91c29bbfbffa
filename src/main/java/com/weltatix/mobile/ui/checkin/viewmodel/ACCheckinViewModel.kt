/*
 * Reads launch arguments from a Bundle into the shared PageDataCheckIn and decides what the
 * check-in screen does first. At construction the bundle's option list is handed to pageData.
 * isShowDashboardFragment copies PNR, flight index and surname, then does one of three things: it
 * passes serialized check-in info to proceedByCheckInInfo, it flags a passenger search, or it asks
 * for the dashboard. proceedByCheckInInfo fills pageData and sets public flags for the caller to
 * act on. The remaining methods build requests and view models from the state those steps leave in
 * pageData.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetFlightPassengerRequest
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYCheckinInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.getOrZero

class ACCheckinViewModel(val pageData: PageDataCheckIn?, val bundle: Bundle?) : ViewModel() {

    /**
     * Set true by proceedByCheckInInfo when the agency passenger dialog should open. Nothing in
     * this class resets it to false.
     */
    var isShowAgencyDialog: Boolean = false
    /**
     * Set true when the bundle holds a surname but no usable check-in info.
     * getSearchPassengerRequest builds the matching request.
     */
    var isSendSearchPassengerRequest: Boolean = false
    /**
     * Set true by proceedByCheckInInfo on every path that does not open the agency dialog.
     * getPassengerFlightRequest builds the matching request.
     */
    var isSendPassengerFlightRequest: Boolean = false
    /**
     * True only when there is no bundle and a login exists. It is reset to false when a bundle
     * still leads to the dashboard.
     */
    var isShowMyFlight: Boolean = false
    var agencyCheckinInfo: THYCheckinInfo? = null
    var savedAgecyListForCheckIn: ArrayList<THYPassenger>? = arrayListOf()

    /**
     * Runs at construction, so pageData is handed the bundle's option list, or null when it is
     * absent, before any other call.
     */
    init {
        pageData?.setCheckinOriginDestinationOptions(setCheckinOriginDestinationOptions())
    }

    /**
     * Returns true when the dashboard should be shown. Returns false when a check-in flow has
     * started or a passenger search is pending. With no bundle, the dashboard shows and
     * isShowMyFlight follows the login state.
     */
    fun isShowDashboardFragment(): Boolean {
        return if (bundle == null) {
            isShowMyFlight = THYApp.getInstance().loginInfo != null
            true
        } else {
            // The PNR is copied even when its key is missing, and is then null. The index and
            // surname are copied only when present.
            pageData?.setPnr(bundle.getString("key_pnr"))

            if (bundle.containsKey("option_index")) {
                pageData?.setSelectedFlightArrayIndex(bundle.getInt("option_index"))
            }

            if (bundle.containsKey("key_surname")) {
                // Blanks are stripped before the surname is stored.
                pageData?.setLastName(StringsUtil.removeBlanks(bundle.getString("key_surname")))
            }

            // Check-in info is used only when both PNR and surname are non-empty. Otherwise a
            // surname alone leads to a passenger search.
            if (bundle.containsKey("info") && StringsUtil.isNotEmpty(
                    pageData?.getPnr(),
                    pageData?.getLastName()
                )
            ) {
                // The typed getSerializable overload exists only from API 33 on
                pageData?.setCheckInInfo(
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("info", THYCheckinInfo::class.java)
                    } else {
                        bundle.getSerializable("info") as? THYCheckinInfo
                    }
                )
                // Precondition: the "info" entry must hold a THYCheckinInfo, because the !! below
                // throws on null.
                val checkInInfo = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("info", THYCheckinInfo::class.java)
                } else {
                    bundle.getSerializable("info") as? THYCheckinInfo
                }
                // A missing or non-list entry yields null, which proceedByCheckInInfo accepts.
                val bundleTagPassengers = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("bundleTagPassengers", ArrayList::class.java)
                } else {
                    bundle.getSerializable("bundleTagPassengers") as? ArrayList<*>
                }
                proceedByCheckInInfo(
                    checkInInfo!!,

                    bundleTagPassengers as ArrayList<THYTravelerPassenger>?
                )

                return false
            } else if (StringsUtil.isNotEmpty(pageData?.getLastName())) {
                isSendSearchPassengerRequest = true
                return false
            }

            // A bundle without a usable surname shows the dashboard without the my-flight entry.
            isShowMyFlight = false
            true
        }
    }

    /**
     * Returns the list stored under "checkin_option_list". Returns null when there is no bundle or
     * no such key.
     */
    fun setCheckinOriginDestinationOptions(): ArrayList<THYOriginDestinationOption>? {
        if (bundle != null && bundle.containsKey("checkin_option_list")) {
            val list: ArrayList<THYOriginDestinationOption>? =
                (if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("checkin_option_list", ArrayList::class.java)
                } else {
                    bundle.getSerializable("checkin_option_list") as? ArrayList<*>
                }) as ArrayList<THYOriginDestinationOption>?

            return list
        }
        return null
    }

    /**
     * Uses the same condition as the check-in-info branch of isShowDashboardFragment. It is
     * meaningful once PNR and surname are in pageData.
     */
    fun isFromManageBooking(): Boolean {
        return bundle != null && bundle.containsKey("info") && StringsUtil.isNotEmpty(
            pageData?.getPnr(),
            pageData?.getLastName()
        )
    }

    /**
     * Matches the stored surname against the passenger list of the stored check-in info.
     */
    fun getFoundedPassenger(): THYPassenger? {
        return CheckInUtil.findPassengerBySurname(
            pageData?.getCheckInInfo()?.getPassengerList(), pageData?.getLastName()
        )
    }

    /**
     * Throws if pageData is null.
     */
    fun getPassengerFlightRequest(): GetFlightPassengerRequest {
        return CheckInUtil.getPassengerFlightRequest(pageData!!)
    }

    /**
     * Built from the surname with blanks removed, the PNR and the e-ticket list held in pageData.
     */
    fun getSearchPassengerRequest(): GetSearchPassengerRequest {
        return CheckInUtil.getSearchPassengerRequest(
            StringsUtil.removeBlanks(pageData?.getLastName()),
            pageData?.getPnr(),
            pageData?.passengerETicketInfoList
        )
    }

    fun getTagReturnBeginningOfFlow(): String? {
        return pageData?.getTagToReturnBeginningOfFlow()
    }

    /**
     * Stores the check-in info and its PNR, agency flag, carbon offset and primary contact in
     * pageData. It then sets isShowAgencyDialog or isSendPassengerFlightRequest, never both.
     */
    fun proceedByCheckInInfo(
        checkInInfo: THYCheckinInfo,
        bundleTagPassengers: ArrayList<THYTravelerPassenger>?
    ) {
        this.pageData?.setCheckInInfo(checkInInfo)
        this.pageData?.setPnr(checkInInfo.pnrCode)
        this.pageData?.setAgency(checkInInfo.isAgency)
        this.pageData?.setCarbonOffsetInfo(checkInInfo.carbonOffsetInfo)
        this.pageData?.setPrimaryContact(checkInInfo.primaryContact)

        // An unset (-1) or out-of-range index falls back to 0. For example, index 3 with two
        // flights becomes 0, while index 1 stays 1. A null index counts as 0.
        var selectedIndex = this.pageData?.getSelectedFlightArrayIndex().getOrZero()

        selectedIndex = if (pageData?.getSelectedFlightArrayIndex() == -1 ||
            checkInInfo.originDestinationFlightList.size <= selectedIndex
        ) {
            0
        } else {
            selectedIndex
        }

        // Agency bookings choose between opening the passenger dialog and requesting flight
        // passengers. Non-agency bookings always request flight passengers.
        if (checkInInfo.isAgency) {
            when {
                // When passengers may be added, the whole list becomes both the traveler and the
                // agency passengers, and the dialog opens. The flight list is indexed directly, so
                // it must not be empty here.
                checkInInfo.isOpenAddPassenger -> {
                    this.pageData?.setTravelerPassengers(
                        checkInInfo.passengerList as ArrayList<THYTravelerPassenger>
                    )
                    this.pageData?.setAgencyPassengers(checkInInfo.passengerList)
                    this.pageData?.setFlight(checkInInfo.originDestinationFlightList[selectedIndex])
                    isShowAgencyDialog = true
                }

                else -> {
                    // Otherwise the booking's passengers are narrowed to those matching
                    // bundleTagPassengers. A null or empty list is kept as it is.
                    val passsengerList = if (!checkInInfo.passengerList.isNullOrEmpty()) {
                        CheckInUtil.filterByBookingPassengers(
                            checkInInfo.passengerList,
                            bundleTagPassengers
                        )
                    } else {
                        checkInInfo.passengerList
                    }

                    this.pageData?.setTravelerPassengers(bundleTagPassengers)

                    // If filtering left passengers, they are used. If not and adding passengers is
                    // closed, the unfiltered list is used. In every other case only the flight is
                    // set and the dialog opens.
                    if (!CollectionUtil.isNullOrEmpty(passsengerList)) {
                        this.pageData?.setAgencyPassengers(passsengerList)
                        this.pageData?.setFlight(checkInInfo.originDestinationFlightList[selectedIndex])
                        isSendPassengerFlightRequest = true
                    } else if (!this.pageData?.getCheckInInfo()?.isOpenAddPassenger.getOrTrue()) {
                        this.pageData?.setAgencyPassengers(checkInInfo.passengerList)
                        this.pageData?.setFlight(checkInInfo.originDestinationFlightList[selectedIndex])
                        isSendPassengerFlightRequest = true
                    } else {
                        this.pageData?.setFlight(checkInInfo.originDestinationFlightList[selectedIndex])
                        isShowAgencyDialog = true
                    }
                }
            }
        } else {
            // Info without flights leaves the flight unset but still flags the request.
            if (!checkInInfo.originDestinationFlightList.isNullOrEmpty()) {
                this.pageData?.setFlight(checkInInfo.originDestinationFlightList[selectedIndex])
            }
            isSendPassengerFlightRequest = true
        }
    }

    /**
     * Returns null when pageData or its passenger list is null. When every passenger is checked in
     * for the current flight, all their indexes become the selection.
     */
    fun isAllPassengersCheckedIn(): Boolean? {
        val allCheckedIn = this.pageData?.checkInInfo?.passengerList?.let {
            CheckInUtil.allPassengerCheckedIn(
                pageData!!.getFlight(),
                it
            )
        }

        if (allCheckedIn == true) {
            this.pageData?.setSelectedPassengerIndex(CheckInUtil.getAllPassengerIndexes(pageData?.checkInInfo?.passengerList))
        }

        return allCheckedIn
    }

    /**
     * Builds the view model from pageData's flight, passengers, PNR, surname and APIS flag. Throws
     * if pageData or its selected index is null.
     */
    fun getFlightViewModel(): CheckInFlightViewModel? {
        return CheckInUtil.getViewModelsForFlight(
            this.pageData?.getFlight(),
            this.pageData?.getCheckInPassengersByPnrType(),
            false,
            this.pageData?.getPnr(),
            this.pageData?.getLastName(),
            this.pageData?.getCheckInInfo()?.isRequiredApis == true,
            this.pageData?.getSelectedFlightArrayIndex()!!,
            true
        )
    }

    /**
     * A null pageData or a null flag counts as not agency.
     */
    fun isAgency(): Boolean {
        return pageData?.isAgency().getOrFalse()
    }

    /**
     * True when ReissueUtil returns any saved passengers for this PNR.
     */
    fun isSavedBefore(context: Context, pnr: String): Boolean {
        return ReissueUtil.getSavedPassengersForAgency(context, pnr) != null
    }
}
