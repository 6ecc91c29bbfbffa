package com.weltatix.mobile.ui.payment

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PickPaymentMethodAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.getDrawableRes

class FRPickPaymentMethod : FRBaseBottomPrice() {
    private lateinit var binding: FrBookingPickPaymentMethodBinding

    private fun sendFaresRequest(currency: String?, language: String?) {
        val request = PriceUtil.createFaresRequest(
            getViewModel().pageData?.passengerTypes,
            getViewModel().pageData?.pnr,
            getViewModel().pageData?.lastName,
            BookingResStatus.Quote.name,
            BookingUtil.selectTHYInformation(getViewModel().pageData, true),
            null, language, currency, getViewModel().pageData?.paymentType == PaymentType.AWARD_WITH_MIL,
            getViewModel().pageData?.isAward,
            if (!hasSelectedSeat()) null else getViewModel().pageData?.selectedFlightSeats,
            false, THYApp.getInstance().getSkyScannerSr()
        )
        enqueue(request)
    }

    private fun sendPaymentPreferencesRequest() {
        val request = GetPaymentPreferencesRequest()
        enqueue(request)
    }

    private fun sendPaymentTypeRequest(currency: String) {
        val request = GetPaymentTypeRequest()
        request.remainingCMPayment = getViewModel().isCM
        request.remainingGCPayment = getViewModel().isGC
        request.currency = currency
        request.tripType = getViewModel().pageData?.tripType?.value
        request.isTicket = getViewModel().pageData?.isTicketed == true
        request.insurance = getViewModel().pageData?.isInsuranceSelected == true
        request.emdFareItems = getEmdListByUserSelection()
        request.totalTicketFare = getViewModel().pageData?.grandTotal
        request.totalTicketFareMile = getViewModel().pageData?.grandMile
        // A reservation option is offered only when the booking has one and no pet/AVIH service is
        // selected.
        request.setReservationOptionExist(
            getViewModel().pageData?.isReservationOptionExist == true &&
                    !hasSelectedPetcAvih()
        )
        // Marked free only in the booking flow, and only when a grand total exists and its amount
        // is exactly 0.0. A missing total is never treated as free.
        request.setFree(isBookingFlow && getViewModel().pageData?.grandTotal != null && getViewModel().pageData?.grandTotal?.amount == 0.0)
        // Because && binds tighter than ||, seat and seat-package fares count only when their
        // amount is above zero. Baggage, sports equipment, CIP and pet/AVIH fares count as soon as
        // they are present, even at zero.
        request.setAdditionalService(
            getViewModel().pageData?.baggageFare != null
                    || getViewModel().pageData?.speqFare != null
                    || getViewModel().pageData?.seatFare != null && getViewModel().pageData?.seatFare?.amount!! > 0
                    || getViewModel().pageData?.seatPackageOfferFare != null && getViewModel().pageData?.seatPackageOfferFare?.amount!! > 0
                    || getViewModel().pageData?.cipFare != null
                    || getViewModel().pageData?.petcAvihFare != null
        )

        // Reservation-option payment overrides every flow below and always sends
        // RESERVATION_OPTION with the page option list.
        if (!isReservationOptionPayment) {
            // The first matching branch wins. The pay-and-fly, reservation ticketing, business
            // upgrade and ancillary flags are checked before the module type, so they take
            // precedence over it.
            if (isPayAndFlyFlow || isReservationTicketingPayment) {
                request.optionList = getViewModel().pageData?.optionList
                request.transactionType = TransactionType.PAY_FLY
            } else if (isBusinessUpgradePayment) {
                request.transactionType = TransactionType.BUP
                request.optionList = getViewModel().pageData?.optionList
            } else if (isMyTripsAncillaryPayment) {
                request.transactionType = TransactionType.ANCILLARY_SELL
                request.optionList = getViewModel().pageData?.optionList
            } else if (moduleType == ModuleType.BOOKING) {
                request.transactionType = TransactionType.TICKETING
                request.optionList = getViewModel().pageData?.optionList
            } else if (moduleType == ModuleType.REISSUE) {
                val transactionType = ReissueUtil.getTransactionTypeByReissueType(
                    getViewModel().pageData?.reissueType,
                    getViewModel().pageData?.isTicketed == true,
                    getViewModel().pageData?.isAward == true
                )
                // If the reissue type maps to no transaction type, the request keeps its default.
                if (transactionType != null) {
                    request.transactionType = transactionType
                }
                request.optionList = ReissueUtil.getOptionListByReissueType(
                    getViewModel().pageData?.reissueType,
                    pageData
                )
            } else if (isReissueSeatFlow) {
                // Any seat payment forces SEAT_SELL, whatever the reissue type is.
                if (getViewModel().pageData?.hasPaymentForSeat() == true) {
                    request.transactionType = TransactionType.SEAT_SELL
                } else {
                    val transactionType = ReissueUtil.getTransactionTypeByReissueType(
                        getViewModel().pageData?.reissueType,
                        getViewModel().pageData?.isTicketed == true,
                        getViewModel().pageData?.isAward == true
                    )
                    if (transactionType != null) {
                        request.transactionType = transactionType
                    }
                }
                request.optionList = ReissueUtil.getOptionListByReissueType(
                    getViewModel().pageData?.reissueType,
                    pageData
                )
            } else if (isExtraFlow && getViewModel().pageData?.hasPaymentForSeat() == true) {
                request.transactionType = TransactionType.SEAT_SELL
                request.optionList = getViewModel().pageData?.selectedFlightSeats
            } else if (moduleType == ModuleType.MILES) {
                // A set mile type replaces the transaction type and sends no option list.
                if (getViewModel().pageData?.mileType != null) {
                    request.setTransactionType(getViewModel().pageData?.mileType!!)
                    request.optionList = null
                } else {
                    request.transactionType = TransactionType.AWARD_TICKET
                    request.optionList = getViewModel().pageData?.optionList
                }
            } else if (moduleType == ModuleType.EXTRA_BAGGAGE) {
                request.optionList = getViewModel().pageData?.currentFlights
                request.transactionType = TransactionType.BAGGAGE_SELL
            } else if (moduleType == ModuleType.SEAT) {
                request.optionList = getViewModel().pageData?.currentFlights
                request.transactionType = TransactionType.SEAT_SELL
            } else if (moduleType == ModuleType.PAID_MEAL) {
                request.optionList = getViewModel().pageData?.currentFlights
                request.transactionType = TransactionType.PAID_MEAL_SELL
            } else if (moduleType == ModuleType.CHECK_IN) {
                request.transactionType = TransactionType.CHECKIN_SEAT_SELL
                // If the page data is not check-in data, the transaction type is still set but the
                // option list is left unset.
                val checkInPageData = getViewModel().pageData as? PageDataCheckIn
                checkInPageData?.getCheckInInfo()
                    ?.let {
                        request.optionList = CheckInUtil.getOriginDestinationOptions(
                            it.originDestinationFlightList as? java.util.ArrayList<THYOriginDestinationFlight?>
                        )
                    }
            } else if (moduleType == ModuleType.LOUNGE) {
                // Lounge sales send no option list.
                request.transactionType = TransactionType.LOUNGE_SELL
            } else if (moduleType == ModuleType.SPEQ) {
                request.optionList = getViewModel().pageData?.currentFlights
                request.transactionType = TransactionType.SPORTS_EQUIPMENT
            } else if (moduleType == ModuleType.PETC_AVIH) {
                request.optionList = getViewModel().pageData?.currentFlights
                request.transactionType = TransactionType.PETC_AVIH_SELL
            }
        } else {
            request.optionList = getViewModel().pageData?.optionList
            request.transactionType = TransactionType.RESERVATION_OPTION
        }
        enqueue(request)
    }

