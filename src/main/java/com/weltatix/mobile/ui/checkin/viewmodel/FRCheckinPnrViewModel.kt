/*
 * Keeps the state of the check-in search form, where a passenger enters a PNR and a surname, and
 * turns the search response into check-in page data. initialize reads the bundle and sets every
 * focus and error flag to false, which must happen before pnrError or surnameError are read. After
 * a search, handleSearchPassengerResponse fills pageDataCheckIn and sets either proceedByPnrType
 * or showAgencyPage for the view to act on.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.GetSearchPassengerRequest
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.getOrZero

class FRCheckinPnrViewModel : ViewModel() {

    // Bundle arguments
    private var fromNotification = false
    /**
     * Stays empty when initialize gets no bundle, and becomes null if the bundle lacks the key.
     */
    var pnr: String? = ""
        private set
    var surname: String? = ""
        private set

    // Properties
    var getSearchPassengerResponse: GetSearchPassengerResponse? = null

    // Live Data Components
    private val _pnrFocused = MutableLiveData<Boolean>()
    val pnrFocused: LiveData<Boolean> get() = _pnrFocused

    private val _surnameFocused = MutableLiveData<Boolean>()
    val surnameFocused: LiveData<Boolean> get() = _surnameFocused

    private val _isPnrHasError = MutableLiveData<Boolean>()
    val isPnrHasError: LiveData<Boolean> get() = _isPnrHasError

    private val _isSurnameHasError = MutableLiveData<Boolean>()
    val isSurnameHasError: LiveData<Boolean> get() = _isSurnameHasError

    private val _proceedByPnrType = MutableLiveData<Boolean>()
    val proceedByPnrType: LiveData<Boolean> get() = _proceedByPnrType

    private val _showAgencyPage = MutableLiveData<Boolean>()
    val showAgencyPage: LiveData<Boolean> get() = _showAgencyPage

    var pageDataCheckIn  = PageDataCheckIn()
         private set
    /**
     * The getter uses !!, so it throws until initialize has set the LiveData value.
     */
    var pnrError: Boolean
        get() = isPnrHasError.value!!
        set(value) {
            _isPnrHasError.value = value
        }
    var surnameError: Boolean
        get() = isSurnameHasError.value!!
        set(value) {
            _isSurnameHasError.value = value
        }

    fun initialize(pageData: PageDataCheckIn, arg: Bundle?) {
        // With a null bundle, fromNotification stays false and pnr and surname keep their
        // defaults.
        arg?.run {
            fromNotification = getBoolean("bundleKeyFromNotification", false)
            pnr = getString("bundleKeyPnr")
            surname = getString("bundleKeySurname")

        }

        pageDataCheckIn = pageData
        _pnrFocused.value = false
        _surnameFocused.value = false
        _isPnrHasError.value = false
        _isSurnameHasError.value = false
    }

    fun setPnrFocused(focused: Boolean) {
        _pnrFocused.value = focused
    }

    fun setSurnameFocused(focused: Boolean) {
        _surnameFocused.value = focused
    }

    fun setSearchPassengerResponse(response: GetSearchPassengerResponse) {
        getSearchPassengerResponse = response
    }

    fun setNotificationData() {
        // Copies only non-empty values into the page data, and only when the screen was opened
        // from a notification.
        if (fromNotification) {
            if (!TextUtils.isEmpty(pnr)) {
                pageDataCheckIn.pnr = pnr
            }
            if (!TextUtils.isEmpty(surname)) {
                pageDataCheckIn.lastName = surname
            }
        }
    }

    fun handleSearchPassengerResponse(response: GetSearchPassengerResponse) {
        pageDataCheckIn.checkInInfo = response.checkInInfo
        pageDataCheckIn.setHasExtraSeat(response.checkInInfo.isHasExtraSeat)
        pageDataCheckIn.hotelReservationInfo = response.checkInInfo.hotelReservationInfo
        pageDataCheckIn.carbonOffsetInfo = response.checkInInfo.carbonOffsetInfo
        pageDataCheckIn.isDomesticFlight = response.checkInInfo.isDomestic
        pageDataCheckIn.primaryContact = response.checkInInfo.primaryContact
        pageDataCheckIn.checkinOriginDestinationOptions =
            CheckInUtil.getOriginDestinationOptions(response.checkInInfo.originDestinationFlightList as ArrayList<THYOriginDestinationFlight>)
        // Agency bookings branch when the passenger list size, or 0 if the list is null, differs
        // from getAddingPassengerCount(); for example, 3 passengers against a count of 1 take this
        // branch, while equal counts or a non-agency booking proceed directly.
        if (response.checkInInfo.isAgency && pageDataCheckIn.checkInInfo.passengerList?.size.getOrZero() != pageDataCheckIn.checkInInfo.getAddingPassengerCount()) {
            // If adding passengers is not open, all passengers are selected, stored as
            // agencyPassengers and the flow proceeds; otherwise the agency page is shown, so each
            // path sets just one of the two flags.
            if (!pageDataCheckIn.checkInInfo.isOpenAddPassenger()) {
                CheckInUtil.setAllPassengerSelected(pageDataCheckIn)
                pageDataCheckIn.agencyPassengers = pageDataCheckIn.checkInInfo.passengerList
                _proceedByPnrType.value = true
                return
            }
            _showAgencyPage.value = true
            return
        }
        _proceedByPnrType.value = true
    }

    fun getSearchPassengerRequest(surname: String, pnr: String): GetSearchPassengerRequest {
        // Passes the e-ticket info list held in the page data along with the entered surname and
        // PNR.
        return CheckInUtil.getSearchPassengerRequest(
            surname,
            pnr,
            pageDataCheckIn.passengerETicketInfoList
        )
    }

    /**
     * Writes the flag directly, outside handleSearchPassengerResponse.
     */
    fun setProceedByPnrType(value: Boolean) {
        _proceedByPnrType.value = value
    }

    fun setShowAgencyPage(value: Boolean) {
        _showAgencyPage.value = value
    }
}
