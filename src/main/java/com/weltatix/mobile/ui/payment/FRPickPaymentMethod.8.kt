package com.weltatix.mobile.ui.payment

import android.content.Context
import com.squareup.otto.Subscribe
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePrePaymentRequest
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo
import com.weltatix.mobile.network.responses.AncillaryPayWithMilePurchaseBasketResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PnrInfo
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.payment.PaymentRequestInfo

class FRPickPaymentMethod : FRBaseBottomPrice() {

    private var ancillaryPayWithMilePrePaymentRequest: AncillaryPayWithMilePrePaymentRequest? = null

    @Subscribe
    fun onResponse(response: GetFaresResponse?) {
        // If any level of the fares payload is missing, or passengerFares is empty, this returns
        // before pageData changes or any follow-up request is sent.
        response ?: return
        response.faresInfo?.getFaresResponse ?: return
        
        val getFaresResponse = response.faresInfo.getFaresResponse
        
        getFaresResponse.priceInfo ?: return
        getFaresResponse.priceInfo.passengerFares ?: return
        if (getFaresResponse.priceInfo.passengerFares.isEmpty()) return
        
        getFaresResponse.let { faresResponse ->
            viewModel.pageData?.apply {
                priceInfo = faresResponse.priceInfo
                transactionTime = faresResponse.transactionTime
                passengerFares = faresResponse.priceInfo.passengerFares
                // In the MILES module without award payment, grandTotal holds the response's
                // grandTaxTotal and grandMile holds the response's grandTotal. Every other case
                // keeps grandTotal as grandTotal.
                if (this@FRPickPaymentMethod.moduleType == ModuleType.MILES && paymentType != PaymentType.AWARD_WITH_MIL) {
                    grandTotal = faresResponse.grandTaxTotal
                    grandMile = faresResponse.grandTotal
                } else {
                    grandTotal = faresResponse.grandTotal
                }
            }
        }

        // The fares are shown only after pageData holds the new prices.
        setFares()

        sendCurrencyRateListRequest(viewModel.pageData?.currencyCode)

        // A payment that includes ancillaries fetches ancillary data. Otherwise the flow moves
        // straight to requesting payment types.
        if (viewModel.pageData?.hasPaymentAncillary() == true) {
            sendAncillaryRequest(currencyByFlow)
        } else {
            sendPaymentTypeRequest(currencyByFlow)
        }
    }