    private fun sendCurrencyRateListRequest(currencyCode: String) {
        // No rate lookup is made for point or mile currencies.
        if (!StringsUtil.equals(
                currencyCode,
                "pts"
            ) && !StringsUtil.equals(currencyCode, "MILE")
        ) {
            var request = GetCurrencyRateRequest()
            request.sourceCurrencyCode = currencyCode
            request.targetCurrencyCodeList = GA4Util.targetCurrencyCodeList
            // Sent asynchronously, so the screen does not wait for the rates.
            request.setAsync(true)
            enqueue(request)
        }
    }

    private fun setAdapter() {
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        binding.frPickPaymentMethodRvMethod.isNestedScrollingEnabled = false
        binding.frPickPaymentMethodRvMethod.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        val decoration = SimpleDividerItemDecoration(context)
        decoration.setDividerDrawable(
            getDrawableRes(
                baseActivity,
                R.drawable.line_recyclerview_divider
            )
        )
        binding.frPickPaymentMethodRvMethod.addItemDecoration(decoration)

        // Order matters. An ancillary-removal prompt comes first. Miles&Smiles keeps insurance
        // without a prompt. Other non-card types ask to drop insurance, and a credit card proceeds
        // directly.
        val adapter = PickPaymentMethodAdapter(getViewModel().paymentTypes) { selectedPaymentType ->
            if (selectedPaymentType.shouldDeleteAncillaries() && getViewModel().pageData?.hasPaymentAncillary() == true) {
                popUpForRemoveAncillaries(selectedPaymentType)
            } else if (getViewModel().pageData?.isInsuranceSelected == true && selectedPaymentType.paymentTypeId == PaymentType.MILESANDSMILES.type) {
                paymentTypeSelected(selectedPaymentType)
            } else if (getViewModel().pageData?.isInsuranceSelected == true && selectedPaymentType.paymentTypeId != PaymentType.CREDIT_CARD.type) {
                popUpForRemoveInsurance(selectedPaymentType)
            } else {
                paymentTypeSelected(selectedPaymentType)
            }
        }
        binding.frPickPaymentMethodRvMethod.adapter = adapter
    }

    private fun popUpForRemoveInsurance(selectedPaymentType: THYPaymentTypeItem) {
        val dialog = DGWarning(requireContext())
        dialog.setTitle(getStrings(R.string.CancelInsuranceAlertTitle))
        dialog.setContentText(Strings.getString(R.string.CancelInsuranceAlertDesc))
        dialog.setNegativeButtonText(getStrings(R.string.Cancel))
        dialog.setPositiveButtonText(getStrings(R.string.Ok))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener {
            // Cancelling only closes the dialog, so the payment type is not selected.
            override fun onNegativeClicked() {
                super.onNegativeClicked()
            }

            // Insurance is cleared and its pre-ticket ancillary removed before selection, so the
            // chosen payment type never sees insurance data.
            override fun onPositiveClicked() {
                getViewModel().pageData?.clearInsuranceInfos()
                removeInsuranceAncillaryForPreTicket()
                paymentTypeSelected(selectedPaymentType)
            }
        })
        dialog.show()
    }

}
