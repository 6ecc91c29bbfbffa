package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.util.BoardingPassUtil
import com.weltatix.mobile.util.enums.BoardingPassInformationStatus
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil

class FRManageBookingViewModel : ViewModel() {
    private var reservationDetailInfo: THYReservationDetailInfo? = null
    private var flightCheckinReferenceList: ArrayList<FlightCheckinReferenceList> = arrayListOf()

    private var tvEmdReissueWarningDesc: String? = null
    private var tvEmdReissueWarningEmdNumberList: String? = null
    private var tvVolEmdReissueWarningDesc: String? = null
    private var tvVolEmdReissueWarningEmdNumberList: String? = null

    private val _rlOhalAlertVisible: MutableLiveData<Boolean> = MutableLiveData()

    private val _sendPnrBoardingPassInfoRequest: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * OHAL alert banner'ının görünürlüğünü belirliyor.
     * Sol menüden gelinmediyse banner görünmez.
     * OHAL veya DELAY türlerinde banner her zaman görünür,
     * diğer durumlarda tamamlanmış SSR varsa görünür.
     * @param pageData (PageDataReissue): Sayfa verileri.
     */
    private fun handleOHALAlertVisibility(pageData: PageDataReissue) {
        // Outside the left-menu entry the banner is always hidden.
        val isOHALAlertVisible = if (isFromLeftMenu) {
            if (pageData.irrType == IRRType.OHAL
                || pageData.irrType == IRRType.DELAY
            ) {
                true
            } else {
                pageDataReissue?.isHasCompletedSSR!!
            }
        } else false

        // postValue lets this run off the main thread; if posted again before dispatch, observers
        // get only the latest value.
        _rlOhalAlertVisible.postValue(isOHALAlertVisible)
    }

    /**
     * Emd bilgilerini göstermek için kullanıyoruz
     */
    private fun setEmdInfo(emdRefundLabelInfo: EmdRefundLabelInfo, isEmdv: Boolean) {
        // Stays null when emdNumberList is null; otherwise ["X", "Y"] becomes "X, Y".
        val emdNumbers = emdRefundLabelInfo.emdNumberList?.let {
            TextUtils.join(
                ", ",
                it
            )
        }

        // Both label and numbers go to the same pair, so the tvVol* and tv* pairs never mix.
        if (isEmdv) {
            tvVolEmdReissueWarningDesc = emdRefundLabelInfo.label
            tvVolEmdReissueWarningEmdNumberList = emdNumbers
        } else {
            tvEmdReissueWarningDesc = emdRefundLabelInfo.label
            tvEmdReissueWarningEmdNumberList = emdNumbers
        }
    }

    /**
     * Parse the [reservationDetailInfo] object to retrieve flights available for check-in to boarding pass.
     * Save the flights in the [flightCheckinReferenceList] list.
     */
    private fun checkinAvailableFlightsBoardingPassInfo() {
        val checkinAvailableOriginDestinationOptions =
            reservationDetailInfo?.originDestinationOptionList?.filter { it.isCheckinAvailable }
        val references = mutableListOf<FlightCheckinReferenceList>()

        checkinAvailableOriginDestinationOptions?.forEach { originDestinationOption ->
            val reference = FlightCheckinReferenceList(
                originDestinationOption.segments[0].departureAirportCode,
                originDestinationOption.segments[originDestinationOption.segments.size - 1].arrivalAirportCode,
                false,
                false,
                false,
                originDestinationOption.segments[0].departureCity,
                originDestinationOption.segments[0].arrivalCity
            )

            references.add(reference)
        }

        // Appends, so calling this twice without clearing the list duplicates every reference.
        flightCheckinReferenceList.addAll(references)

        // With no check-in-available option, neither the request is posted nor the adapter set
        // here.
        if (checkinAvailableOriginDestinationOptions.isNotNullAndEmpty()) {
            /**
            For an agency login, the saved reservation is first updated with the passengers' ticket numbers;
            then the boarding pass information request is triggered.
             **/
            if (pageData is PageDataReissue && THYApp.getInstance().isPnrBoardingPassInformationActive) {
                if (pageData.isAgency) {
                    SavedReservationPreferencesUtil.updateSavedReservationAfterAgencyPassengersAdded(
                        pageData.pnr,
                        agencyPassengersTicketNumbers?.map { it.eTicketNumber }
                    )
                }
                // On this path the adapter is not set here; it waits for whoever observes the
                // request.
                _sendPnrBoardingPassInfoRequest.postValue(true)
            } else {
                setCheckInAdapter(flightCheckinReferenceList)
            }
        }
    }

