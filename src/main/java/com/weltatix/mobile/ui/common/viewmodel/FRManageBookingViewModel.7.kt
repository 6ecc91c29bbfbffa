package com.weltatix.mobile.ui.common.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckStopOverRightRequest
import com.weltatix.mobile.network.requests.OthelloMealRequest
import com.weltatix.mobile.network.requests.OthelloPassengerRightRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYFareSummary
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.TotalFare
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.ui.reissue.util.model.EmdPaymentType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.asArrayList
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.othello.OthelloRequestUtil
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// View model for the manage booking flow.
class FRManageBookingViewModel: ViewModel() {

    private var emdPurchaseInfo: THYEmdPurchaseResultInfo? = null

    private var reservationDetailInfo: THYReservationDetailInfo? = null

    private val moduleType: ModuleType

    private var manageBookingType: Int = 0

    private var flowStarterModule: FlowStarterModule? = null

    private val selectedAncillaries: HashSet<AncillaryType>?

    private val paymentTransactionType: PaymentTransactionType

    private var thyAncillaryOfferHashMap: HashMap<String, TotalFare>? = null


    /*************** Totals ******************/

    private fun setPriceByFareSummary(fareSummary: THYFareSummary?) {
        // The reset runs before the null check, so a null summary leaves every total and ancillary
        // fare empty rather than stale.
        clearPriceInfo()
        if (fareSummary == null) return

        // Split pricing applies only to multi-currency award bookings outside the menu flow and
        // not in a My Trips ancillary payment. The cash total is the tax total and the mile total
        // is the summary's grand total. For example, with 120 tax and 30,000 miles, grandTotal is
        // 120 and grandMile is 30,000.
        if(!isMyTripsAncillaryPayment() && !Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU) && fareSummary.isMultiCurrency &&
            (Utils.checkFlow(flowStarterModule, FlowStarterModule.AWARD_TICKET) || getPageData().isAward)) {
            getPageData().grandTotal = fareSummary.tax.taxTotal //cash- > fareSummary.tax
            getPageData().grandMile = fareSummary.grandTotal //miles-. fareSummary.grandTotal

        } else if (Utils.checkFlow(flowStarterModule, FlowStarterModule.MENU)) {
            getPageData().grandMile = null
            getPageData().grandTotal = null

        } else {
            getPageData().grandMile = null
            getPageData().grandTotal = fareSummary.grandTotal
        }
        getPageData().tax = fareSummary.tax
        // Business upgrade reissues never expose per-passenger fares.
        getPageData().passengerFares =
            if (getPageData().reissueType != null && getPageData().reissueType == ReissueType.BUSSINESS_UPGRADE)
                null else fareSummary.passengerFares

        // Only non-null fares are copied. Since clearPriceInfo ran first, a fare absent from this
        // summary stays null.
        fareSummary.seatFare?.let { getPageData().seatFare = it }
        fareSummary.seatFareMile?.let { getPageData().seatFareMile = it }
        fareSummary.baggageFare?.let { getPageData().baggageFare = it }
        fareSummary.baggageFareMile?.let { getPageData().baggageFareMile = it }
        fareSummary.paidMealFare?.let { getPageData().paidMealFare = it }
        fareSummary.speqFare?.let { getPageData().speqFare = it }
        fareSummary.speqFareMile?.let { getPageData().speqFareMile = it }
        fareSummary.cipLoungeFare?.let { getPageData().cipFare = it }
        fareSummary.cipLoungeFareMile?.let { getPageData().cipFareMile = it }
        fareSummary.petcAvihFare?.let { getPageData().petcAvihFare = it }

