package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.GetBaggageStatusRequest
import com.weltatix.mobile.network.requests.model.AncillaryPrepaymentRequest
import com.weltatix.mobile.network.requests.model.GetCatalogRequest
import com.weltatix.mobile.network.requests.model.ReservationIdentifier
import com.weltatix.mobile.network.requests.model.ServiceRequestType
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.GetSeatSellResponse
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOffersInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYQueryAncillary
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.enums.QueryAncillaryType
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndBlank
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.payment.SsrType

// Handles booking requests, seat and ancillary state, and banner and warning visibility.
class FRManageBookingViewModel : ViewModel() {

    private var reservationDetailInfo: THYReservationDetailInfo? = null
    private var flowStarterModule: FlowStarterModule? = null
    private var selectedOption: THYOriginDestinationOption? = null

    //region LiveData
    private var _cvHotelVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var _cvCarbonVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var _cvRentACarVisible: MutableLiveData<Boolean> = MutableLiveData()

    private var _cvInsuranceVisible: MutableLiveData<Boolean> = MutableLiveData()

    private var _cvAncillaryVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var _cvBupBannerVisible: MutableLiveData<Boolean> = MutableLiveData()

    private var _hideProgress: MutableLiveData<Boolean> = MutableLiveData()
    private var _emdRetrialTextVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var _additionalServicesTextVisible: MutableLiveData<Boolean> = MutableLiveData()
    private var _showRating: MutableLiveData<Boolean> = MutableLiveData()

    private var _showErrorToast: MutableLiveData<Int> = MutableLiveData()
    private var _showFlightDetail: MutableLiveData<ArrayList<THYOriginDestinationOption>> =
        MutableLiveData()
    private var _sendCatalogRequest: MutableLiveData<Boolean> = MutableLiveData()
    private var _sendPrepaymentRequestForSeat: MutableLiveData<Boolean> = MutableLiveData()
    private var _totalPriceByPaymentTransactionType: MutableLiveData<THYFare?> = MutableLiveData()
    private var _showEmdWarning: MutableLiveData<Boolean> = MutableLiveData()
    //endregion

    fun createQueryAncillaryRequest(): GetCatalogRequest {
        val getCatalogRequest = GetCatalogRequest()

        // When the booking is priced in miles, the catalog is queried in the default currency
        // rather than the mile unit.
        if (pageData.currencyCode == "MILE") {
            getCatalogRequest.currency =
                pageData.defaultCurrencyCode
        } else {
            getCatalogRequest.currency =
                pageData.currencyCode
        }

        getCatalogRequest.xCoverCountry = FlightUtil.getPhoneCountryCode()
        getCatalogRequest.phoneCountryCode = FlightUtil.getPhoneCountryCode()
        getCatalogRequest.moduleType = QueryAncillaryType.BOOKING.name
        getCatalogRequest.sourceType = SourceType.BANNER.name
        getCatalogRequest.setExtraSeatSelected(pageData.isExtraSeatSelected())
        getCatalogRequest.setCallerPage(getBannerConstantRentACar())
        // The e-ticket list is sent only for agency bookings.
        getCatalogRequest.setPassengerETicketInfoList(if (pageData.isAgency) pageData.passengerETicketInfoList else null)

        var lastName = pageData.lastName
        // Falls back to the first traveler's surname only when no last name is set and at least
        // one traveler exists.
        if ((lastName == null || lastName.isEmpty()) && pageData.travelerPassengers != null && pageData.travelerPassengers.size != 0) {
            lastName = pageData.travelerPassengers[0].surname
        }

        var pnr = pageData.pnr
        // In a PNR divide flow the new PNR and its surname replace both values, including the
        // traveler surname fallback.
        if (pageDataReissue != null && pageDataReissue!!.isPnrDivideFlow()) {
            pnr = pageDataReissue?.newPnrInfo?.pnr
            lastName = pageDataReissue?.newPnrInfo?.surname
        }
        getCatalogRequest.reservationIdentifier = ReservationIdentifier(pnr, lastName)

        return getCatalogRequest
    }