    /**
     * Parse the [reservationDetailInfo] object to retrieve flights non-available for check-in to boarding pass.
     * Find flights from saved cache and save the relevant ones to the [flightCheckinReferenceList].
     */
    private fun checkinNonAvailableFlightsBoardingPassInfo() {
        val savedBoardingPasses =
            BoardingPassUtil.savedBoardingPasses.values.filter { it.pnr == pageData.pnr }

        // Without saved passes for this PNR the list and adapter are left untouched.
        if (savedBoardingPasses.isNotEmpty()) {
            val checkinNotAvailableOriginDestinationOptions =
                reservationDetailInfo?.originDestinationOptionList?.filter { !it.isCheckinAvailable }
                    ?: emptyList()
            val references = mutableListOf<FlightCheckinReferenceList>()

            for (originDestinationOption in checkinNotAvailableOriginDestinationOptions) {
                // Past flights are listed per segment, while check-in-available flights are listed
                // per whole option.
                for (segment in originDestinationOption.segments) {
                    // Only the first saved pass with the same departure and arrival airports is
                    // used, so a segment gets one reference however many passengers hold a pass
                    // for it.
                    val boardingPassFlight = savedBoardingPasses.filter { bp ->
                        bp.arrivalInformation.airportCode == segment.arrivalAirportCode &&
                                bp.departureInformation.airportCode == segment.departureAirportCode
                    }.firstOrNull()

                    if (boardingPassFlight != null) {
                        references.add(
                            FlightCheckinReferenceList(
                                boardingPassFlight.departureInformation.airportCode,
                                boardingPassFlight.arrivalInformation.airportCode,
                                hasMerchandise = false,
                                isWeb2Check = false,
                                isPast = true,
                                cityNameFrom = segment.departureCity,
                                cityNameTo = segment.arrivalCity
                            )
                        )
                    }
                }
            }

            // If no segment matched, the existing list and adapter stay as they are.
            if (references.isNotEmpty()) {
                // Replaces the list instead of appending to it, so references added by
                // checkinAvailableFlightsBoardingPassInfo are dropped whenever at least one past
                // flight matches.
                flightCheckinReferenceList = ArrayList(references)
                setCheckInAdapter(flightCheckinReferenceList)
            }
        }
    }

    /**
     * Checks if there are saved boarding passes for a given reservation item.
     *
     * @param item The reservation item for which boarding passes are checked.
     * @return `true` if the item's boarding passes are shown from cache, or if saved boarding passes
     * exist for every passenger of the specified item, `false` otherwise.
     */
    fun hasSavedBoardingPasses(item: CheckInRecyclerItem?): Boolean {
        val boardingPasses = BoardingPassUtil.savedBoardingPasses.values

        // Items are matched by comparing airport codes with cityFrom/cityTo.
        val filteredBoardingPasses = boardingPasses.filter { boardingPass ->
            (boardingPass.pnr == pageData.pnr) &&
                    (boardingPass.departureInformation.airportCode == item?.cityFrom) &&
                    (boardingPass.arrivalInformation.airportCode == item?.cityTo)
        }

        // A null item or any other status falls to false.
        return when (item?.boardingPassStatus) {
            BoardingPassInformationStatus.SHOW_BOARDINGPASS -> {
                // True only when the matching saved passes equal the traveler count, e.g. 3
                // travelers with 2 saved passes gives false.
                filteredBoardingPasses.size == pageData.travelerPassengers.size
            }

            BoardingPassInformationStatus.SHOW_BOARDINGPASS_FROM_CACHE -> {
                true
            }

            else -> {
                false
            }
        }
    }
}