    private fun sendPaymentRequestForPurchaseBasket(step: Int) {
        if (step == 1) { // Step 1 sends the pre-payment request; other steps send the purchase request.
            val contactEmail = viewModel.pageData?.contactPassenger?.contactEmail
            val contactPhone = viewModel.pageData?.contactPassenger?.contactPhonePassenger?.phone
            val phoneCode = viewModel.pageData?.contactPassenger?.contactPhonePassenger?.phoneCountryCode
            var thySeatPurchaseTransaction: THYSeatPurchaseTransaction? =
                null
            
            val checkInPageData = viewModel.pageData
            if (checkInPageData is PageDataCheckIn) {
                thySeatPurchaseTransaction = checkInPageData.seatPurchaseTransaction
            }
            //Surname of all passenger for create passengers info.
            val surnames: List<String>
            
            // In the check-in seat-sell flow, pageData must be a PageDataCheckIn, or this cast
            // throws.
            surnames = if (isCheckInSeatSellFlow) {
                PassengerUtil.getSurnameListFromPassengers(
                        (viewModel.pageData as PageDataCheckIn).checkInInfo.passengerList
                )
            } else {
                PassengerUtil.getSurnameListFromPassengers(viewModel.pageData?.passengersByPnrType)
            }
            
            val pnr = viewModel.pageData?.pnr
            // The mile ancillary total wins over the reservation base fare. If both are null, the
            // amount is the text "null".
            val amount = (if (viewModel.pageData?.ancillaryTotalFareWithMile != null) {
                viewModel.pageData?.ancillaryTotalFareWithMile?.amount
            } else {
                viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare?.amount
            }).toString()
            
            val currencyCode =
                    if (viewModel.pageData?.ancillaryTotalFareWithMile != null) viewModel.pageData?.ancillaryTotalFareWithMile?.currencyCode else viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare?.currencyCode.toString()
            
            // A reissue that carries any ancillary is sent as BOOKING. Other modules pass through
            // unchanged.
            val fixedModuleType = when (moduleType) {
                ModuleType.REISSUE -> {
                    if (AncillaryUtil.isAnyAncillaryExist(viewModel.pageData?.ancillary)) {
                        ModuleType.BOOKING
                    } else {
                        moduleType
                    }
                }
                else -> moduleType
            }

            val thySource = getSourceType()
            val transactionType = getTransactionTypeByFlow()
            val thyEmdInfoInterfaceList = getEmdListByUserSelection()
            val thySaleItemTypeList = createSaleItemList()
            val tysRequestCurrency = viewModel.pageData?.requestTYSCurrencyForMile
            val stopOverViewModels = viewModel.pageData?.stopOverAdapterViewModels
            var stopOverNumberOfDays: String? = null
            // This copies the page's stop-over day count, or null when none is set.
            viewModel.pageData?.stopOverNumberOfDays?.apply { stopOverNumberOfDays = this }
                    ?: run { stopOverNumberOfDays = null }
            
            val milePrePaymentRequest = PaymentUtil.createAncillaryPayWithMilePrePaymentRequest(
                    pnr,
                    contactEmail,
                    contactPhone,
                    phoneCode,
                    amount,
                    currencyCode,
                    fixedModuleType,
                    thySource,
                    transactionType,
                    surnames,
                    thyEmdInfoInterfaceList,
                    thySaleItemTypeList,
                    thySeatPurchaseTransaction,
                    tysRequestCurrency,
                    PaymentUtil.getStopOverInfo(stopOverViewModels, stopOverNumberOfDays)
            )
            
            // Step 2 builds the purchase basket request from this stored request, so step 1 must
            // finish before step 2 for the mile ancillary path.
            ancillaryPayWithMilePrePaymentRequest = milePrePaymentRequest
            enqueue(milePrePaymentRequest)
        } else {
            // Precondition: selectedReservationOption must be non-null, or the !! throws.
            // bundleOfferList and its first offerItemList must also be non-empty, or indexing
            // throws.
            if (viewModel.pageData?.isReservationPaymentMile == true) {
                val basePaymentInfo = BasePaymentInfo().apply {
                    price = viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare
                    contactInfo = PaymentUtil.getContactInfo(pageData.contactPassenger)
                }

                val purchaseRequest = PaymentUtil.createMerchPurchaseReservationRequest(
                        getPaymentInfoForRequest(
                                requireContext(),
                                viewModel.pageData?.selectedReservationOption!!.fare,
                                getTransactionTypeByFlow()
                        ),
                        getPnrInfoForRequest(),
                        flowStarterModule,
                        null,
                        null,
                        pageData.bundleOfferList[0].offerItemList[0].offerItemID
                )

                // The miles price and contact travel in milePaymentInfo. The request is marked as
                // an award-with-mile payment.
                purchaseRequest.milePaymentInfo = MilePaymentInfo(basePaymentInfo)
                purchaseRequest.paymentType = PaymentType.AWARD_WITH_MIL.type
                enqueue(purchaseRequest)
            } else {
                val ancillaryPayWithMileRequest = PaymentUtil.createAncillaryPayWitMilePurchaseBasketRequest(
                        ancillaryPayWithMilePrePaymentRequest,
                        viewModel.paymentTrackId
                )

                enqueue(ancillaryPayWithMileRequest)
            }
        }
    }

    /**
     * This reads paymentTrackId, orderId and browserSessionId, which are filled in only by the
     * pre-payment response.
     */
    private fun getPaymentInfoForRequest(
            context: Context,
            fare: THYFare,
            transactionType: TransactionType
    ): PaymentRequestInfo {
        val paymentInfo = PaymentRequestInfo()
        val basePaymentInfo = BasePaymentInfo()

        paymentInfo.setPaymentTrackingId(viewModel.paymentTrackId)
        basePaymentInfo.price = fare
        paymentInfo.setBrowserDetail(
                PaymentUtil.getClientBrowserDetail(
                        context,
                        pageData.browserSessionId,
                        pageData.worldPaySessionId
                )
        )
                .setOrderId(pageData.orderId)
                .setTransactionType(transactionType)

        return paymentInfo
    }