    fun createPrepaymentRequestForSeat(): AncillaryPrepaymentRequest {
        // The prepayment covers the seat item only.
        val saleItemList = mutableListOf<SaleItemType>()
        saleItemList.add(SaleItemType.SEAT)
        return PaymentUtil.createAncillaryPrepaymentRequest(
            pageData.pnr,
            pageData.paymentType.type,
            ReissueUtil.getTransactionTypeByReissueType(
                pageData.reissueType,
                pageData.isTicketed(),
                pageData.isAward()
            ),
            PassengerUtil.getSurnameListFromPassengers(pageData.getPassengersByPnrType()),
            getEmdListByUserSelection(),
            SourceType.MANAGE_FLIGHT,
            ModuleType.REISSUE,
            saleItemList,
            pageData.taxId,
            PaymentUtil.getStopOverInfo(pageData.stopOverAdapterViewModels,
                pageData.stopOverNumberOfDays)
        )
    }


    fun createGetBaggageStatusRequest(): GetBaggageStatusRequest {
        val request = GetBaggageStatusRequest()
        request.setLastName(pageData.lastName)
        request.setPnr(pageData.pnr)
        if (pageData.isAgency) {
            // Agency requests carry e-ticket numbers; the safe cast yields null when the passenger
            // list is not an ArrayList.
            val list = PassengerUtil.getETicketNumberList(pageData.getPassengersByPnrType() as? ArrayList<THYTravelerPassenger>)
            request.setETicketNumberList(list)
        }
        return request
    }

    fun setSeatSellResponse(response: GetSeatSellResponse) {
        val newShowFlightList = arrayListOf<THYOriginDestinationOption>()
        response.info.optionList.forEach {
            if (it.flightSegments != null) {
                for (segment in it.flightSegments) {
                    selectedOption?.let { option ->
                        for (selectedSegment in option.flightSegments) {
                            if (TextUtils.equals(segment.rph, selectedSegment.rph)) {
                                segment.isMealSelectionAvailable = selectedSegment.isMealSelectionAvailable
                                segment.isSsrSelectionAvailable = selectedSegment.isSsrSelectionAvailable
                                // An option is added once for every one of its segments whose rph
                                // matches a selected segment, so the list can hold the same option
                                // more than once.
                                newShowFlightList.add(it)
                            }
                        }
                    } ?: kotlin.run {
                        _showErrorToast.postValue(R.string.error_something_wrong)
                        return
                    }
                }
            } else {
                _showErrorToast.postValue(R.string.error_something_wrong)
                return
            }
            // Exit sell is enabled only when the first segment carries no seat sell message;
            // otherwise that message is kept on the option.
            if (it.flightSegments.size > 0 && TextUtils.isEmpty(it.flightSegments[0].seatSellMessage)) {
                it.isExitSellEnable = true
            } else {
                it.isExitSellEnable = false
                it.exitSellMessage = it.flightSegments[0].seatSellMessage
            }
        }
        // Stored even when nothing matched; flight detail is posted only for a non-empty list.
        pageData.seatSellInfoOptions = response.info.optionList
        if (newShowFlightList.isNotEmpty()) {
            _showFlightDetail.postValue(newShowFlightList)
        }
    }

    fun setAssignSeatResponse() {
        pageData.isAssingSeatCompleted = true
        // In a reissue exit flow a seat payment must go through prepayment first; otherwise
        // selected seats are marked successful with the stored seat fare.
        if (pageData.isReissueExitFlow && pageData.hasPaymentForSeat()) {
            _sendPrepaymentRequestForSeat.postValue(true)
        }
        else if (!CollectionUtil.isNullOrEmpty(pageData.selectedFlightSeats)) {
            setAdditionalServiceItemState(
                SsrType.SEAT,
                pageData.seatFare,
                EmdResultType.EMD_RESULT_SUCCESSFUL
            )
        }
    }

    private fun getEmdListByUserSelection(): MutableList<EmdFareItemInfoInterface> {
        val emdInfoList = mutableListOf<EmdFareItemInfoInterface>()

        // Only seat EMDs are collected, and only when seat was selected as an ancillary.
        if (checkAncillarySelected(AncillaryType.SEAT)) {
            val seatList = AncillaryUtil.createEmdInfoForSeat(
                pageData.selectedFlightSeats,
                null,
                pageData.selectedSeatPackageOffer
            )
            emdInfoList.addAll(seatList)
        }
        return emdInfoList
    }

