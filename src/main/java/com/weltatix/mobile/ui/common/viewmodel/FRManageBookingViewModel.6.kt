package com.weltatix.mobile.ui.common.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFareSummary
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.common.util.enums.TripType
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.payment.SsrType

class FRManageBookingViewModel : ViewModel() {

    private var manageBookingType: Int = 0
    private var bundleArguments: Bundle? = null
    private var reservationDetailInfo: THYReservationDetailInfo? = null
    private var flowStarterModule: FlowStarterModule? = null
    private var additionalServicesViewModelMap: LinkedHashMap<SsrType, AdditionalServicesTYPViewModel>? = null

    private var payParamList: ArrayList<THYThreeDParam>? = null
    private var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    private var paymentTrackId: String? = null
    private var bundleBarWarningMessage: String? = null
    private var isBackToDashBoard: Boolean = false

    private val _llBillVisible = MutableLiveData<Boolean>()
    private val _additionalServiceList = MutableLiveData<List<AdditionalServicesTYPViewModel>>()

    /**
     * Requires the map to be set. Seat entries are removed from the map itself, so later calls no
     * longer see them. The result is posted in ascending order.
     */
    private fun sortAndSetAdditionalServiceList(removeSeatServices: Boolean) {
        if (removeSeatServices) {
            additionalServicesViewModelMap!!.remove(SsrType.SEAT)
            additionalServicesViewModelMap!!.remove(SsrType.SEAT_PACKAGE_OFFER)
        }
        val list = ArrayList(additionalServicesViewModelMap!!.values)
        _additionalServiceList.postValue(list.sortedBy { it.order })
    }

    private fun setPnrAndSurnameForDivideFlow() {
        val isPnrDivideFlow = getPageDataReissue()?.isPnrDivideFlow ?: false
        if (isPnrDivideFlow) {
            // Each field falls back to its current value when the new PNR info lacks it.
            getPageData().pnr = getPageDataReissue()?.getNewPnrInfo()?.pnr ?: getPageData().pnr
            getPageData().lastName = getPageDataReissue()?.getNewPnrInfo()?.surname ?: getPageData().lastName
        }
    }

    /**
     * Copies the current totals into the manage booking fields.
     */
    fun saveManageBookingData() {
        getPageData().isManageMenu = true
        getPageData().setManageBookingTotalFare(getPageData().getTotalFare())
        getPageData().setManageBookingTax(getPageData().getTax())
        getPageData().setManageBookingPassengerFares(getPageData().getPassengerFares())
    }

    fun setPageDataOnDestroy() {
        getPageData().setFromAccessibilityFlow(null)
        getPageData().setFromAncillaryBannerFlow(null)
    }

    fun getToolBarTitle(): Int {
        return if (isFromLeftMenu()) R.string.ManageBooking else R.string.ThankYou
    }

    fun readManageBundleData(bundle: Bundle?) {
        // isManageMenu starts false here and is set true by saveManageBookingData.
        getPageData().isManageBookingOpened = true
        getPageData().isManageMenu = false

        isBackToDashBoard = false
        // A PNR-divide flow ends here when the screen is opened from the left menu or no new PNR
        // info exists; the flag is cleared so this happens once.
        if (getPageDataReissue()?.isPnrDivideFlow == true && (isFromLeftMenu() || getPageDataReissue()?.getNewPnrInfo() == null)) {
            // Reads the flag before the next line clears it, so isBackToDashBoard is true whenever
            // this branch runs.
            isBackToDashBoard = getPageDataReissue()?.isPnrDivideFlow ?: false
            getPageDataReissue()?.isPnrDivideFlow = false
        }

        bundleArguments = bundle

        // A null bundle becomes an empty one so the non-null reads below don't throw; getString on
        // a missing key yields null.
        if (bundleArguments == null)
            bundleArguments = Bundle()

        // Values read behind containsKey keep their previous value when the key is absent, while
        // paymentTrackId and bundleBarWarningMessage are overwritten with null.
        if (bundleArguments?.containsKey("BUNDLE_RESERVATION_DETAIL") == true)
            reservationDetailInfo = bundleArguments!!.getSerializable("BUNDLE_RESERVATION_DETAIL") as THYReservationDetailInfo?

        if (bundleArguments?.containsKey("BUNDLE_MANAGE_BOOKING_TYPE") == true)
            manageBookingType = bundleArguments!!.getInt("BUNDLE_MANAGE_BOOKING_TYPE")

        if (bundleArguments?.containsKey("BUNDLE_PAY_PARAM_LIST") == true)
            payParamList = bundleArguments!!.getSerializable("BUNDLE_PAY_PARAM_LIST") as ArrayList<THYThreeDParam>?
        if (bundleArguments?.containsKey("BUNDLE_PURCHASE_EMD_INFO_LIST") == true)
            emdPurchaseInfo = bundleArguments!!.getSerializable("BUNDLE_PURCHASE_EMD_INFO_LIST") as THYEmdPurchaseResultInfo?
        paymentTrackId = bundleArguments!!.getString("BUNDLE_PAYMENT_TRACK_ID")

        bundleBarWarningMessage = bundleArguments!!.getString("BUNDLE_BAR_WARNING_MESSAGE")
    }