    private fun getPnrInfoForRequest(): PnrInfo {
        val pnrInfo = PnrInfo()

        pnrInfo.setPnr(pageData.pnr)
                .setPassengers(pageData.passengersByPnrType)
                .setContactInfo(PaymentUtil.getContactInfo(pageData.contactPassenger))
                .setEmdInfoList(getEmdListByUserSelection())
                .setSaleItemTypes(createSaleItemList())

        return pnrInfo
    }

    /**
     * The first matching flow flag decides the source. IN_FLOW is used when no flag is set.
     */
    private fun getSourceType(): SourceType =
            when {
                isOutboundFlow -> SourceType.OUTBOUND
                isMenuFlow -> SourceType.MENU
                isBannerFlow -> SourceType.BANNER
                isManageFlightFlow -> SourceType.MANAGE_FLIGHT
                isPayAndFlyFlow -> SourceType.PAY_AND_FLY
                else -> SourceType.IN_FLOW
            }

    private fun getTransactionTypeByFlow(): TransactionType {
        return PaymentUtil.getTransactionTypeByFlow(paymentTransactionType)
    }

    /**
     * @return Sale Item List with specific order
     *
     * @see SaleItemType definition of sale item types
     */
    private fun createSaleItemList(): List<SaleItemType> {
        val saleItemList: MutableList<SaleItemType> = ArrayList()
        for (ancillaryType in selectedAncillaries) {
            when (ancillaryType) {
                AncillaryType.EXTRA_BAGGAGE -> saleItemList.add(SaleItemType.BAGGAGE)
                AncillaryType.PAID_MEAL     -> saleItemList.add(SaleItemType.PAID_MEAL)
                AncillaryType.SEAT          -> if (viewModel.pageData?.hasPaymentForSeat() == true) saleItemList.add(
                        SaleItemType.SEAT
                )
                AncillaryType.INSURANCE -> saleItemList.add(SaleItemType.INSURANCE)
                AncillaryType.RESERVATION_OPTION -> saleItemList.add(SaleItemType.OPTION)
                AncillaryType.LOUNGE_PRODUCT -> saleItemList.add(SaleItemType.LOUNGE)
                AncillaryType.SPEQ ->{
                    saleItemList.add(SaleItemType.SPEQ)
                }
                else -> {
                }
            }
        }
        if (isBookingPayment || isReservationTicketingPayment || isReservationOptionPayment) {
            saleItemList.add(SaleItemType.OPTION)
        } else if (isAwardTicketPayment) {
            saleItemList.add(SaleItemType.AWARD_TICKET)
        }
        return saleItemList
    }

    /**
     * The response for pre-payment request
     *
     * @param response Pre-payment response.
     */
    @Subscribe
    fun onPrePaymentResponse(response: PrePaymentResponse) {
        // resultInfo is used without a null check, so a pre-payment response is expected to always
        // carry it.
        val basePaymentResponseInfo = response.resultInfo

        viewModel.paymentTrackId = basePaymentResponseInfo.paymentTrackId
        viewModel.pageData?.orderId = basePaymentResponseInfo.orderId
        viewModel.pageData?.browserSessionId = basePaymentResponseInfo.browserSessionId
        
        if (basePaymentResponseInfo.reservationDetailsInfo != null) {
            viewModel.pageData?.hotelReservationInfo = basePaymentResponseInfo.reservationDetailsInfo.hotelReservationInfo
        }
        
        // This runs only after the ids above are stored, because step 2 reads paymentTrackId,
        // orderId and browserSessionId when it builds the purchase request.
        sendPaymentRequestForPurchaseBasket(2)
    }

    /**
     * The response for purchase basket request.
     *
     * @param response the response for purchase basket request.
     */
    @Subscribe
    fun onResponse(response: AncillaryPayWithMilePurchaseBasketResponse) {
        // The thank-you page needs a successful payment and non-null reservation details. Any
        // other result, including a null resultInfo, goes to onError with an empty ErrorModel.
        // showThankYouPage returns Unit, so the elvis branch runs only when takeIf yields null.
        response.resultInfo?.takeIf { it.isPaymentSuccessful && it.reservationDetailsInfo != null }
                ?.let {
                    showThankYouPage(it.reservationDetailsInfo, it.emdPurchaseResultInfo)
                } ?: onError(ErrorModel())
    }

}