        // Each per-item fare is folded into thyAncillaryOfferHashMap under its catalog type key.
        fareSummary.baggageItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.XBAG.catalogType
            )
        }
        fareSummary.sportsEquipmentItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.SPEQ.catalogType
            )
        }
        fareSummary.cipLoungeItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.LNG.catalogType
            )
        }
        fareSummary.seatItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.SEAT.catalogType
            )
        }
        fareSummary.petcAvihItemFare?.let {
            AncillaryUtil.sumOfAncillaryFare(
                it,
                thyAncillaryOfferHashMap,
                CatalogType.PETC_AVIH.catalogType
            )
        }
        // The map is published only when it has entries. Otherwise page data keeps only the keys
        // clearPriceInfo did not remove.
        if (!CollectionUtil.isNullOrEmpty(thyAncillaryOfferHashMap)) {
            getPageData().ancillaryOfferFare = thyAncillaryOfferHashMap
        }
    }

    /**
     * A null map leaves every existing price untouched. Otherwise totals are reset and read by
     * enum name, so a missing key sets that total to null.
     */
    private fun setPricesByEmdPayments(emdPayments: HashMap<String, THYFare>?) {
        if (emdPayments != null) {
            clearPriceInfo()
            getPageData().grandTotal = emdPayments[EmdPaymentType.CREDIT_CARD.name]
            getPageData().grandMile = emdPayments[EmdPaymentType.MILE.name]
        }
    }

    /**
     * Baggage prefers the cash fare and uses the mile fare only when no cash fare exists. Types
     * other than baggage, seat and PETC/AVIH give null.
     */
    private val totalPriceByPaymentTransactionType: THYFare?
        get() = when (paymentTransactionType) {
            PaymentTransactionType.BAGGAGE -> if (getPageData().baggageFare != null) getPageData().baggageFare else getPageData().baggageFareMile
            PaymentTransactionType.SEAT -> totalPricesForSeat
            PaymentTransactionType.PETC_AVIH_SELL -> getPageData().petcAvihFare
            else -> null
        }

    /**
     * The seat total also includes package offer, baggage, sports equipment and lounge fares, each
     * taking cash before miles.
     */
    private val totalPricesForSeat: THYFare?
        get() {
            val fares = ArrayList<THYFare?>()
            fares.add(if (getPageData().seatFare != null) getPageData().seatFare else getPageData().seatFareMile)
            fares.add(getPageData().seatPackageOfferFare)
            fares.add(if (getPageData().baggageFare != null) getPageData().baggageFare else getPageData().baggageFareMile)
            fares.add(if (getPageData().speqFare != null) getPageData().speqFare else getPageData().speqFareMile)
            fares.add(if (getPageData().cipFare != null) getPageData().cipFare else getPageData().cipFareMile)
            return PriceUtil.sumPrices(fares)
        }


    /**
     * Needs both the REISSUE module and manageBookingType 1.
     */
    fun isFromLeftMenu() = isReissueOrPayFly && manageBookingType == 1


    /**
     * Only a retry of a failed EMD that started in the booking flow matches. Enum identity is
     * compared.
     */
    fun isBookingFailedEmdRetrial() =
        Utils.checkFlow(flowStarterModule, FlowStarterModule.BOOKING) && paymentTransactionType === PaymentTransactionType.RETRY_FAILED_EMD

    fun isPnrDivideFlow(): Boolean = pageDataReissue?.isPnrDivideFlow.getOrFalse()

    val isReissueOrPayFly get() = moduleType == ModuleType.REISSUE
    /**
     * True only when there is no EMD purchase info and the seat is the sole selected ancillary. A
     * null selection gives false.
     */
    private fun isOnlyFreeSeatSelection() =
        AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo) && selectedAncillaries?.let {
            it.size == 1 && checkAncillarySelected(
                AncillaryType.SEAT
            )
        } == true

    /**
     * This also clears grand totals, tax, passenger fares and offer fares. Only the listed catalog
     * keys leave ancillaryOfferFare, and the other keys are kept.
     */
    private fun clearPriceInfo() {
        getPageData().grandTotal = null
        getPageData().tax = null
        getPageData().grandMile = null
        getPageData().passengerFares = null
        getPageData().priceInfo = null
        getPageData().offerMileFare = null
        getPageData().offerPriceFare = null

        getPageData().baggageFare = null
        getPageData().baggageFareMile = null
        getPageData().seatFare = null
        getPageData().seatFareMile = null
        getPageData().paidMealFare = null
        getPageData().speqFare = null
        getPageData().speqFareMile = null
        getPageData().cipFare = null
        getPageData().cipFareMile = null
        getPageData().packageOfferFare = null
        getPageData().seatPackageOfferFare = null
        getPageData().petcAvihFare = null
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.XBAG.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SEAT.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.PETC_AVIH.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SPEQ.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.LNG.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.PACKAGE.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
        }
    }

    /**
     * Unlike clearPriceInfo, this keeps grand totals, tax, passenger fares and offer fares.
     */
    private fun clearAdditionalServicesPriceInfo() {
        getPageData().baggageFare = null
        getPageData().baggageFareMile = null
        getPageData().seatFare = null
        getPageData().seatFareMile = null
        getPageData().paidMealFare = null
        getPageData().speqFare = null
        getPageData().speqFareMile = null
        getPageData().cipFare = null
        getPageData().cipFareMile = null
        getPageData().packageOfferFare = null
        getPageData().seatPackageOfferFare = null
        getPageData().petcAvihFare = null
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.XBAG.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SEAT.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.PETC_AVIH.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SPEQ.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.LNG.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.PACKAGE.catalogType)
        }
        if (getPageData().ancillaryOfferFare != null) {
            getPageData().ancillaryOfferFare.remove(CatalogType.SEAT_MIX_PACKAGE.catalogType)
        }
    }

    /**
     * Only offers and the selected ancillary are dropped; prices stay as they are.
     */
    fun clearOnBackPressed() {
        getPageData().offersInfo = null
        getPageData().ancillary = null
    }

    fun createOthelloMealRequest(): OthelloMealRequest {
        var pnr = ""
        var surname = ""
        var passengers: ArrayList<THYTravelerPassenger>? = null

        // Reissue reservation details take precedence, and a null surname falls back to the page
        // last name. Without reissue details, this.reservationDetailInfo must be set or !! throws.
        pageDataReissue?.reservationDetailInfo?.let { reservationDetailInfo ->
            pnr = reservationDetailInfo.pnr
            surname = if (reservationDetailInfo.surname != null)
                reservationDetailInfo.surname
            else getPageData().lastName
        } ?: run {
            pnr = this.reservationDetailInfo!!.pnr
            surname = this.reservationDetailInfo!!.surname
        }

        // Passengers stay null unless reissue data carries passengersByPnrType.
        pageDataReissue?.let { pageDataReissue ->
            pageDataReissue.passengersByPnrType?.let {
                passengers = it.asArrayList()
            }
        }

        return OthelloRequestUtil.createOthelloMealRequest(pnr, surname, passengers)
    }

    fun createOthelloPassengerRightRequest(): OthelloPassengerRightRequest {
        var pnr = ""
        var surname = ""
        var passengers: ArrayList<THYTravelerPassenger>? = null

        // Same source order as the meal request: reissue details first, then
        // this.reservationDetailInfo, which must be non-null.
        pageDataReissue?.reservationDetailInfo?.let { reservationDetailInfo ->
            pnr = reservationDetailInfo.pnr
            surname = if (reservationDetailInfo.surname != null)
                reservationDetailInfo.surname
            else getPageData().lastName
        } ?: run {
            pnr = this.reservationDetailInfo!!.pnr
            surname = this.reservationDetailInfo!!.surname
        }

        pageDataReissue?.let { pageDataReissue ->
            pageDataReissue.passengersByPnrType?.let {
                passengers = it.asArrayList()
            }
        }

        return OthelloRequestUtil.createOthelloPassengerRightRequest(pnr, surname, passengers)
    }

    /**
     * orEmpty makes pnr and surname empty strings rather than null on every branch.
     */
    fun createStopOverRightRequest(): CheckStopOverRightRequest {
        return CheckStopOverRightRequest().apply {

            pageDataReissue?.let { pageDataReissue ->
                if (pageDataReissue.isPnrDivideFlow && pageDataReissue.newPnrInfo != null) {
                    pnr = pageDataReissue.newPnrInfo?.pnr.orEmpty()
                    surname = pageDataReissue.newPnrInfo?.surname.orEmpty()
                } else if (pageDataReissue.reservationDetailInfo != null) {
                    // The PNR comes from the view model's own reservationDetailInfo, while the
                    // surname comes from the reissue data's reservation detail, falling back to
                    // the page last name.
                    pnr = reservationDetailInfo?.pnr.orEmpty()
                    surname = (if (pageDataReissue.reservationDetailInfo.surname != null)
                        pageDataReissue.reservationDetailInfo.surname
                    else getPageData().lastName).orEmpty()
                } else {
                    pnr = getPageData().pnr.orEmpty()
                    surname = getPageData().lastName.orEmpty()
                }
            } ?: run {
                pnr = reservationDetailInfo?.pnr.orEmpty()
                surname = reservationDetailInfo?.surname.orEmpty()
            }
        }
    }

}
