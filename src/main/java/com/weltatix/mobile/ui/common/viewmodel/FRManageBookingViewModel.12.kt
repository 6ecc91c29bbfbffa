package com.weltatix.mobile.ui.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.AddFQTVRequest
import com.weltatix.mobile.network.responses.GetCatalogResponse
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo
import com.weltatix.mobile.network.responses.model.THYPaymentItem
import com.weltatix.mobile.network.responses.model.THYQueryAncillary
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.ManageBookingFFIdTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AdditionalServicesTYPViewModel
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.ancillary.EmdResultType
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.enums.CallerPage
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.payment.SsrType
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds the thank-you screen state: chosen additional-service rows, analytics event LiveData, and
 * reads or writes of the shared pageData.
 */
class FRManageBookingViewModel : ViewModel() {

    private var additionalServicesViewModelMap: LinkedHashMap<SsrType, AdditionalServicesTYPViewModel>? = null
    private var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null
    private var reservationDetailInfo: THYReservationDetailInfo? = null

    private val moduleType: ModuleType? = pageData.moduleType
    private var flowStarterModule: FlowStarterModule? = null
    private val paymentTransactionType: PaymentTransactionType? = pageData.paymentTransactionType

    private var _sendGtmECommerceEvent = MutableLiveData<Boolean>()
    private var _gtmScreenEventName = MutableLiveData<String>()
    private var _gtmPaymentEventName = MutableLiveData<String>()

    fun setAdditionalServiceItemState(itemType: SsrType, fare: THYFare?, resultType: EmdResultType) {
        if (additionalServicesViewModelMap == null) {
            additionalServicesViewModelMap = LinkedHashMap()
        }

        // put on an existing SsrType replaces that row, so each service type has at most one row
        // and its latest result wins.
        additionalServicesViewModelMap!!.put(
                itemType, AdditionalServicesTYPViewModel(itemType, PriceUtil.getSpannableAmount(fare).toString(),
                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(itemType, pageData.getAdditionalServicesOrderMap()),
                resultType
        ))

        // The whole list is re-sorted on every update; a missing purchase info or illegalCase
        // counts as false.
        sortAndSetAdditionalServiceList(emdPurchaseInfo?.illegalCase.getOrFalse())
    }

    fun getBannerWebUrl(urlKey: String) = THYAppData.getInstance().getWebUrl(urlKey)

    // Caller page used by the rent-a-car banner on the thank-you screen
    val bannerConstantRentACar: CallerPage
        get() {
            // Later checks override earlier ones. A RESERVATION payment type replaces any branch
            // above, and a BOOKING or MILES module replaces even that. For example, BOOKING with a
            // BAGGAGE transaction gives BOOKING_TY.
            var callerPage = CallerPage.MANAGE_BOOKING

            if (paymentTransactionType == PaymentTransactionType.BAGGAGE ||
                    paymentTransactionType == PaymentTransactionType.SEAT ||
                    moduleType == ModuleType.SEAT ||
                    paymentTransactionType == PaymentTransactionType.LOUNGE ||
                    moduleType == ModuleType.PACKAGE_OFFERS ||
                    paymentTransactionType == PaymentTransactionType.SPORTS_EQUIPMENT ||
                    paymentTransactionType == PaymentTransactionType.PETC_AVIH_SELL) {
                callerPage = CallerPage.ADDITIONAL_SERVICE_TY
            } else if (paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY) {
                callerPage = CallerPage.MANAGE_BOOKING_TY
            } else if (moduleType == ModuleType.REISSUE && Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU)) {
                callerPage = CallerPage.ADDITIONAL_SERVICE_TY
            } else if (!(moduleType == ModuleType.REISSUE && isFromLeftMenu())) {
                if (moduleType == ModuleType.REISSUE) {
                    callerPage = if (pageData.getReissueType() == ReissueType.BUSSINESS_UPGRADE) {
                        CallerPage.ADDITIONAL_SERVICE_TY
                    } else {
                        CallerPage.MANAGE_BOOKING_TY
                    }
                }
            }

            if (pageData.paymentType == PaymentType.RESERVATION) {
                callerPage = CallerPage.RESERVATION_TY
            }