    fun getSeatFlightViewModel(
        originDestinationOption: THYOriginDestinationOption,
        index: Int
    ): SeatFlightViewModel? {
        // Options carrying an exit sell message get no seat view model.
        if (TextUtils.isEmpty(originDestinationOption.exitSellMessage)) {
            val travelerPassenger =
                PassengerUtil.getTravelerPassengerByIndex(originDestinationOption.airTravellerList,
                    index)
            val passengerList = arrayListOf<THYTravelerPassenger>()
            // If the index does not resolve a passenger, all travelers of the option are used.
            if (travelerPassenger != null) {
                passengerList.add(travelerPassenger)
            } else {
                passengerList.addAll(originDestinationOption.airTravellerList)
            }
            // These writes change the shared page data for the seat flow that follows.
            pageData.flowType = FlowType.SELECT_ONLY_SEAT
            pageData.sourceType = SourceType.MANAGE_FLIGHT
            return FlightUtil.getViewModelsForFlights(
                originDestinationOption,
                passengerList,
                originDestinationOption.airTravellerList).apply {
                // Both this view model and the returned one are marked as started from manage
                // flight; the former is later read by canShowBusinessUpgrade.
                this@FRManageBookingViewModel.flowStarterModule = FlowStarterModule.MANAGE_FLIGHT
                this.flowStarterModule = FlowStarterModule.MANAGE_FLIGHT
            }
        } else {
            return null
        }
    }

