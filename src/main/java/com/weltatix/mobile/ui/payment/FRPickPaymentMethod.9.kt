package com.weltatix.mobile.ui.payment

import android.text.TextUtils
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.network.requests.model.emd.BaggageEmdFareItemInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.responses.model.PassengerService
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.paidmeal.FRPaidMealThankYou
import com.weltatix.mobile.ui.reservation.FRReservationOptionThankYou
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import java.util.ArrayList
import java.util.HashSet

/**
 * Payment method picker screen. Builds the list of ancillary EMD items from the user's
 * selections, shows the thank-you page after payment and starts the session timeout.
 */
class FRPickPaymentMethod : FRBaseBottomPrice() {

    override fun getLayoutId(): Int = R.layout.fr_booking_pick_payment_method

    override fun isBindingEnable(): Boolean = true

    override fun getGAMainScreenKey(): String = "-SelectPaymentMethod"

    companion object {

        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?,
            bundleIsCm: Boolean,
            bundleIsGc: Boolean
        ): FRPickPaymentMethod {
            val frPickPaymentMethod = FRPickPaymentMethod()
            setBaseArguments(
                frPickPaymentMethod,
                paymentTransactionType,
                starterModule,
                selectedAncillaries
            )
            // requireArguments() throws unless setBaseArguments has already attached an arguments
            // bundle, so these puts must stay after it.
            frPickPaymentMethod.requireArguments().putBoolean("bundleIsCm", bundleIsCm)
            frPickPaymentMethod.requireArguments().putBoolean("bundleIsGc", bundleIsGc)
            return frPickPaymentMethod
        }

        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ): FRPickPaymentMethod {
            // This overload leaves the bundleIsCm and bundleIsGc flags unset.
            val frPickPaymentMethod = FRPickPaymentMethod()
            setBaseArguments(
                frPickPaymentMethod,
                paymentTransactionType,
                starterModule,
                selectedAncillaries
            )
            return frPickPaymentMethod
        }
    }

    private fun getEmdListByUserSelection(): List<EmdFareItemInfoInterface>? {

        val emdFareItemInfoList = arrayListOf<EmdFareItemInfoInterface>()
        var passengerList = viewModel.pageData?.travelerPassengers

        // Check-in payment takes passengers from bookingTravelerPassengers, and the cast requires
        // pageData to be PageDataCheckIn whenever isCheckInPayment() is true. The baggage, speq
        // and bundle items below all use this list.
        if (isCheckInPayment()) {
            passengerList = (viewModel.pageData as PageDataCheckIn).bookingTravelerPassengers
        }

        if (hasSelectedBaggage()) {
            val afterPaymentPassengersBaggages = viewModel.pageData?.passengerBaggageList
            val baggageEmdInfoList:ArrayList<BaggageEmdFareItemInfo> =
                AncillaryUtil.createEmdInfoForBaggage(
                afterPaymentPassengersBaggages,
                passengerList,
                    viewModel.pageData?.alacarteOffer
            )
            emdFareItemInfoList.addAll(baggageEmdInfoList)
        }

        if (hasSelectedSpeq()) {
            val selectedPassengerSpeqInfoMap = viewModel.pageData?.selectedSpeqMap
            val selectedPassengerSpeqInfoList = AncillaryUtil.getPassengerSpeqInfoListForSpeq(selectedPassengerSpeqInfoMap)
            val speqEmdInfoList = AncillaryUtil.createEmdInfoForSpeq(selectedPassengerSpeqInfoList, passengerList, viewModel.pageData?.alacarteOffer)
            emdFareItemInfoList.addAll(speqEmdInfoList)
        }

        if (hasSelectedSeat()) {
            // In check-in, seat items come from the check-in page data and its own passenger list.
            // The final argument is true only when the flow started from CHECK_IN.
            val seatEmdInfoList = if(isCheckInPayment()){
               AncillaryUtil.createEmdInfoForCheckInSeats(
                   (viewModel.pageData as PageDataCheckIn).getSeatEmdFareItemInfoList(),
                   viewModel.pageData?.alacarteOffer,
                   (viewModel.pageData as PageDataCheckIn).checkInInfo.passengerList,
                   viewModel.pageData?.isAgency() == true ,
                   pageData.flowStarterModule == FlowStarterModule.CHECK_IN)

            }else{
                AncillaryUtil.createEmdInfoForSeat(
                    viewModel.pageData?.selectedFlightSeats,
                    viewModel.pageData?.alacarteOffer,
                    viewModel.pageData?.selectedSeatPackageOffer)
            }
            emdFareItemInfoList.addAll(seatEmdInfoList)
        }

        if (hasSelectedPaidMeal()) {
            val selectedPaidMealMap = viewModel.pageData?.selectedPaidMealMap
            val paidMealEmdInfoList = AncillaryUtil.createEmdInfoForPaidMeal(selectedPaidMealMap)
            emdFareItemInfoList.addAll(paidMealEmdInfoList)
        }

        // CIP items are not driven by a selection flag like the others. They are appended from an
        // observer on hasPaymentCip when it delivers true while the view lifecycle is active. They
        // also use travelerPassengers even on check-in payment.
        viewModel.hasPaymentCip.observe(viewLifecycleOwner) { hasPazaramaCip: Boolean? ->
            if (hasPazaramaCip == true) {

                val cipEmdInfoList = AncillaryUtil.createEmdInfoForCip(
                    viewModel.pageData?.selectedCipList,
                    viewModel.pageData?.travelerPassengers,
                    viewModel.pageData?.alacarteOffer
                )

                emdFareItemInfoList.addAll(cipEmdInfoList)
            }
        }

        // Bundle offer items are added on every call, whatever ancillaries were selected.
        val bundleEmdFareItemInfoList =
            AncillaryUtil.getEmdFareItemByBundleOffer(pageData.bundlePackageOfferList, passengerList)
        emdFareItemInfoList.addAll(bundleEmdFareItemInfoList)


        if (isReservationOptionPayment()){
            var passengerServiceList: List<PassengerService> = ArrayList()
            var offerID = ""
            var offerIdBundle: String? = ""
            var owner: String? = ""

            // On this path bundleOfferList must be non-empty, and its first entry must have a
            // non-null offerItemList. Otherwise get(0) or !! throws. When several items have the
            // RESERVATION catalog type, the last match wins. With no match, an empty service list
            // and empty ids are passed on.
            viewModel.pageData?.bundleOfferList?.get(0)?.offerItemList!!.forEachIndexed { index, offerItem ->
                if (offerItem.catalogType == CatalogType.RESERVATION.catalogType){
                    passengerServiceList = offerItem.passengerServiceList
                    offerID = offerItem.offerItemID
                    offerIdBundle = viewModel.pageData?.bundleOfferList!![index].offerId
                    owner = viewModel.pageData?.bundleOfferList!![index].owner
                }
            }
           val reservationList =  AncillaryUtil.createEmdInfoForReservation(passengerServiceList, offerID,offerIdBundle, owner)
            emdFareItemInfoList.addAll(reservationList)
        }

        // Callers get null rather than an empty list when nothing was selected.
        return if (CollectionUtil.isNullOrEmpty(emdFareItemInfoList)) null
        else emdFareItemInfoList
    }

    private fun showThankYouPage(pnrInfo: THYReservationDetailInfo, emdResultInfo: THYEmdPurchaseResultInfo?) {

        // Reservation-option payment always ends here. It saves the reservation on the device and
        // skips every branch below.
        if(isReservationOptionPayment()){
            SavedReservationPreferencesUtil.saveReservationOnDevice(pnrInfo)
            showFragment(FRReservationOptionThankYou.newInstance(pnrInfo))
            return
        }

        // The check-in summary takes precedence over the baggage and paid-meal checks. Its extra
        // arguments to showFragment differ from the other branches.
        if(viewModel.pageData is PageDataCheckIn){

            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn((viewModel.pageData as PageDataCheckIn).flightViewModel, emdResultInfo, getSelectedAncillaries()), false, true)

        }else if (hasSelectedBaggage() && !isTicketingFlow() && !isMyTripsAncillaryPayment() && !isAwardTicketFlow() && !isPayAndFlyFlow()) {

            // Unlike the fallback branch, this path does not save the reservation on the device.
            showFragment(
                FRManageBooking.newInstance(
                    pnrInfo,
                    paymentTransactionType,
                    flowStarterModule,
                    getSelectedAncillaries(),
                    emdResultInfo,
                    null,
                    0,
                )
            )

        } else if (hasSelectedPaidMeal() && !isTicketingFlow() && !isMyTripsAncillaryPayment() && !isAwardTicketFlow() && !isPayAndFlyFlow()){

            // Baggage is checked first, so when both baggage and paid meal are selected, this page
            // is not shown.
            showFragment(FRPaidMealThankYou.newInstance(pnrInfo))

        } else {
            SavedReservationPreferencesUtil.saveReservationOnDevice(pnrInfo)
            showFragment(
                FRManageBooking.newInstance(
                    pnrInfo,
                    paymentTransactionType,
                    flowStarterModule,
                    getSelectedAncillaries(),
                    emdResultInfo,
                    null,
                    0,
                )
            )
        }
    }

    private fun startTimeOut() {
        if (baseActivity is BaseTimeoutActivity) {
            // The timeout starts only inside a BaseTimeoutActivity and only when the PNR is
            // non-empty. The port values are passed through as they are, including null.
            if (!TextUtils.isEmpty(viewModel.pageData?.pnr)) {
                (baseActivity as BaseTimeoutActivity).startTimeOut(
                    viewModel.pageData?.pnr ?: null,
                    viewModel.pageData?.departurePort ?: null,
                    viewModel.pageData?.arrivalPort ?: null,
                )
            }
        }
    }
}