            if (moduleType == ModuleType.BOOKING) {
                callerPage = CallerPage.BOOKING_TY
            } else if (moduleType == ModuleType.MILES) {
                callerPage = CallerPage.AWARD_BOOKING_TY
            }

            return callerPage
        }

    /**
     * The second argument is always true here.
     */
    val isOverWeightFlow: Boolean
        get() = ExtraBaggageUtil.isOverWeightPurchaseFlow(reservationDetailInfo?.passengerBaggageList, true)

    private fun checkAncillaryBannerVisibility(ancillary: THYQueryAncillary) =
            ancillary.isSeatSaleAvailable ||
                    ancillary.isExtraBaggageAvailable ||
                    ancillary.isPaidMealSaleAvailable ||
                    ancillary.isPetcAvihSaleAvailable ||
                    ancillary.isCipLoungeSaleAvailable ||
                    ancillary.isSpeqSaleAvailable

    /**
     * Builds a fresh ancillary model from the catalog result; fields not copied here keep their
     * defaults.
     */
    private fun getQueryAncillaryInfo(response: GetCatalogResponse) = THYQueryAncillary().apply {
        response.resultInfo.run {
            setInsuranceSaleImageUrl(insuranceSaleImageUrl)
            setPaidMealSaleAvailable(isPaidMealSaleAvailable)
            setPaidMealSaleImageUrl(paidMealSaleImageUrl)
            setBaeVisaSaleCatalogOrder(baeVisaSaleCatalogOrder)
            setInsuranceSaleCatalogOrder(insuranceSaleCatalogOrder)
            setPaidMealSaleCatalogOrder(paidMealSaleCatalogOrder)
            setBaeVisaSaleAvailable(isBaeVisaSaleAvailable)
            setBaeVisaSaleImageUrl(baeVisaSaleImageUrl)
            setxCoverInsuranceSaleAvailable(isxCoverInsuranceSaleAvailable())
            setxCoverInsuranceSecondChanceActive(isxCoverInsuranceSecondChanceActive())
            setPetcAvihSaleAvailable(isPetcAvihSaleAvailable)
            setPetcAvihSaleImageUrl(petcAvihSaleImageUrl)
            setPetcAvihCatalogOrder(petcAvihCatalogOrder)
            setCarRentalSaleAvailable(isCarRentalSaleAvailable)
            setCarRentalDeeplinkUrl(carRentalDeeplinkUrl)
            // Inside run, this is the catalog result info.
            setCarRentalAvailability(this)

            // The xCover detail is copied only when that sale is available and the detail is
            // present.
            if (isxCoverInsuranceSaleAvailable() && getxCoverInsuranceDetailInfo() != null) {
                setxCoverInsuranceDetailInfo(getxCoverInsuranceDetailInfo())
            }

            // The offer is copied only when both the offer and its item list exist.
            if (offer != null && offer.offerItemList != null) {
                setAllAncillariesOffer(offer)
            }
        }
    }

    val isCarRentalAvailable: Boolean
        get() = pageData.isCarRentalAvailable

    val carRentalUrl: String
        get() = pageData.carRentalDeeplinkUrl

    fun setCarRentalAvailability(resultInfo: THYGetCatalogResultInfo) {
        pageData.isCarRentalAvailable = resultInfo.isCarRentalSaleAvailable
        pageData.carRentalDeeplinkUrl = resultInfo.carRentalDeeplinkUrl
    }

    fun setQueryAncillary(response: GetCatalogResponse) {
        val ancillaryInfo = getQueryAncillaryInfo(response)
        // The ancillary is stored in pageData before the banner and insurance visibility setters
        // run.
        pageData.setAncillary(ancillaryInfo)
        pageData.isPromoCodeUsable = response.resultInfo.isPromoCodeActive
        setAncillaryBannerVisibility(ancillaryInfo)
        setInsuranceVisibleVisibility(ancillaryInfo)
    }

    private fun isPassengerExistWithMatchedFFNumber(): Boolean {
        if (!CollectionUtil.isNullOrEmpty(pageData.passengersByPnrType)) {

            for (passenger in pageData.passengersByPnrType) {
                // An empty ffNumber is skipped so that it can never match an empty member number.
                if (!TextUtils.isEmpty(passenger.ffNumber)
                        && TextUtils.equals(passenger.ffNumber, THYApp.getInstance().getLoginInfo().msNumber)) {
                    return true
                }
            }
        }

        return false
    }

    private fun sendEventsToGTM() {
        setScreenEventName()
        sendPaymentTypeToGTM()
        // postValue may be called off the main thread. If several posts land before the main
        // thread handles them, observers see only the last value.
        _sendGtmECommerceEvent.postValue(isFromPaymentFlow)
    }

    private fun setScreenEventName() {
        // Only reissue flows set a screen name. Add-infant without reservation details posts
        // nothing.
        if (moduleType == ModuleType.REISSUE) {
            if (pageData.reissueType == ReissueType.ADD_INFANT) {
                if (reservationDetailInfo != null) {
                    _gtmScreenEventName.postValue("My_Trips_Manage_Reservation_Manage_Menu_Add_Infant_Thank_You")
                }
            } else if (THYApp.getInstance().getLoginInfo() != null) {
                _gtmScreenEventName.postValue("Miles_Smiles_My_Reservation_Selected_My_Flight")
            } else {
                _gtmScreenEventName.postValue("My_Trips_Manage_Reservation")
            }
        }
    }

    private fun sendPaymentTypeToGTM() {
        // A payment event is posted only with reservation details and a BOOKING, REISSUE or SEAT
        // module. Payment types not listed post nothing.
        if (reservationDetailInfo != null) {
            if (moduleType == ModuleType.BOOKING || moduleType == ModuleType.REISSUE || moduleType == ModuleType.SEAT) {
                if (pageData.paymentType != null) {
                    var eventName: String? = null

                    when (pageData.paymentType) {
                        PaymentType.BKM -> eventName = "-ThankYou_BKMExpress"
                        PaymentType.EFT -> eventName = "-ThankYou_EFT"
                        PaymentType.RESERVATION -> eventName = "-ThankYou_Reservation"
                        PaymentType.UNION -> eventName = "-ThankYou_UnionPay"
                        PaymentType.SOFORT -> eventName = "-ThankYou_SOFORT"
                        PaymentType.IDEALBANK -> eventName = "-ThankYou_iDEAL"
                        PaymentType.INTERNET_BANKING -> eventName = "-ThankYou_InternetBanking"
                        PaymentType.CC -> eventName = "-ThankYou_CreditCard"
                        PaymentType.PAYPAL -> eventName = "-ThankYou_PayPal"
                        PaymentType.SHETAB -> eventName = "-ThankYou_SamanBank"
                        else -> {}
                    }

                    if (!TextUtils.isEmpty(eventName)) {
                        _gtmPaymentEventName.postValue(eventName)
                    }
                }
            }
        }
    }

    /**
     * True only for a reissue with reservation details and the business-upgrade payment flag set.
     */
    private val isBupPayment: Boolean
        get() = (reservationDetailInfo != null && pageData.isBusinessUpgradePayment
                && (moduleType == ModuleType.REISSUE))

    private fun hasOnlinePaymentMade() = (
            pageData.paymentType == PaymentType.AWARD_WITH_MIL ||
                    pageData.paymentType == PaymentType.RESERVATION ||
                    pageData.paymentType == PaymentType.EFT ||
                    pageData.paymentType == PaymentType.INTERNET_BANKING
            )

    private fun isBaggagePayment() = paymentTransactionType == PaymentTransactionType.BAGGAGE

    private fun isSeatPayment() = paymentTransactionType == PaymentTransactionType.SEAT

    /**
     * True only when the reissue reservation's fareOther currency code is exactly "GC"; any
     * missing link gives false.
     */
    private fun isGcPayment(): Boolean {
        val pageDataReissue = pageDataReissue
        if (pageDataReissue != null && pageDataReissue.thyReservationDetailInfo != null) {
            val fareOther = pageDataReissue.thyReservationDetailInfo.fareOther
            if (fareOther != null) {
                return "GC" == fareOther.currencyCode
            }
        }
        return false
    }

    /**
     * Returns false for the listed payment types and true for all others.
     */
    fun shouldShowCardNumber(paymentItem: THYPaymentItem): Boolean {
        val type = PaymentType.parse(paymentItem.paymentType)
        return !(type == PaymentType.SHETAB || type == PaymentType.IDEALBANK || type == PaymentType.SOFORT
                || type == PaymentType.UNION || type == PaymentType.KLARNA
                || type == PaymentType.BKM)
    }

    /**
     * Booking and miles always count. Reissue counts only with pay-and-fly. Seat counts only with
     * an exit seat on a ticketed reservation.
     */
    private val isFromPaymentFlow: Boolean
        get() {
            if (((moduleType == ModuleType.REISSUE && pageData.isPayAndFly)
                            || (moduleType == ModuleType.BOOKING) || (moduleType == ModuleType.MILES))
                    || (moduleType == ModuleType.SEAT && pageData.isExitSeatSelected &&
                            reservationDetailInfo != null && reservationDetailInfo!!.isTicketed)) {
                return true
            }

            return false
        }

    /**
     * Covers the same modules as isFromPaymentFlow, plus exit-seat without the ticket check. Every
     * case also requires reservation details that are not ticketed.
     */
    private val isFromBupFlow: Boolean
        get() {
            if (((moduleType == ModuleType.REISSUE && pageData.isPayAndFly)
                            || (moduleType == ModuleType.BOOKING) || (moduleType == ModuleType.MILES)
                            || (moduleType == ModuleType.SEAT && pageData.isExitSeatSelected))
                    && reservationDetailInfo != null && !reservationDetailInfo?.isTicketed.getOrFalse()) {
                return true
            }

            return false
        }

    val isMyTripsAncillaryPayment: Boolean
        get() = paymentTransactionType == PaymentTransactionType.MY_TRIPS_ANCILLARY

    /**
     * Only selected ancillaries are summed; with none selected an empty list is passed to
     * sumPrices.
     */
    fun getAncillariesTotal(): THYFare {
        val fares: MutableList<THYFare> = ArrayList()
        if (checkAncillarySelected(AncillaryType.SEAT)) {
            fares.add(pageData.seatFare)
        }
        if (checkAncillarySelected(AncillaryType.BAGGAGE)) {
            fares.add(pageData.baggageFare)
        }
        if (checkAncillarySelected(AncillaryType.PAID_MEAL)) {
            fares.add(pageData.paidMealFare)
        }
        if (checkAncillarySelected(AncillaryType.SPEQ)) {
            fares.add(pageData.speqFare)
        }
        if (checkAncillarySelected(AncillaryType.PETC_AVIH)) {
            fares.add(pageData.petcAvihFare)
        }
        if (checkAncillarySelected(AncillaryType.LOUNGE)) {
            fares.add(pageData.cipFare)
        }
        return PriceUtil.sumPrices(fares)
    }

    fun prepareAddFQTVRequest(isNewMember: Boolean, approvalCode: String?): AddFQTVRequest {
        val airTraveler = getAirTravelerPassenger(isNewMember)
        // The second argument is 0 for a new member and 1 otherwise.
        val serviceRequestTypeList = createServiceRequestList(
                airTraveler.rph,
                if (isNewMember) 0 else 1,
                companyShortName.value
        )

        val addFQTVRequest = AddFQTVRequest()
        addFQTVRequest.airTraveler = airTraveler
        addFQTVRequest.embeddedError = true
        addFQTVRequest.approvalCode = approvalCode

        addFQTVRequest.lastName =
                if (currentTransactionType.value == ManageBookingFFIdTransactionType.EditMember) {
                    selectedPassengerInfoForEdit.value?.surname.toString()
                } else {
                    selectedPassengerInfo.value?.surname.toString()
                }

        addFQTVRequest.specialServiceRequestTypeList = serviceRequestTypeList
        // The request always carries the current PNR and asks for embedded errors.
        addFQTVRequest.pnrNumber = pageData.pnr
        return addFQTVRequest
    }

}