    fun setPrePaymentError() {
        // Fares are cleared first so each item that had a payment is marked failed with no fare.
        pageData.baggageFare = null
        pageData.seatFare = null
        pageData.paidMealFare = null
        pageData.isAdditionalServicesCompleted = true
        if (pageData.hasPaymentForSeat()) {
            setAdditionalServiceItemState(
                SsrType.SEAT,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
        if (pageData.hasPaymentForBaggage()) {
            setAdditionalServiceItemState(
                SsrType.EXTRA_BAGGAGE,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
        if (pageData.hasPaymentForPaidMeal()) {
            setAdditionalServiceItemState(
                SsrType.PAID_MEAL,
                null,
                EmdResultType.EMD_RESULT_FAILED
            )
        }
    }

    /**
     * Posts whether the business upgrade banner can be shown for the given offers
     */
    fun setOffers(offersInfo: THYOffersInfo) {
        _cvBupBannerVisible.postValue(canShowBusinessUpgrade(offersInfo))
    }

    fun setShowFlightDetail(newShowFlightList: ArrayList<THYOriginDestinationOption>?) {
        _showFlightDetail.postValue(newShowFlightList)
    }

    fun canShowEmdWarning(): Boolean {
        // False unless the page data is a reissue one with a non-empty warning list and the show
        // flag set.
        return (pageData as? PageDataReissue)?.irrEmdWarningLabelList?.isNotNullAndEmpty().getOrFalse()
                && (pageData as? PageDataReissue)?.isShowEmdWarningLabelList.getOrFalse()
    }

    fun showEmdWarning() {
        _showEmdWarning.value = canShowEmdWarning()
    }

    fun getIrrEmdWarningInfoList(): ArrayList<IrrEmdInfoModel> {
        // Non-reissue page data yields an empty list.
        return (pageData as? PageDataReissue)?.irrEmdWarningLabelList
            ?: arrayListOf()
    }

    fun canShowBusinessUpgrade(
        offersInfo: THYOffersInfo?,
    ): Boolean {
        if (offersInfo == null || pageData.offersInfo == null)
            return false

        if (offersInfo.singleOfferList == null && offersInfo.allSegmentsOfferList == null)
            return false

        // Pay-and-fly, award ticket and outbound flows never show the upgrade banner.
        if (Utils.checkFlow(flowStarterModule, FlowStarterModule.PAY_AND_FLY)
            || Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET)
            || Utils.checkFlow(flowStarterModule, FlowStarterModule.OUTBOUND)
        )
            return false

        // Requires a ticketed booking, a successful offer response and no baggage payment.
        if (pageData.isTicketed && offersInfo.isSuccess && !isBaggagePayment())
            return true

        return false
    }

    private fun checkBannerVisibility() {
        val ancillary = pageData.ancillary
        // Without ancillary data, or with neither extra baggage nor seat sale available, a catalog
        // request is triggered instead of setting the ancillary and insurance banners; hotel,
        // rent-a-car and carbon banners are set either way.
        if (ancillary == null || (!ancillary.isExtraBaggageAvailable && !ancillary.isSeatSaleAvailable)) {
            _sendCatalogRequest.postValue(true)
        } else {
            setAncillaryBannerVisibility(ancillary)
            setInsuranceVisibleVisibility(ancillary)
        }
        setBannerVisibility()
    }

    private fun setInsuranceVisibleVisibility(ancillary: THYQueryAncillary) {
        val isAvailable =
            ancillary.isxCoverInsuranceSaleAvailable && ancillary.insuranceSaleImageUrl.isNotNullAndBlank()
        // Uses setValue rather than postValue, so this must run on the main thread.
        _cvInsuranceVisible.value = isAvailable
    }

    private fun setAncillaryBannerVisibility(ancillary: THYQueryAncillary) {
        // Hidden for EFT and internet banking payments even when ancillaries are available.
        _cvAncillaryVisible.postValue(checkAncillaryBannerVisibility(ancillary) && pageData.paymentType != PaymentType.EFT && pageData.paymentType != PaymentType.INTERNET_BANKING)
    }

    private fun setBannerVisibility() {
        // Holiday PNRs hide hotel and rent-a-car by default; a hotel link below can still turn the
        // hotel card on, and with postValue only the last value before the main thread runs is
        // delivered.
        _cvHotelVisible.postValue(!pageData.isHolidayPnr)
        _cvRentACarVisible.postValue(!pageData.isHolidayPnr)
        // With no reservation detail the carbon card is never posted.
        reservationDetailInfo?.let { info ->
            info.hotelReservationInfo?.hotelReservationLink?.let { hotelReservationLink ->
                if (!TextUtils.isEmpty(hotelReservationLink) && pageData.hotelReservationInfo != null) {
                    pageData.hotelReservationInfo.hotelReservationLink = hotelReservationLink
                    _cvHotelVisible.postValue(true)
                }
            } ?: kotlin.run {
                _cvHotelVisible.postValue(false)
            }
            info.carbonOffsetUrl?.let { carbonOffsetUrl ->
                if (!TextUtils.isEmpty(carbonOffsetUrl)) {
                    pageData.carbonOffsetUrl = carbonOffsetUrl
                    _cvCarbonVisible.postValue(true)
                }
            } ?: kotlin.run {
                _cvCarbonVisible.postValue(false)
            }
        }
    }

    fun setEmdPurchaseInfoData(emdPurchaseInfo: THYEmdPurchaseResultInfo?) {
        // A seat-only accessibility flow is reported as a successful seat purchase with an empty
        // fare, skipping all other handling.
        if (pageData.fromAccessibilityFlow != null && pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT) {
            setAdditionalServiceItemState(SsrType.SEAT, THYFare(), EmdResultType.EMD_RESULT_SUCCESSFUL)
            return
        }

        // Without purchase info only banner visibility is refreshed; additional services are not
        // marked completed.
        if (emdPurchaseInfo == null) {
            checkBannerVisibility()
            return
        }

        pageData.isAdditionalServicesCompleted = true
        _hideProgress.postValue(true)

        pageData.ancillary?.let {
            setAncillaryBannerVisibility(it)
            setInsuranceVisibleVisibility(it)
            setBannerVisibility()
        }

        // Create the additional service view models
        createAdditionalServicesViewModels(emdPurchaseInfo)

        _additionalServicesTextVisible.postValue(true)
        // Retry text appears when any item failed or only partly succeeded.
        _emdRetrialTextVisible.postValue(!CollectionUtil.isNullOrEmpty(emdPurchaseInfo.failList) || !CollectionUtil.isNullOrEmpty(
            emdPurchaseInfo.partialSuccessList))
        // The double negation reduces to isNullOrEmpty(failList), so rating is offered only when
        // no EMD purchase failed outright; partial successes do not block it.
        _showRating.postValue(!CollectionUtil.isNullOrEmpty(emdPurchaseInfo.failList).not())

        _totalPriceByPaymentTransactionType.postValue(getTotalPriceByPaymentTransactionType())
    }

    private fun createServiceRequestList(
        ancillaryCode: String?,
        count: Int,
        remark: String?
    ): ArrayList<ServiceRequestType> {
        val serviceRequestTypeList: ArrayList<ServiceRequestType> = ArrayList<ServiceRequestType>()
        reservationDetailInfo?.let {
            it.originDestinationOptionList?.forEach {
                // One identical request is built per origin-destination option, so the list is
                // empty without reservation detail; a null code becomes the text "null" in the
                // first field.
                val serviceRequestType = ServiceRequestType(ancillaryCode.toString(), ancillaryCode, "FQTV", "", remark, count)
                serviceRequestTypeList.add(serviceRequestType)
            }
        }
        return serviceRequestTypeList
    }

}