    private fun setPageInfo() {
        // Hidden when there is no reservation, since null == false is false; an invoice link alone
        // is not enough unless isHolidayPnr is explicitly false.
        _llBillVisible.postValue(!reservationDetailInfo?.getInvoiceLink().isNullOrEmpty() && reservationDetailInfo?.isHolidayPnr == false)

        getPageData().isTcc = reservationDetailInfo?.isTcc ?: false
        getPageData().setAward(reservationDetailInfo?.isAward() ?: false)
        getPageData().pnr = reservationDetailInfo?.getPnr()
        getPageData().setTravelerPassengers(reservationDetailInfo?.getAirTravelerList())
        getPageData().isTicketed = reservationDetailInfo?.isTicketed ?: false
        getPageData().setCurrentFlights(reservationDetailInfo?.getOriginDestinationOptionList())
        getPageData().setPassengerTypes(reservationDetailInfo?.getPassengerTypeQuantityList())
        getPageData().setPaymentItems(reservationDetailInfo?.getPaymentItems())
        getPageData().setDefaultEmdCurrency(reservationDetailInfo?.getDefaultEmdCurrencyCode())
        getPageData().setCheckInFlights(reservationDetailInfo?.getCheckinOptionList())

        // Baggage and paid meals are only refreshed for the booking flow; other flows keep what
        // page data already holds.
        if (Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING)) {
            getPageData().setPassengerBaggageList(reservationDetailInfo?.getPassengerBaggageList())
            getPageData().setPassengerPaidMealList(reservationDetailInfo?.getPassengerPaidMealList())
        }
        getPageData().setPassengerMeals(reservationDetailInfo?.getPassengerMealList())

        getPageData().setPassengerSpeqList(reservationDetailInfo?.getPassengerSpeqList())
        getPageData().setPassengerAssistances(reservationDetailInfo?.getPassengerAssistanceList())
        getPageData().setInvoiceLink(reservationDetailInfo?.getInvoiceLink())
        getPageData().setTransactionTime(reservationDetailInfo?.getTransactionDate())
        getPageData().setLastDateReservation(reservationDetailInfo?.getLastDateReservation())
        getPageData().isReissued = reservationDetailInfo?.isReissued() ?: false
        getPageData().setPnrActions(reservationDetailInfo?.getPnrActions())
        getPageData().isAgency = reservationDetailInfo?.isAgency ?: false
        getPageData().isSalesOfficePnr = reservationDetailInfo?.isSalesOfficePnr ?: false
        getPageData().isHolidayPnr = reservationDetailInfo?.isHolidayPnr ?: false
        getPageData().isCallCenterPnr = reservationDetailInfo?.isCallCenterPnr ?: false
        getPageData().tripType = TripType.parse(reservationDetailInfo?.getTripType())
        getPageData().setPnrHasAtLeastOneInternationalFlight(FlightUtil.hasInternationalFlight(reservationDetailInfo?.originDestinationOptionList))
        getPageData().setCarbonOffsetUrl(reservationDetailInfo?.getCarbonOffsetUrl())
        getPageData().setPassengerPetcAvihList(reservationDetailInfo?.getPassengerPetcAvihList())
        getPageData().setHotelReservationInfo(reservationDetailInfo?.getHotelReservationInfo())

        // Prices are left untouched in a reissue exit flow. Otherwise internet banking without a
        // fare summary reuses the current page totals, no EMD fare map uses the fare summary, and
        // a non-empty map prices by EMD payments.
        if (!getPageData().isReissueExitFlow()) {
            if (getPageData().paymentType == PaymentType.INTERNET_BANKING && reservationDetailInfo?.fareSummary == null) {
                setPriceByFareSummary(getFareSummaryForInternetBanking())
            } else if (CollectionUtil.isNullOrEmpty(reservationDetailInfo?.getPaymentTypePurchasedEmdFareMap())) {
                setPriceByFareSummary(reservationDetailInfo?.fareSummary)
            } else {
                setPricesByEmdPayments(reservationDetailInfo?.getPaymentTypePurchasedEmdFareMap())
            }
        }

        // An existing contactPassenger is never replaced; a new one is built only when the
        // reservation contact has a phone.
        getPageData().run {
            if (contactPassenger == null) {
                reservationDetailInfo?.getContact()?.run {
                    if (getContactPhone() != null) {
                        contactPassenger = ContactPassenger(reservationDetailInfo?.getContact())
                    }
                }
            }
        }
        getPageData().setPayAndFly(false)
    }

    /**
     * Rebuilt from page data so the totals match what was already shown.
     */
    private fun getFareSummaryForInternetBanking(): THYFareSummary {
        return THYFareSummary().apply {
            setTax(getPageData().getTax())
            grandTotal = getPageData().getGrandTotal()
            passengerFares = getPageData().getPassengerFares()
        }
    }

}
