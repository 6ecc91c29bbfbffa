package com.weltatix.mobile.ui.common.viewmodel

import android.graphics.Color
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.FlightCheckinReferenceList
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPassengerFare
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.ui.reissue.util.enums.FlowType
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.booking.BookingViewModelCreator
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.enums.IRRType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrTrue
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.payment.SsrType
import java.util.ArrayList

/**
 * Manage-booking view model.
 */
class FRManageBookingViewModel : ViewModel() {

    /**
     * Read once from pageData, so later product type changes are not seen here.
     */
    private val moduleType: ModuleType = pageData.productType

    private var manageBookingType = 0

    private var passengerFares: ArrayList<THYPassengerFare>? = null

    private var reservationDetailInfo: THYReservationDetailInfo? = null

    private var flowStarterModule = pageData.flowStarterModule

    /**
     * Fixed at construction: ANCILLARY_SALE for my-trips ancillary payments, otherwise NIPS.
     */
    private val paymentTransactionType =
        if (isMyTripsAncillaryPayment()) PaymentTransactionType.ANCILLARY_SALE else PaymentTransactionType.NIPS

    private var _llBillVisible = MutableLiveData(false)
    private var _btnBookingPayVisible = MutableLiveData(false)
    private var _llEftTimeVisible = MutableLiveData(false)
    private var _tvDescriptionTitleVisible = MutableLiveData(true)
    private var _rvCheckinVisible = MutableLiveData(false)
    private var _llAttentionVisible = MutableLiveData(false)

    private var _clBottomVisible = MutableLiveData(false)
    private var _btnContinueVisible = MutableLiveData(false)
    private var _clPriceVisible = MutableLiveData(false)

    private var _clPassengerVisible = MutableLiveData(false)
    private var _imPassengerArrowVisible = MutableLiveData(false)
    private var _llPaymentItemHolderVisible = MutableLiveData(false)
    private var _llPaymentMileHolderVisible = MutableLiveData(false)

    private var _passengersByPnrType = MutableLiveData<List<THYTravelerPassenger>>()
    private var _flightDetailViewModels = MutableLiveData<List<FlightDetailViewModel>>()
    private var _checkInViewModels = MutableLiveData<List<CheckInRecyclerItem>>()
    private var _paymentItems = MutableLiveData<ArrayList<THYPaymentItem>>()
    private var _tvThankYouTitleText = MutableLiveData<String>()
    private var _tvDescriptionTitleText = MutableLiveData<Spanned>()
    private var _tvDescriptionTitleClickable = MutableLiveData<Boolean>()
    private var _tvLocalTimeText = MutableLiveData<String>()
    private var _passengerCount = MutableLiveData<Int>()
    private var _editContact = MutableLiveData(false)
    private var _sendAssignSeatRequest = MutableLiveData(false)
    private var _totalPriceByPaymentTransactionType = MutableLiveData<THYFare?>()
    private var _updateTotalPriceForRefreshData = MutableLiveData(false)
    private var _updatePriceDetails = MutableLiveData(false)

    private var flightCheckinReferenceList: ArrayList<FlightCheckinReferenceList> = arrayListOf()

