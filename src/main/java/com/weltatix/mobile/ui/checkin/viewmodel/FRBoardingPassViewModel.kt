/*
 * Holds the state of the boarding pass screen: the flights read from the fragment arguments, the
 * selected flight and the surname used for saved passes. initialize must run first, because it
 * loads the flights and the page data that prepareRequest and updateFlights read. updateFlights
 * merges these flights and an optional refresh response into the store kept by BoardingPassUtil
 * and writes that store back. The other methods build send and refresh requests, baggage-status
 * pager items and button states, and startTimer sets stopTimer five seconds after it is called.
 */
package com.weltatix.mobile.ui.checkin.viewmodel

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.requests.BaseSendBoardingPassRequest
import com.weltatix.mobile.network.requests.GetRefreshBoardingPassRequest
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.THYBoardingFlight
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.common.util.model.CommunicationTypeEvent
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.Constants
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.widget.TButton
import java.util.Date

class FRBoardingPassViewModel : ViewModel() {

    private var pageDataCheckIn = PageDataCheckIn()
    var selectedBoardingFlightItem: THYBoardingFlight? = null
    /**
     * Null only if the bundle holds no list under the key; updateFlights replaces a null or empty
     * list with a new empty one.
     */
    var boardingFlights: ArrayList<THYBoardingFlight>? = arrayListOf()
    /**
     * Set from the bundle flag; the methods here only store it.
     */
    var shouldRefresh = false
    var surname: String? = null
    var isRefreshFailed = false
    var handler: Handler? = Handler()

    private val _stopTimer = MutableLiveData<Boolean>()
    val stopTimer: LiveData<Boolean> get() = _stopTimer

    fun initialize(pageData: PageDataCheckIn, arg: Bundle) {
        pageDataCheckIn = pageData
        // On Android 13 and later the typed getSerializable overload is used; older versions use
        // the untyped call with a safe cast, which gives null on a type mismatch.
        boardingFlights = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getSerializable(
                "tagBoardingResponse",
                ArrayList::class.java
            ) as ArrayList<THYBoardingFlight>?
        } else {
            (arg.getSerializable(
                "tagBoardingResponse"
            ) as? ArrayList<THYBoardingFlight>)
        }
        shouldRefresh = arg.getBoolean("tagBoardingResfresh")
        surname = arg.getString("tagBoardingSurname", null)
        // Selects the first flight by default; a null list leaves the selection null, and an empty
        // list makes get(0) throw.
        selectedBoardingFlightItem = boardingFlights?.get(0)
    }

    fun updateFlights(response: GetBoardingPassRefreshResponse?) {
        // Works on the map of saved passes keyed by boardingPassId, then writes the whole map back
        // at the end.
        val boardingPasses = BoardingPassUtil.getSavedBoardingPasses()

        if(boardingFlights.isNullOrEmpty()) {
            boardingFlights = arrayListOf()
        }

        // Save new boarding passes with a QR code and infant seats; fill in missing surnames of already saved ones
        boardingFlights?.forEach {
            // && binds tighter than ||, so a pass is saved when it has a QR code and is not yet
            // stored, or whenever its seat is INF; for example, an INF pass that is already stored
            // is overwritten with this instance.
            if(!TextUtils.isEmpty(it.qrCode) && !boardingPasses.containsKey(it.boardingPassId) || TextUtils.equals(it.seat, "INF")) {
                // The bundle surname is used when it is not empty; otherwise the last name from
                // the check-in page data is used.
                it.surname = if (surname.isNotNullAndEmpty()) surname else pageDataCheckIn.lastName
                boardingPasses[it.boardingPassId] = it
                return@forEach
            }
            if(boardingPasses.containsKey(it.boardingPassId) && TextUtils.isEmpty(it.surname)) {
                // Falls back to the surname of the stored copy; the !! holds because containsKey
                // was checked just above.
                it.surname = if (surname.isNotNullAndEmpty()) surname!! else boardingPasses[it.boardingPassId]!!.surname
            }
        }
        // Set refresh information
        response?.boardingPassInfo?.flights?.forEach {
            // Refreshed flights whose id is not already saved are dropped. This runs before the
            // date stamp, so a replaced entry is stamped too.
            if(boardingPasses.containsKey(it.boardingPassId))
                boardingPasses.replace(it.boardingPassId, it)
        }

        // Stamp every saved boarding pass with the current date
        boardingPasses.forEach { it.value?.apply { savedDate = Date() } }
        BoardingPassUtil.updateSavedFlights(boardingPasses)
    }

    fun startTimer() {
        // Each call schedules its own event, so two calls set stopTimer twice.
        handler?.postDelayed({
            _stopTimer.value = true
        }, 5000L)
    }

    /**
     * The PNR comes from the check-in info of the page data passed to initialize; every other
     * field comes from the given flight.
     */
    fun prepareRequest(communicationTypeEvent: CommunicationTypeEvent, boardingFlight: THYBoardingFlight): BaseSendBoardingPassRequest {
        return CheckInUtil.createSendBoardingPassRequest(
            communicationTypeEvent,
            pageDataCheckIn.checkInInfo.pnrCode,
            boardingFlight.getpIndex(),
            boardingFlight.surname,
            boardingFlight.departureInformation,
            boardingFlight.arrivalInformation,
            boardingFlight.flightCode
        )
    }

    fun getRefreshBoardingPassRequest(flights: ArrayList<THYBoardingFlight>): GetRefreshBoardingPassRequest {
        return CheckInUtil.getRefreshBoardingPassRequest(flights)
    }

    fun setBoardingFlightItem(position: Int) {
        // position must be a valid index into boardingFlights.
        selectedBoardingFlightItem = boardingFlights?.get(position)
    }


    fun trackBaggageStatusViewPagerItems(
        segmentsListForBaggageStatus: HashMap<String, List<BaggageStatusModel>>,
        baggageStatusPagerList: ArrayList<BaggageStatusViewPagerVM>) {
        // Builds one pager entry for the selected flight and appends it to the caller's list,
        // which is changed in place.
        val flightData = selectedBoardingFlightItem
        val baggageStatusModel = BaggageStatusViewPagerVM().apply {
            arrivalPort = flightData?.arrivalInformation?.airport
            departurePort = flightData?.departureInformation?.airport
            flightDate = flightData?.departureInformation?.departureDate
            flightData?.flightCode?.flightNumber.also { flightNumber ->
                if (segmentsListForBaggageStatus.containsKey(flightNumber)) {
                    this.flightNumber = flightData?.flightCode?.fullCode
                    this.segmentListForBaggageStatus= segmentsListForBaggageStatus.get(flightNumber)
                    if (segmentsListForBaggageStatus.get(flightNumber).isNotNullAndEmpty()) {
                        // The carousel is taken from the first segment only.
                        this.arrivalCarousel = segmentsListForBaggageStatus[flightNumber]?.firstOrNull()?.arrivalCarousel.orEmpty()
                    }
                }else this.segmentListForBaggageStatus= arrayListOf()
            }
        }
        baggageStatusPagerList.add(baggageStatusModel)
    }

    fun setButtonView(it: TButton, isEnabled: Boolean) {
        // Enabled buttons get BOARDING_PASS_BUTTON_TRANSPARENCY as alpha, and disabled ones get
        // BOARDING_PASS_BUTTON_OPACITY.
        it.isEnabled = isEnabled
        if (isEnabled) {
            it.alpha = Constants.BOARDING_PASS_BUTTON_TRANSPARENCY.toFloat()
        } else {
            it.alpha = Constants.BOARDING_PASS_BUTTON_OPACITY.toFloat()
        }
    }

}