    private fun setRefreshData() {
        setPnrAndSurnameForDivideFlow()

        if (isGcPayment()) {
            pageData.setGC(true)
        }

        // In a divide flow the reservation's contact name is used when it is non-empty, otherwise
        // the new PNR's contact name. The title is null when there is no contact.
        _tvThankYouTitleText.postValue(
            when {
                pageDataReissue?.isPnrDivideFlow() == true -> {
                    reservationDetailInfo?.contact?.contactName.takeIf { it.isNotNullAndEmpty() } ?: pageDataReissue?.getNewPnrInfo()?.contact?.contactName
                }
                pageData.getContactPassenger() != null -> {
                    pageData.contactPassenger.contactName
                }
                else -> {
                    null
                }
            }
        )

        // Agency bookings use the agency passengers as travelers.
        if (pageData.isAgency && pageDataReissue?.getAgencyPassengers()?.isNotNullAndEmpty()
                .getOrFalse()
        ) {
            // The traveler list and airTravelerList are both set to the agency passengers.
            pageDataReissue?.setTravelerPassengers(pageDataReissue?.getAgencyPassengers() as ArrayList<THYTravelerPassenger>)
            pageDataReissue?.airTravelerList = pageDataReissue?.getAgencyPassengers() as ArrayList<THYTravelerPassenger>
        }

        when {
            (pageData.fromAccessibilityFlow != null || pageData.fromAncillaryBannerFlow != null) && pageData.seatFare != null && checkAncillarySelected(
                AncillaryType.SEAT
            ) -> {
                setAdditionalServiceItemState(SsrType.SEAT, pageData.seatFare, EmdResultType.EMD_RESULT_SUCCESSFUL)
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ResultExitSeat))
            }
            moduleType == ModuleType.SEAT -> {
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ResultExitSeat))
            }
            moduleType == ModuleType.EXTRA_BAGGAGE -> {
                _tvDescriptionTitleText.postValue(Strings.getStringHtml(R.string.ExtraBaggageSuccessful))
            }
            // For logged-in users with a matching frequent flyer number, the "MyFlights" part is
            // underlined in gray and the title is made clickable. The email is shown in upper
            // case.
            THYApp.getInstance().getLoginInfo() != null && isPassengerExistWithMatchedFFNumber() -> {
                if (pageData.getContactPassenger().getContactEmail().isNullOrEmpty()
                        .not()
                ) {
                    _tvDescriptionTitleText.postValue(
                        StringsUtil.underlineSpecificTextWithColor(
                            Color.GRAY,
                            Strings.getStringHtml(
                                R.string.ResultPnrTextAnd,
                                Strings.getString(R.string.MyFlights),
                                pageData.getContactPassenger().getContactEmail().uppercase()
                            ).toString(),
                            Strings.getString(R.string.MyFlights).toString()
                        )
                    )
                } else {
                    _tvDescriptionTitleText.postValue(
                        Strings.getStringHtml(
                            R.string.ResultPnrTextWithoutEmailAnd
                        )
                    )
                }

                _tvDescriptionTitleClickable.postValue(true)
            }
            // Agency bookings never get the email-only text.
            pageData.getContactPassenger()?.getContactEmail().isNullOrEmpty().not() && !pageData.isAgency -> {
                _tvDescriptionTitleText.postValue(
                    Strings.getStringHtml(
                        R.string.ResultPnrTextWithoutYourFlightsAnd,
                        pageData.getContactPassenger().getContactEmail()
                    )
                )

                _tvDescriptionTitleVisible.postValue(true)
                _tvDescriptionTitleClickable.postValue(false)
            }
            else -> {
                _tvDescriptionTitleVisible.postValue(false)
                _tvDescriptionTitleClickable.postValue(false)
            }
        }

        _llEftTimeVisible.postValue(pageData.lastDateReservation != null)

        if (pageData.lastDateReservation != null) {
            _tvLocalTimeText.postValue(pageData.lastDateReservation)
        }

        // Free seat changes clear all fares before the price is shown.
        val isFreeSeat = isSeatPayment() && flowStarterModule == FlowStarterModule.MANAGE_FLIGHT && pageData.fromAccessibilityFlow != null && pageData.fromAccessibilityFlow == FlowType.SELECT_ONLY_SEAT && pageData.isFreeSeatChangeFromAccessibility
        val isFreeSeatFromMenu = flowStarterModule == FlowStarterModule.MENU && pageData.flowType == FlowType.SELECT_ONLY_SEAT && pageData.isFreeSeatChangeFromStandalone
        // When seat assignment is still pending in a reissue exit flow, only the assign request is
        // raised; prices and price details are left as they are until a later refresh.
        if (!pageData.isAssingSeatCompleted && pageData.isReissueExitFlow) {
            _sendAssignSeatRequest.postValue(true)
        } else {
            // When only free seats are selected, the seat fare is cleared and the seat is still
            // marked successful with a null fare. The total is posted as null in either case.
            if (isMyTripsAncillaryPayment()) { // my trips ancillary payment
                if (isOnlyFreeSeatSelection()) {
                    pageData.setSeatFare(null)
                    setAdditionalServiceItemState(SsrType.SEAT, pageData.seatFare, EmdResultType.EMD_RESULT_SUCCESSFUL)
                }
                _totalPriceByPaymentTransactionType.postValue(null)
            } else if (isFreeSeat || isFreeSeatFromMenu) {
                pageData.setSeatFare(null)
                pageData.setGrandTotal(null)
                pageData.baggageFare = null
                pageData.cipFare = null
                pageData.speqFare = null
                pageData.petcAvihFare = null
                pageData.paidMealFare = null

                setAdditionalServiceItemState(
                    SsrType.SEAT,
                    pageData.seatFare,
                    EmdResultType.EMD_RESULT_SUCCESSFUL
                )
                _totalPriceByPaymentTransactionType.postValue(null)
            } else {
                if (getTotalPriceByPaymentTransactionType() != null) {
                    _totalPriceByPaymentTransactionType.postValue(
                        getTotalPriceByPaymentTransactionType()
                    )
                } else {
                    // This uses setValue rather than postValue, so this path must run on the main
                    // thread.
                    _updateTotalPriceForRefreshData.value = true
                }
            }

            _updatePriceDetails.postValue(true)
        }

        _passengerCount.postValue(pageData.getPassengersByPnrType()?.size ?: 0)

        // The first call keeps a deep copy of the passenger fares. Later calls write that copy
        // back, so fares changed in pageData between refreshes are reset to the first snapshot.
        if (passengerFares == null) {
            passengerFares = Utils.deepClone(pageData.passengerFares)
        } else {
            pageData.setPassengerFares(passengerFares)
        }

        // This runs after the restore above, so a reissued booking ends every refresh with null
        // passenger fares while the snapshot is kept.
        if (pageData.isReissued()) {
            pageData.setPassengerFares(null)
        }

        // Shown only with a non-empty invoice link and a holiday flag that is explicitly false. A
        // null reservation or null flag hides it.
        _llBillVisible.postValue(
            reservationDetailInfo?.invoiceLink.isNullOrEmpty().not() && (reservationDetailInfo?.isHolidayPnr == false)
        )

        _passengersByPnrType.postValue(pageData.getPassengersByPnrType())
        _editContact.postValue(
            PassengerUtil.canEditContactInfo(
                pageData.isAgency,
                reservationDetailInfo?.passengerTypeQuantityList,
                pageData.isTicketed()
            )
        )

        // Adds flight details into the list.
        setFlightViewModels()

        // Payment is offered only for unticketed bookings that have no reservation detail loaded.
        _btnBookingPayVisible.postValue(!pageData.isTicketed() && reservationDetailInfo == null)
        _llAttentionVisible.postValue(moduleType != ModuleType.SEAT)

        setBottomLayout()
    }

    private fun setBottomLayout() {
        if (pageData.isAgency()) {
            var irrType: IRRType? = null
            var hasIRR = false
            // IRR data is read only for reissue page data or a reissue exit flow.
            if (pageData is PageDataReissue || pageData.isReissueExitFlow()) {
                irrType = pageDataReissue?.irrType
                hasIRR = (pageData as PageDataReissue).irrType != null
            }
            if (hasIRR) {
                _clBottomVisible.postValue(true)
                _btnContinueVisible.postValue(true)
                // The price area is hidden for OHAL and DELAY irregularities.
                _clPriceVisible.postValue(irrType != IRRType.OHAL && irrType != IRRType.DELAY)
            } else if (pageData.isExitSeatSelected() && pageData.isMenuSeatSell()) {
                _clBottomVisible.postValue(true)
            } else if (manageBookingType == 0) {
                _clBottomVisible.postValue(true)
                _btnContinueVisible.postValue(true)
                _clPriceVisible.postValue(true)
            } else {
                _btnContinueVisible.postValue(true)
                _clPriceVisible.postValue(false)
            }

            // This parses as (size ?: 0) > 0, so a null passenger list hides the section.
            _clPassengerVisible.postValue(pageData.getPassengersByPnrType()?.size ?: 0 > 0)
            _imPassengerArrowVisible.postValue((pageData.getPassengersByPnrType()?.size
                ?: 0).takeIf { it > 0 } != null)

            _paymentItems.postValue(pageData.getPaymentItems())
            _llPaymentItemHolderVisible.postValue(true)
            _llPaymentMileHolderVisible.postValue(false)
        } else {
            _paymentItems.postValue(pageData.getPaymentItems())
        }
    }

    fun setCheckInAdapter(list: ArrayList<FlightCheckinReferenceList>) {
        // Unticketed bookings leave the check-in list and its visibility unchanged.
        if (pageData.isTicketed()) {
            _rvCheckinVisible.postValue(pageData.isTicketed())

            _checkInViewModels.postValue(
                CheckInUtil.getCheckInViewModelForBoardingPassStatus(list)
            )
        }
    }

    fun getBoardingPassInfo() {
        // The list is cleared first so repeated calls don't add the same references twice.
        flightCheckinReferenceList.clear()
        // Flights not yet open for check-in are queried only for reissue page data with the
        // boarding pass information feature active. Available flights are always queried.
        if (pageData is PageDataReissue && THYApp.getInstance()
                .isPnrBoardingPassInformationActive
        ) {
            checkinNonAvailableFlightsBoardingPassInfo()
        }
        checkinAvailableFlightsBoardingPassInfo()
    }

    private fun setFlightViewModels() {
        // With no current flights, the flight list is not posted.
        if (pageData.currentFlights != null) {
            val showFareNotes = ReissueUtil.isShowFareNotes(
                moduleType,
                pageData.isPnrHasAtLeastOneInternationalFlight,
                paymentTransactionType,
                pageData.isHolidayPnr,
                (pageData as? PageDataReissue)?.isCanCheckReservationMiniRules()
                    .getOrTrue(),
                pageData.isDomesticFlight().getOrTrue()
            )

            val flightViewModels = BookingViewModelCreator.getFlightDetailsForManageBooking(
                pageData.currentFlights,
                showFareNotes,
                isBupPayment(),
                pageData.isHolidayPnr
            )

            _flightDetailViewModels.postValue(flightViewModels)
        }
    }

    fun onCvAncillaryBannerClicked(fare: THYFare) {
        // The initial grand total and ancillary fares are saved before they are cleared below.
        // Swapping the order would save the cleared values.
        pageData.setInitialGrandTotal(fare)
        setInitialAncillaryData()

        pageData.setReservationOptionExist(false)
        pageData.clearAncillary()
        pageData.seatFare = null
        pageData.isExtraSeatSelected = false
        pageData.baggageFareMile = null
    }

    /**
     * Copies only the baggage, seat, paid meal and speq fares into their initial slots. The cip
     * and petc/avih fares are not kept.
     */
    private fun setInitialAncillaryData() {
        pageData.setInitialBaggegeFare(pageData.getBaggageFare())
        pageData.setInitialSeatFare(pageData.getSeatFare())
        pageData.setInitialPaidMealFare(pageData.getPaidMealFare())
        pageData.setInitialSpeqFare(pageData.getSpeqFare())
    }

    /**
     * Restores the four fares saved by setInitialAncillaryData.
     */
    private fun getInitialAncillaryData() {
        pageData.setBaggageFare(pageData.getInitialBaggegeFare())
        pageData.setSeatFare(pageData.getInitialSeatFare())
        pageData.setPaidMealFare(pageData.getInitialPaidMealFare())
        pageData.setSpeqFare(pageData.getInitialSpeqFare())
    }
}
