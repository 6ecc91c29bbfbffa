/*
 * Builds the request objects sent to the payment endpoints: pre-payment, fraud check, do-payment,
 * purchase basket, reservation purchase, and mile and wallet payments. It also builds Google Pay
 * JSON requests and a few small helpers. Most cash-side builders pass through
 * configurePaymentRequest, which copies PNR data, derives source and module type from the flow,
 * and, via setPaymentInfoForRequest and setPaymentItemByType, attaches the method-specific payment
 * objects picked by the payment type code. Flags that setPaymentItemByType reads, such as the
 * gift-card credit card flag and the client view params, must be on the request or
 * PaymentRequestInfo before that shared step runs. The mile and wallet purchase-basket builders
 * copy their fields from a previously built pre-payment request and add a payment track id. The
 * class keeps no state of its own and only reads the app's login info while filling contact data.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePrePaymentRequest;
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePurchaseBasketRequest;
import com.weltatix.mobile.network.requests.AwardTicketPrePaymentRequest;
import com.weltatix.mobile.network.requests.AwardTicketPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.AwardTicketPurchaseBasketRequestMile;
import com.weltatix.mobile.network.requests.BaggagePurchaseBasketRequest;
import com.weltatix.mobile.network.requests.BaseNewPaymentRequest;
import com.weltatix.mobile.network.requests.BasePaymentRequest;
import com.weltatix.mobile.network.requests.BasePaymentRequestWithMile;
import com.weltatix.mobile.network.requests.BookingPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.CashAndMilesPrePaymentInfo;
import com.weltatix.mobile.network.requests.CheckInPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.CipLoungePurchaseBasketRequest;
import com.weltatix.mobile.network.requests.CreditCardFraudCheckRequest;
import com.weltatix.mobile.network.requests.DoPaymentRequest;
import com.weltatix.mobile.network.requests.FreeTicketPrePaymentRequest;
import com.weltatix.mobile.network.requests.GetCardInfoRequest;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep1Request;
import com.weltatix.mobile.network.requests.GetPaymentStep2Request;
import com.weltatix.mobile.network.requests.GiftCardPrePaymentInfo;
import com.weltatix.mobile.network.requests.MyTripsPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PaidMealPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PayAndFlyPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PetcAvihPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PrePaymentRequest;
import com.weltatix.mobile.network.requests.PurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PurchaseReservationOptionRequest;
import com.weltatix.mobile.network.requests.PurchaseReservationRequest;
import com.weltatix.mobile.network.requests.SeatPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.WalletPrePaymentRequest;
import com.weltatix.mobile.network.requests.WalletPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.model.AncillaryPrepaymentRequest;
import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.requests.model.THYCashPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.requests.model.payment.AliPayInfo;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketContactInfo;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketPrice;
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.BkmInfo;
import com.weltatix.mobile.network.requests.model.payment.CardSubmissionInfo;
import com.weltatix.mobile.network.requests.model.payment.CreditCardPaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.EftPaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.FNPLInfo;
import com.weltatix.mobile.network.requests.model.payment.GooglePayInfo;
import com.weltatix.mobile.network.requests.model.payment.IdealInfo;
import com.weltatix.mobile.network.requests.model.payment.KlarnaInfo;
import com.weltatix.mobile.network.requests.model.payment.KnetInfo;
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.PayPalInfo;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.requests.model.payment.SadadInfo;
import com.weltatix.mobile.network.requests.model.payment.SamanbankInfo;
import com.weltatix.mobile.network.requests.model.payment.SofortInfo;
import com.weltatix.mobile.network.requests.model.payment.UnionPayInfo;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPersonalInfo;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.enums.PaymentCallType;
import com.weltatix.mobile.util.enums.SaleItemType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.payment.PaymentRequestInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment methods management util class
 */
@SuppressWarnings("squid:S1448")
public final class PaymentUtil {

    /**
     * Number of leading characters getCardBinNumber keeps once blanks are stripped from a card
     * number.
     */
    private static final int CARD_BIN_NUMBER_LENGTH = 6;

    /**
     * Holds static builders only; the private constructor together with the final class stops
     * instantiation and subclassing.
     */
    private PaymentUtil() {
    }

    /**
     * Layers the optional parts of a pre-payment request (cash-and-miles, gift card, mile info,
     * TYS currency) before the shared configuration, then applies the surname fallback, tax id and
     * wallet data afterwards. paymentRequestInfo and its getPaymentInfo() are dereferenced before
     * configurePaymentRequest's own null check, so both must be non-null here. Wallet data goes
     * last because configurePaymentRequest overwrites the module type.
     */
    public static PrePaymentRequest createPrePaymentRequest(PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                            FlowStarterModule flowStarterModule, boolean isCM,
                                                            CashAndMilesPrePaymentInfo cashAndMilesPrePaymentInfo,
                                                            MilePaymentInfo milePaymentInfo,
                                                            boolean isGC, boolean isGCCredidCard,
                                                            GiftCardPrePaymentInfo giftCardPrePaymentInfo, String requestTYSCurrencyForMile,
                                                            ArrayList<THYTravelerPassenger> addedPassengers,
                                                            boolean isWalletPayment, String walletId,
                                                            WalletPaymentActionType walletSelectedActionType, THYTkWalletInfo tkWalletInfo,
                                                            String taxId, StopOverInfo stopOverInfo) {
        PrePaymentRequest request = new PrePaymentRequest();
        request.setStopOverInfo(stopOverInfo);

        // Cash-and-miles data is attached only in the BOOKING flow; in any other flow isCM has no
        // effect, and the cash-and-miles info and mile info passed in are dropped.
        if (isCM && flowStarterModule == FlowStarterModule.BOOKING) {
            request.setCashAndMilesInfo(cashAndMilesPrePaymentInfo);
            request.setMileOperation(true);
            request.setMilePaymentInfo(milePaymentInfo);
        }

        // The gift-card flag must be on the request before configurePaymentRequest runs, because
        // the GIFT_CARD branch of setPaymentItemByType reads isGCCredidCard to decide whether to
        // attach credit card info.
        if (isGC) {
            request.setMileOperation(true);
            request.setGiftCardDetailInfo(giftCardPrePaymentInfo);
            request.setGCCredidCard(isGCCredidCard);
        }

        // When the payment info carries its own mile payment info, it replaces the one set in the
        // cash-and-miles block. configurePaymentRequest sets the same value again.
        if (paymentRequestInfo.getPaymentInfo().getMilePaymentInfo() != null) {
            request.setMilePaymentInfo(paymentRequestInfo.getPaymentInfo().getMilePaymentInfo());
        }

        // A null currency leaves the request's default value in place instead of clearing it.
        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        // This runs after the gift-card and mile fields are set, so the per-type payment objects
        // see them. It also sets the source and module type that the wallet block below may
        // override.
        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);

        // Falls back to the added passengers when the PNR gave no surnames.
        if ((request.getSurnameList() == null || request.getSurnameList().isEmpty()) &&
                addedPassengers != null && !addedPassengers.isEmpty()) {
            request.setSurnameList(PassengerUtil.getSurnameListFromPassengers(addedPassengers));
        }

        request.setTaxId(taxId);

        // For wallet payments, a fresh wallet info holding only the wallet id is attached, and the
        // module type is forced to MILES. This replaces the flow-derived module type, so the block
        // must stay after configurePaymentRequest.
        if (isWalletPayment) {
            THYTkWalletInfo tkWalletInfo1 = new THYTkWalletInfo();
            tkWalletInfo1.setWalletId(walletId);
            request.setTkWalletInfo(tkWalletInfo1);
            request.setModuleType(ModuleType.MILES.name());
        }

        request.setTaxId(taxId);

        // WALLET_CARD attaches the caller's full tkWalletInfo. Because this check runs last, it
        // replaces the id-only wallet info from the block above when both apply.
        if (walletSelectedActionType != null && walletSelectedActionType.equals(WalletPaymentActionType.WALLET_CARD)) {
            request.setTkWalletInfo(tkWalletInfo);
        }

        return request;
    }

    /**
     * Builds a free-ticket pre-payment with no card or method object. The payment type is fixed to
     * FREE_TICKET and the grand total is wrapped as cash payment info. The module type is mapped
     * from a ModuleType through ModuleTypeUtil rather than from a FlowStarterModule.
     * transactionType and sourceType must be non-null because their name() is read.
     */
    public static FreeTicketPrePaymentRequest createFreeTicketPrePaymentRequest(String pnr,
                                                                                ModuleType moduleType,
                                                                                SourceType sourceType,
                                                                                TransactionType transactionType,
                                                                                List<String> surnameList,
                                                                                List<SaleItemType> saleItemTypeList,
                                                                                THYFare grandTotal,
                                                                                StopOverInfo stopOverInfo) {
        FreeTicketPrePaymentRequest request = new FreeTicketPrePaymentRequest();
        request.setPnr(pnr);
        request.setTransactionType(transactionType.name());
        request.setPaymentType(PaymentType.FREE_TICKET.getType());
        request.setCashPaymentInfo(new THYCashPaymentInfo(grandTotal));
        request.setSourceType(sourceType.name());
        request.setModuleType(ModuleTypeUtil.getModuleTypeByFlow(moduleType));
        request.setSaleItemList(saleItemTypeList);
        request.setSurnameList(surnameList);
        request.setStopOverInfo(stopOverInfo);

        return request;
    }

    /**
     * Copies the given fields into an ancillary pre-payment request without deriving anything. The
     * module type is sent as moduleType.name() unchanged, unlike the free-ticket builder, which
     * maps it through ModuleTypeUtil. The payment type is taken from the caller as a raw int code.
     */
    public static AncillaryPrepaymentRequest createAncillaryPrepaymentRequest(String pnr,
                                                                              int paymentType,
                                                                              TransactionType transactionType,
                                                                              List<String> surnameList,
                                                                              List<EmdFareItemInfoInterface> emdFareItemInfoInterface,
                                                                              SourceType sourceType,
                                                                              ModuleType moduleType,
                                                                              List<SaleItemType> saleItemType,
                                                                              String taxId,
                                                                              StopOverInfo stopOverInfo) {
        AncillaryPrepaymentRequest request = new AncillaryPrepaymentRequest();
        request.setPnr(pnr);
        request.setPaymentType(paymentType);
        request.setTransactionType(transactionType.name());
        request.setSurnameList(surnameList);
        request.setEmdFareItems(emdFareItemInfoInterface);
        request.setSourceType(sourceType.name());
        request.setModuleType(moduleType.name());
        request.setSaleItemList(saleItemType);
        request.setTaxId(taxId);
        request.setStopOverInfo(stopOverInfo);
        return request;
    }

    /**
     * Mirrors createPrePaymentRequest for the fraud check, in the same order: cash-and-miles, gift
     * card, mile info, currency, shared configuration, then wallet data. It does not apply the
     * surname fallback or the tax id. isWalletPayment is a boxed Boolean tested directly, so
     * callers must pass a non-null value. Stop-over info is set at the end;
     * configurePaymentRequest never touches it.
     */
    public static CreditCardFraudCheckRequest createFraudCheckRequest(PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                                      FlowStarterModule flowStarterModule, boolean isCM,
                                                                      CashAndMilesPrePaymentInfo cashAndMilesPrePaymentInfo,
                                                                      MilePaymentInfo milePaymentInfo,
                                                                      boolean isGC, boolean isGCCredidCard,
                                                                      GiftCardPrePaymentInfo giftCardPrePaymentInfo,
                                                                      String requestTYSCurrencyForMile,
                                                                      String walletId, WalletPaymentActionType walletSelectedActionType,
                                                                      THYTkWalletInfo tkWalletInfo, Boolean isWalletPayment,
                                                                      StopOverInfo stopOverInfo) {
        CreditCardFraudCheckRequest request = new CreditCardFraudCheckRequest();

        if (isCM && flowStarterModule == FlowStarterModule.BOOKING) {
            request.setCashAndMilesInfo(cashAndMilesPrePaymentInfo);
            request.setMileOperation(true);
            request.setMilePaymentInfo(milePaymentInfo);
        }

        if (isGC) {
            request.setMileOperation(true);
            request.setGiftCardDetailInfo(giftCardPrePaymentInfo);
            request.setGCCredidCard(isGCCredidCard);
        }

        if (paymentRequestInfo.getPaymentInfo().getMilePaymentInfo() != null) {
            request.setMilePaymentInfo(paymentRequestInfo.getPaymentInfo().getMilePaymentInfo());
        }

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);

        if (isWalletPayment) {
            THYTkWalletInfo tkWalletInfo1 = new THYTkWalletInfo();
            tkWalletInfo1.setWalletId(walletId);
            request.setTkWalletInfo(tkWalletInfo1);
            request.setModuleType(ModuleType.MILES.name());
        }

        if (walletSelectedActionType != null && walletSelectedActionType.equals(WalletPaymentActionType.WALLET_CARD)) {
            request.setTkWalletInfo(tkWalletInfo);
        }

        request.setStopOverInfo(stopOverInfo);

        return request;
    }

    /**
     * Builds a do-payment request from the shared configuration plus the wallet override only.
     * Gift-card, cash-and-miles and stop-over data are not set here, so the GIFT_CARD branch
     * attaches no card info for this request.
     */
    public static DoPaymentRequest createDoPaymentRequest(PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                          FlowStarterModule flowStarterModule, boolean isWalletPayment,
                                                          String walletId) {
        DoPaymentRequest request = new DoPaymentRequest();

        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);

        if (isWalletPayment) {
            THYTkWalletInfo tkWalletInfo1 = new THYTkWalletInfo();
            tkWalletInfo1.setWalletId(walletId);
            request.setTkWalletInfo(tkWalletInfo1);
            request.setModuleType(ModuleType.MILES.name());
        }

        return request;
    }

    /**
     * Fills every field the payment requests share. When paymentRequestInfo is null, the payment
     * fields (order id, track id, transaction type, payment type and method objects) are skipped,
     * but PNR and flow fields are still set. pnrInfo must be non-null because both its contact
     * info and its PNR data are read. The order matters: PNR data fills the sale item list and
     * flow mapping fills the source type, and isAncillarySell reads both.
     */
    private static void configurePaymentRequest(BaseNewPaymentRequest request, PaymentRequestInfo paymentRequestInfo,
                                                PnrInfo pnrInfo, FlowStarterModule flowStarterModule) {
        if (paymentRequestInfo != null) {
            if (paymentRequestInfo.getPaymentInfo() != null &&
                    paymentRequestInfo.getPaymentInfo().getMilePaymentInfo() != null) {
                request.setMilePaymentInfo(paymentRequestInfo.getPaymentInfo().getMilePaymentInfo());
            }

            // The PNR contact info becomes the base contact for every method object;
            // setPaymentItemByType may overlay the logged-in user's phone and email on it.
            setPaymentInfoForRequest(request, paymentRequestInfo, pnrInfo.getContactInfo());

            request.setBaeVisaSelected(paymentRequestInfo.isBaeVisaSelected());
        }

        // Must run before isAncillarySell, because that check reads the sale item list set here.
        setPnrInfoForRequest(request, pnrInfo);
        // Both values are derived from the same flow. For example, MANAGE_FLIGHT gives source
        // "MANAGE_FLIGHT" and module "BOOKING"; CHECK_IN gives source "IN_FLOW" and module
        // "CHECK_IN".
        request.setSourceType(getSourceTypeByFlow(flowStarterModule));
        request.setModuleType(getModuleTypeByFlow(flowStarterModule));

        // Ancillary sales started from a banner are sent as manage-flight booking requests.
        if (isAncillarySell(request)) {
            // Example: flow BANNER with a non-empty sale item list first gets source "BANNER" and
            // module "BOOKING", and is then switched to source "MANAGE_FLIGHT". With an empty or
            // null sale list, the source stays "BANNER".
            request.setSourceType(SourceType.MANAGE_FLIGHT.name());
            request.setModuleType(ModuleType.BOOKING.name());
        }
    }

    /**
     * True only for a non-empty sale item list together with source type "BANNER". getSourceType()
     * is dereferenced, so the source type must already be set, as configurePaymentRequest ensures
     * before calling this.
     */
    public static boolean isAncillarySell(BaseNewPaymentRequest request) {
        return request.getSaleItemList() != null && !request.getSaleItemList().isEmpty() &&
                request.getSourceType().equals(SourceType.BANNER.name());
    }

    /**
     * Copies order id, track id and the transaction type name, then delegates to setPaymentInfo.
     * getTransactionType() must be non-null because its name() is taken.
     */
    private static void setPaymentInfoForRequest(BaseNewPaymentRequest request, PaymentRequestInfo paymentInfo,
                                                 THYContactInfo contactInfo) {
        request.setOrderId(paymentInfo.getOrderId());
        request.setPaymentTrackId(paymentInfo.getPaymentTrackingId());
        request.setTransactionType(paymentInfo.getTransactionType().name());

        setPaymentInfo(request, paymentInfo, contactInfo);
    }

    /**
     * Copies PNR data onto the request and overwrites any surname, EMD fare or sale item list set
     * earlier. Surnames and the infant TCKN map are both derived from the PNR passenger list
     * through PassengerUtil.
     */
    private static void setPnrInfoForRequest(BaseNewPaymentRequest request, PnrInfo pnrInfo) {
        request.setPnr(pnrInfo.getPnr());
        request.setSurnameList(PassengerUtil.getSurnameListFromPassengers(pnrInfo.getPassengers()));
        request.setEmdFareItems(pnrInfo.getEmdInfoList());
        request.setSaleItemList(pnrInfo.getSaleItemTypes());
        request.setInfantTcknMap(PassengerUtil.createTcknMapsForInfants(pnrInfo.getPassengers()));
        request.setSeatPurchaseTransaction(pnrInfo.getSeatPurchaseTransaction());
        request.setInsuranceExist(pnrInfo.hasSelectedInsurance());
        request.setxCoverInsuranceInfo(pnrInfo.getxCoverInsuranceInfo());
    }

    /**
     * Booking purchase basket without gift-card data. The TYS currency is set only when given, and
     * everything else comes from createPurchaseBasketRequest.
     */
    public static BookingPurchaseBasketRequest createBookingPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                           PnrInfo pnrInfo,
                                                                           FlowStarterModule flowStarterModule, String requestTYSCurrencyForMile,
                                                                           StopOverInfo stopOverInfo) {
        BookingPurchaseBasketRequest request = new BookingPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Gift-card overload. The gift-card fields are set before createPurchaseBasketRequest so that
     * the GIFT_CARD branch of setPaymentItemByType can see isGCCredidCard while it builds card
     * info.
     */
    public static BookingPurchaseBasketRequest createBookingPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                           PnrInfo pnrInfo,
                                                                           FlowStarterModule flowStarterModule, boolean isGCCreditCard,
                                                                           GiftCardPrePaymentInfo giftCardPrePaymentInfo,
                                                                           String requestTYSCurrencyForMile,
                                                                           StopOverInfo stopOverInfo) {
        BookingPurchaseBasketRequest request = new BookingPurchaseBasketRequest();
        request.setGiftCardDetailInfo(giftCardPrePaymentInfo);
        request.setGCCredidCard(isGCCreditCard);

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Same pattern as the booking builder, producing a MyTrips purchase basket. A null TYS
     * currency keeps the request's default.
     */
    public static MyTripsPurchaseBasketRequest createMyTripsPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                           PnrInfo pnrInfo,
                                                                           FlowStarterModule flowStarterModule,
                                                                           String requestTYSCurrencyForMile,
                                                                           StopOverInfo stopOverInfo) {
        MyTripsPurchaseBasketRequest request = new MyTripsPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }
        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Cash-side award ticket purchase basket. It goes through the shared configuration, unlike
     * createAwardTicketPurchaseBasketWithMile, which copies from a pre-payment request.
     */
    public static AwardTicketPurchaseBasketRequest createAwardTicketPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                                   PnrInfo pnrInfo,
                                                                                   FlowStarterModule flowStarterModule,
                                                                                   String requestTYSCurrencyForMile,
                                                                                   StopOverInfo stopOverInfo) {
        AwardTicketPurchaseBasketRequest request = new AwardTicketPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }
        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Builds the mile-paid award purchase basket by copying every field from the earlier award
     * pre-payment request and adding the payment track id. No card or method object is attached.
     * Payment type, source, module and transaction type all come from the pre-payment request
     * unchanged.
     */
    public static AwardTicketPurchaseBasketRequestMile createAwardTicketPurchaseBasketWithMile(AwardTicketPrePaymentRequest awardTicketPrePaymentRequest, String paymentTrackId) {
        AwardTicketPurchaseBasketRequestMile awardTicketPurchaseBasketRequest = new AwardTicketPurchaseBasketRequestMile();
        awardTicketPurchaseBasketRequest.setMilePaymentInfo(awardTicketPrePaymentRequest.getMilePaymentInfo());
        awardTicketPurchaseBasketRequest.setPaymentTrackId(paymentTrackId);
        awardTicketPurchaseBasketRequest.setModuleType(awardTicketPrePaymentRequest.getModuleType());
        awardTicketPurchaseBasketRequest.setPnr(awardTicketPrePaymentRequest.getPnr());
        awardTicketPurchaseBasketRequest.setSourceType(awardTicketPrePaymentRequest.getSourceType());
        awardTicketPurchaseBasketRequest.setTransactionType(awardTicketPrePaymentRequest.getTransactionType());
        awardTicketPurchaseBasketRequest.setSaleItemList(awardTicketPrePaymentRequest.getSaleItemList());
        awardTicketPurchaseBasketRequest.setEmdFareItems(awardTicketPrePaymentRequest.getEmdFareItems());
        awardTicketPurchaseBasketRequest.setSurnameList(awardTicketPrePaymentRequest.getSurnameList());
        awardTicketPurchaseBasketRequest.setPaymentType(awardTicketPrePaymentRequest.getPaymentType());
        awardTicketPurchaseBasketRequest.setStopOverInfo(awardTicketPrePaymentRequest.getStopOverInfo());
        return awardTicketPurchaseBasketRequest;
    }

    /**
     * Builds the mile-paid award pre-payment. Transaction type, payment type code, source
     * (AWARD_TICKET), module (BOOKING) and card save status (SAVED) are fixed here, and
     * mileOperation is explicitly false. Contact and price come from plain string parameters
     * rather than from PaymentRequestInfo, and nest inside an AwardTicketMilePaymentInfo.
     */
    public static AwardTicketPrePaymentRequest createAwardTicketPrePaymentRequest(String pnr,
                                                                                  List<EmdFareItemInfoInterface> emdFareItemInfoInterface,
                                                                                  String countryCode,
                                                                                  String email,
                                                                                  String phone,
                                                                                  String phoneCountryCode,
                                                                                  String amount,
                                                                                  String currencyCode,
                                                                                  List<String> surnameList,
                                                                                  List<SaleItemType> saleItemTypeList,
                                                                                  StopOverInfo stopOverInfo) {
        AwardTicketPrePaymentRequest awardPrePaymentRequest = new AwardTicketPrePaymentRequest();
        awardPrePaymentRequest.setPnr(pnr);
        awardPrePaymentRequest.setCountryCode(countryCode);
        awardPrePaymentRequest.setTransactionType(TransactionType.AWARD_TICKET);
        awardPrePaymentRequest.setPaymentType(10);
        awardPrePaymentRequest.setMileOperation(false);
        awardPrePaymentRequest.setSourceType(SourceType.AWARD_TICKET.name());
        awardPrePaymentRequest.setModuleType(ModuleType.BOOKING.name());
        awardPrePaymentRequest.setCardSaveStatus(CardSaveStatus.SAVED.getSaveType());

        // Contact and price are nested in the mile payment info instead of the request's own
        // contact fields. The amount stays a string as given, with no parsing or validation.
        AwardTicketContactInfo awardTicketContactInfo = new AwardTicketContactInfo();
        awardTicketContactInfo.setEmail(email);
        awardTicketContactInfo.setPhone(phone);
        awardTicketContactInfo.setPhoneCountryCode(phoneCountryCode);

        AwardTicketPrice awardTicketPrice = new AwardTicketPrice();
        awardTicketPrice.setAmount(amount);
        awardTicketPrice.setCurrencyCode(currencyCode);

        AwardTicketMilePaymentInfo milePaymentInfo = new AwardTicketMilePaymentInfo();
        milePaymentInfo.setContactInfo(awardTicketContactInfo);
        milePaymentInfo.setPrice(awardTicketPrice);

        awardPrePaymentRequest.setMilePaymentInfo(milePaymentInfo);
        awardPrePaymentRequest.setSurnameList(surnameList);
        awardPrePaymentRequest.setSaleItemList(saleItemTypeList);
        awardPrePaymentRequest.setEmdFareItems(emdFareItemInfoInterface);
        awardPrePaymentRequest.setStopOverInfo(stopOverInfo);

        return awardPrePaymentRequest;
    }

    /**
     * Wallet pre-payment built through the request's positional constructor; the constructor's
     * argument order differs from this method's parameter order. Source and module come from the
     * flow: CHECK_IN gives "IN_FLOW" and "CHECK_IN", and BANNER gives "BANNER" and "BOOKING". The
     * payment type is fixed to WALLET.
     */
    public static WalletPrePaymentRequest createWalletPrePaymentRequest(String pnr,
                                                                        List<EmdFareItemInfoInterface> emdFareItemInfoInterface,
                                                                        String countryCode,
                                                                        THYTkWalletInfo tkWalletInfo,
                                                                        List<String> surnameList,
                                                                        List<SaleItemType> saleItemTypeList,
                                                                        THYSeatPurchaseTransaction seatPurchaseTransaction,
                                                                        FlowStarterModule flowStarterModule, TransactionType transactionType,
                                                                        StopOverInfo stopOverInfo) {
        return new WalletPrePaymentRequest(countryCode, tkWalletInfo, saleItemTypeList, emdFareItemInfoInterface,
                getSourceTypeByFlow(flowStarterModule), getModuleTypeByFlow(flowStarterModule), surnameList,
                PaymentType.WALLET.getType(), seatPurchaseTransaction, transactionType, pnr, stopOverInfo);
    }

    /**
     * Wallet purchase basket copied field by field from the pre-payment, plus the track id. The
     * pre-payment's country code is not among the constructor arguments, so it is not carried
     * over.
     */
    public static WalletPurchaseBasketRequest createWalletPurchaseBasketRequest(WalletPrePaymentRequest walletPrePaymentRequest, String paymentTrackId) {
        return new WalletPurchaseBasketRequest(walletPrePaymentRequest.getTkWalletInfo(),
                paymentTrackId,
                walletPrePaymentRequest.getSaleItemList(),
                walletPrePaymentRequest.getEmdFareItems(),
                walletPrePaymentRequest.getSourceType(),
                walletPrePaymentRequest.getModuleType(),
                walletPrePaymentRequest.getSurnameList(),
                walletPrePaymentRequest.getPaymentType(),
                walletPrePaymentRequest.getSeatPurchaseTransaction(),
                walletPrePaymentRequest.getTransactionType(),
                walletPrePaymentRequest.getPnr(),
                walletPrePaymentRequest.getStopOverInfo());
    }

    /**
     * Mile-paid ancillary purchase basket copied from its pre-payment request plus the track id,
     * including seat purchase transaction and TYS currency, which the award variant does not
     * carry.
     */
    public static AncillaryPayWithMilePurchaseBasketRequest createAncillaryPayWitMilePurchaseBasketRequest(AncillaryPayWithMilePrePaymentRequest ancillaryPayWithMilePrePaymentRequest, String paymentTrackId) {
        AncillaryPayWithMilePurchaseBasketRequest ancillaryPayWithMilePurchaseBasketRequest = new AncillaryPayWithMilePurchaseBasketRequest();
        ancillaryPayWithMilePurchaseBasketRequest.setMilePaymentInfo(ancillaryPayWithMilePrePaymentRequest.getMilePaymentInfo());
        ancillaryPayWithMilePurchaseBasketRequest.setPaymentTrackId(paymentTrackId);
        ancillaryPayWithMilePurchaseBasketRequest.setModuleType(ancillaryPayWithMilePrePaymentRequest.getModuleType());
        ancillaryPayWithMilePurchaseBasketRequest.setPnr(ancillaryPayWithMilePrePaymentRequest.getPnr());
        ancillaryPayWithMilePurchaseBasketRequest.setSourceType(ancillaryPayWithMilePrePaymentRequest.getSourceType());
        ancillaryPayWithMilePurchaseBasketRequest.setTransactionType(ancillaryPayWithMilePrePaymentRequest.getTransactionType());
        ancillaryPayWithMilePurchaseBasketRequest.setSaleItemList(ancillaryPayWithMilePrePaymentRequest.getSaleItemList());
        ancillaryPayWithMilePurchaseBasketRequest.setSurnameList(ancillaryPayWithMilePrePaymentRequest.getSurnameList());
        ancillaryPayWithMilePurchaseBasketRequest.setPaymentType(ancillaryPayWithMilePrePaymentRequest.getPaymentType());
        ancillaryPayWithMilePurchaseBasketRequest.setEmdFareItems(ancillaryPayWithMilePrePaymentRequest.getEmdFareItems());
        ancillaryPayWithMilePurchaseBasketRequest.setSeatPurchaseTransaction(ancillaryPayWithMilePrePaymentRequest.getSeatPurchaseTransaction());
        ancillaryPayWithMilePurchaseBasketRequest.setRequestTYSCurrencyForMile(ancillaryPayWithMilePrePaymentRequest.getRequestTYSCurrencyForMile());
        ancillaryPayWithMilePurchaseBasketRequest.setStopOverInfo(ancillaryPayWithMilePrePaymentRequest.getStopOverInfo());
        return ancillaryPayWithMilePurchaseBasketRequest;
    }

    /**
     * Mile-paid ancillary pre-payment. It shares the nested contact and price structure with the
     * award builder, but source, module and transaction type come from the caller, and the module
     * is mapped through ModuleTypeUtil.
     */
    public static AncillaryPayWithMilePrePaymentRequest createAncillaryPayWithMilePrePaymentRequest(String pnr,
                                                                                                    String email,
                                                                                                    String phone,
                                                                                                    String phoneCountryCode,
                                                                                                    String amount,
                                                                                                    String currencyCode,
                                                                                                    ModuleType moduleType,
                                                                                                    SourceType sourceType,
                                                                                                    TransactionType transactionType,
                                                                                                    List<String> surnameList,
                                                                                                    List<EmdFareItemInfoInterface> emdFareItemInfoInterface,
                                                                                                    List<SaleItemType> saleItemTypeList,
                                                                                                    THYSeatPurchaseTransaction seatPurchaseTransaction,
                                                                                                    String requestTYSCurrencyForMile,
                                                                                                    StopOverInfo stopOverInfo) {
        AncillaryPayWithMilePrePaymentRequest ancillaryPayWithMilePrePaymentRequest = new AncillaryPayWithMilePrePaymentRequest();
        ancillaryPayWithMilePrePaymentRequest.setPnr(pnr);
        ancillaryPayWithMilePrePaymentRequest.setTransactionType(transactionType);
        ancillaryPayWithMilePrePaymentRequest.setPaymentType(10);
        ancillaryPayWithMilePrePaymentRequest.setSourceType(sourceType.name());
        ancillaryPayWithMilePrePaymentRequest.setModuleType(ModuleTypeUtil.getModuleTypeByFlow(moduleType));
        ancillaryPayWithMilePrePaymentRequest.setEmdFareItems(emdFareItemInfoInterface);
        ancillaryPayWithMilePrePaymentRequest.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);

        AwardTicketContactInfo awardTicketContactInfo = new AwardTicketContactInfo();
        awardTicketContactInfo.setEmail(email);
        awardTicketContactInfo.setPhone(phone);
        awardTicketContactInfo.setPhoneCountryCode(phoneCountryCode);

        AwardTicketPrice awardTicketPrice = new AwardTicketPrice();
        awardTicketPrice.setAmount(amount);
        awardTicketPrice.setCurrencyCode(currencyCode);

        AwardTicketMilePaymentInfo milePaymentInfo = new AwardTicketMilePaymentInfo();
        milePaymentInfo.setContactInfo(awardTicketContactInfo);
        milePaymentInfo.setPrice(awardTicketPrice);

        ancillaryPayWithMilePrePaymentRequest.setMilePaymentInfo(milePaymentInfo);
        ancillaryPayWithMilePrePaymentRequest.setSurnameList(surnameList);
        ancillaryPayWithMilePrePaymentRequest.setSaleItemList(saleItemTypeList);
        ancillaryPayWithMilePrePaymentRequest.setSeatPurchaseTransaction(seatPurchaseTransaction);
        ancillaryPayWithMilePrePaymentRequest.setStopOverInfo(stopOverInfo);
        return ancillaryPayWithMilePrePaymentRequest;
    }

    /**
     * Pay-and-fly purchase basket; same optional currency step, then the shared generic builder.
     */
    public static PayAndFlyPurchaseBasketRequest createPayAndFlyPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                               PnrInfo pnrInfo,
                                                                               FlowStarterModule flowStarterModule,
                                                                               String requestTYSCurrencyForMile,
                                                                               StopOverInfo stopOverInfo) {
        PayAndFlyPurchaseBasketRequest request = new PayAndFlyPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Check-in purchase basket; same optional currency step, then the shared generic builder.
     */
    public static CheckInPurchaseBasketRequest createCheckInPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                           PnrInfo pnrInfo,
                                                                           FlowStarterModule flowStarterModule,
                                                                           String requestTYSCurrencyForMile,
                                                                           StopOverInfo stopOverInfo) {
        CheckInPurchaseBasketRequest request = new CheckInPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Seat purchase basket; same optional currency step, then the shared generic builder.
     */
    public static SeatPurchaseBasketRequest createSeatPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                     PnrInfo pnrInfo,
                                                                     FlowStarterModule flowStarterModule,
                                                                     String requestTYSCurrencyForMile,
                                                                     StopOverInfo stopOverInfo) {
        SeatPurchaseBasketRequest request = new SeatPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Baggage purchase basket; same optional currency step, then the shared generic builder.
     */
    public static BaggagePurchaseBasketRequest createBaggagePaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                           PnrInfo pnrInfo,
                                                                           FlowStarterModule flowStarterModule, String requestTYSCurrencyForMile,
                                                                           StopOverInfo stopOverInfo) {
        BaggagePurchaseBasketRequest request = new BaggagePurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Lounge purchase basket; same optional currency step, then the shared generic builder.
     */
    public static CipLoungePurchaseBasketRequest createCipLoungePaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                               PnrInfo pnrInfo,
                                                                               FlowStarterModule flowStarterModule, String requestTYSCurrencyForMile,
                                                                               StopOverInfo stopOverInfo) {
        CipLoungePurchaseBasketRequest request = new CipLoungePurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Paid-meal purchase basket; unlike its siblings it takes no TYS currency parameter.
     */
    public static PaidMealPurchaseBasketRequest createPaidMealPaymentRequest(PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                                             FlowStarterModule flowStarterModule, StopOverInfo stopOverInfo) {
        PaidMealPurchaseBasketRequest request = new PaidMealPurchaseBasketRequest();

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Runs the shared configuration on a caller-made purchase basket request and returns the same
     * instance, so each typed builder gets its own subtype back. Stop-over info is set after
     * configuration because configurePaymentRequest does not set it.
     */
    public static <T extends PurchaseBasketRequest> T createPurchaseBasketRequest(T request,
                                                                                  PaymentRequestInfo paymentRequestInfo,
                                                                                  PnrInfo pnrInfo,
                                                                                  FlowStarterModule flowStarterModule,
                                                                                  StopOverInfo stopOverInfo) {
        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);
        request.setStopOverInfo(stopOverInfo);
        return request;
    }

    /**
     * Maps the payment screen's transaction type to the service TransactionType. For example, SEAT
     * gives SEAT_SELL and RESERVATION_TICKETING gives PAY_FLY. Any value without a case falls
     * through to null, which callers then pass on as the transaction type.
     */
    public static TransactionType getTransactionTypeByFlow(PaymentTransactionType transactionType) {
        switch (transactionType) {
            case CHECK_IN:
                return TransactionType.CHECKIN_SEAT_SELL;
            case MY_TRIPS_ANCILLARY:
                return TransactionType.ANCILLARY_SELL;
            case BOOKING:
                return TransactionType.TICKETING;
            case AWARD_TICKET:
                return TransactionType.AWARD_TICKET;
            case SEAT:
                return TransactionType.SEAT_SELL;
            case RESERVATION_TICKETING:
                return TransactionType.PAY_FLY;
            case BAGGAGE:
                return TransactionType.BAGGAGE_SELL;
            case PAID_MEAL:
                return TransactionType.PAID_MEAL_SELL;
            case RESERVATION:
                return TransactionType.RESERVATION_OPTION;
            case BUP:
                return TransactionType.BUP;
            case LOUNGE:
                return TransactionType.LOUNGE_SELL;
            case SPORTS_EQUIPMENT:
                return TransactionType.SPORTS_EQUIPMENT;
            case PETC_AVIH_SELL:
                return TransactionType.PETC_AVIH_SELL;
            case WALLET_TOP_UP:
                return TransactionType.WALLET_TOP_UP;
        }

        return null;
    }

    /**
     * With no payment info, both the payment type code and the method objects stay unset.
     * Otherwise the raw type code is copied first and then used again to pick the method object.
     */
    private static void setPaymentInfo(BaseNewPaymentRequest request, PaymentRequestInfo info, THYContactInfo contactInfo) {
        if (info.getPaymentInfo() == null) {
            return;
        }

        request.setPaymentType(info.getPaymentInfo().getPaymentType());

        setPaymentItemByType(request, info, contactInfo);
    }

    /**
     * Sets corresponding payment object for each payment type.
     */
    public static void setPaymentItemByType(BaseNewPaymentRequest request, PaymentRequestInfo info, THYContactInfo contactInfo) {
        // An unknown code makes parse return null, and the request keeps only the raw payment type
        // code set by setPaymentInfo. Price is built from the payment info's amount and currency
        // strings.
        THYPaymentInfo paymentInfo = info.getPaymentInfo();
        PaymentType paymentType = PaymentType.parse(paymentInfo.getPaymentType());
        if (paymentType == null) {
            return;
        }
        BasePaymentInfo basePaymentInfo = createBasePaymentInfo(contactInfo, info.getClientViewParams(),
                PriceUtil.getFareForStringValues(paymentInfo.getAmount(), paymentInfo.getCurrency()));

        THYPersonalInfo thyPersonalInfo = null;
        // With no login info, or no personal info in it, the PNR contact data is used unchanged.
        if (THYApp.getInstance().getLoginInfo() != null) {
            thyPersonalInfo = THYApp.getInstance().getLoginInfo().getPersonalInfo();
        }

        // requireNonNullElse turns null into "", so each isEmpty check skips both null and empty
        // profile values. Example: an empty profile phone keeps the PNR phone, while a non-empty
        // profile email replaces the PNR email. These setters assume the PNR supplied a contact
        // info object.
        if (thyPersonalInfo != null) {
            String contactPhone = Objects.requireNonNullElse(thyPersonalInfo.getMobilePhone(), "");
            String contactPhoneCountryCode = Objects.requireNonNullElse(thyPersonalInfo.getMobilePhoneCountryCode(), "");
            String contactEmail = Objects.requireNonNullElse(thyPersonalInfo.getEmail(), "");

            if (!contactPhone.isEmpty()) {
                basePaymentInfo.getContactInfo().setPhone(contactPhone);
            }

            if (!contactPhoneCountryCode.isEmpty()) {
                basePaymentInfo.getContactInfo().setPhoneCountryCode(contactPhoneCountryCode);
            }

            if (!contactEmail.isEmpty()) {
                basePaymentInfo.getContactInfo().setEmail(contactEmail);
            }
        }

        // Chooses the method-specific objects from the parsed type. A type with no case here
        // leaves the request without any method object.
        switch (paymentType) {
            // All four card-based types share one credit card payment object built from the
            // entered card info.
            case CREDIT_CARD:
            case AWARD_WITH_MIL:
            case CASH_AND_MILES:
            case MILESANDSMILES:
                request.setCreditCardInfo(createCreditCardInfo(basePaymentInfo, paymentInfo.getCreditCardInfo(), info));
                break;

            case KLARNA:
                // Klarna takes the billing info from PaymentRequestInfo alongside the base info.
                KlarnaInfo klarnaInfo = new KlarnaInfo(basePaymentInfo, info.getBillingInfo());
                request.setKlarnaInfo(klarnaInfo);
                break;
            case FLY_NOW_PAY_LATER:
                // FNPL receives price and contact separately as well as inside the base info, plus
                // the address info and browser detail.
                FNPLInfo fnplInfo = new FNPLInfo(basePaymentInfo, basePaymentInfo.getPrice(), basePaymentInfo.getContactInfo(),
                        info.getPaymentInfo().getAddressInfo(), info.getBrowserDetail());
                request.setFnplInfo(fnplInfo);
                break;
            case GOOGLE_PAY:
                // Google Pay attaches two objects: its own info and a credit card info built from
                // the card data, which carries the payment token.
                GooglePayInfo googlePayInfo = new GooglePayInfo(basePaymentInfo);
                request.setGooglePayInfo(googlePayInfo);
                request.setCreditCardInfo(createCreditCardInfo(basePaymentInfo, paymentInfo.getCreditCardInfo(), info));
                break;
            case BKM:
                BkmInfo bkmInfo = new BkmInfo(basePaymentInfo);
                request.setBkmInfo(bkmInfo);
                break;
            case PAYPAL:
                // PayPal copies the billing country into its base payment info after it is
                // attached, so billing info must be non-null for this type.
                PayPalInfo payPalInfo = new PayPalInfo(basePaymentInfo, info.getBrowserDetail());
                request.setPayPalInfo(payPalInfo);
                request.getPayPalInfo().setBasePaymentInfoCountry(info.getBillingInfo().getCountry());
                break;
            case SOFORT:
                // Sofort takes its country from the payment info's country code, not from billing
                // info.
                SofortInfo sofortInfo = new SofortInfo(basePaymentInfo, paymentInfo.getCountryCode());
                request.setSofortInfo(sofortInfo);
                break;
            case UNION:
                UnionPayInfo unionPayInfo = new UnionPayInfo(basePaymentInfo);
                request.setUnionPayInfo(unionPayInfo);
                break;
            case EFT:
            // These three types share the same EFT payment object.
            case RESERVATION:
            case INTERNET_BANKING:
                EftPaymentInfo eftPaymentInfo = new EftPaymentInfo(basePaymentInfo);
                request.setEftPaymentInfo(eftPaymentInfo);
                break;
            case IDEALBANK:
                // iDEAL needs the chosen bank id and the country code from the payment info.
                IdealInfo idealInfo = new IdealInfo(basePaymentInfo, paymentInfo.getIdealBankId(), paymentInfo.getCountryCode());
                request.setIdealInfo(idealInfo);
                break;
            case SHETAB:
                SamanbankInfo samanbankInfo = new SamanbankInfo(basePaymentInfo);
                request.setSamanbankInfo(samanbankInfo);
                break;
            case KNET:
                // KNET fixes the contact's phone country to "KW" before building its info,
                // replacing any value from the PNR or the profile.
                basePaymentInfo.getContactInfo().setPhoneCountry("KW");
                KnetInfo knetInfo = new KnetInfo(basePaymentInfo);
                request.setKnetInfo(knetInfo);
                break;
            case SADAD:
                SadadInfo sadadInfo = new SadadInfo(basePaymentInfo);
                request.setSadadInfo(sadadInfo);
                break;
            case GIFT_CARD:
                // Card info is attached only when isGCCredidCard was set on the request
                // beforehand, as createPrePaymentRequest, createFraudCheckRequest and the
                // gift-card booking overload do; otherwise no method object is attached. The card
                // price is then replaced with a new THYFare built from the same currency code,
                // sign and amount.
                if (request.isGCCredidCard()) {
                    request.setCreditCardInfo(createCreditCardInfo(basePaymentInfo, paymentInfo.getCreditCardInfo(), info));
                    THYFare selectedPrice = new THYFare(request.getCreditCardInfo().getPrice().getCurrencyCode(),
                            request.getCreditCardInfo().getPrice().getCurrencySign(),
                            request.getCreditCardInfo().getPrice().getAmount());
                    request.getCreditCardInfo().setPrice(selectedPrice);
                }
                break;

            // Wallet always attaches card info and rebuilds its price as a new THYFare from the
            // same three values, as in the gift-card card branch.
            case WALLET:
                request.setCreditCardInfo(createCreditCardInfo(basePaymentInfo, paymentInfo.getCreditCardInfo(), info));
                THYFare selectedPrice = new THYFare(request.getCreditCardInfo().getPrice().getCurrencyCode(),
                        request.getCreditCardInfo().getPrice().getCurrencySign(),
                        request.getCreditCardInfo().getPrice().getAmount());
                request.getCreditCardInfo().setPrice(selectedPrice);
                break;

            case ALI_PAY:
                AliPayInfo aliPayInfo = new AliPayInfo(basePaymentInfo);
                request.setAliPayInfo(aliPayInfo);
                break;
        }
    }

    /**
     * Groups the three values every method object starts from; each call builds a new instance.
     */
    private static BasePaymentInfo createBasePaymentInfo(THYContactInfo contactInfo, PaymentWebViewParams clientViewParams, THYFare price) {
        BasePaymentInfo basePaymentInfo = new BasePaymentInfo();
        basePaymentInfo.setClientViewParams(clientViewParams);
        basePaymentInfo.setPrice(price);
        basePaymentInfo.setContactInfo(contactInfo);
        return basePaymentInfo;
    }

    /**
     * Wraps the entered card data with the token, PSP info, browser detail and the two card
     * submission flags from PaymentRequestInfo. The card-based, Google Pay, gift-card and wallet
     * branches all share it.
     */
    private static CreditCardPaymentInfo createCreditCardInfo(BasePaymentInfo basePaymentInfo, THYCreditCardInfo
            creditCardInfo, PaymentRequestInfo info) {
        CreditCardPaymentInfo creditCardInfo1 = new CreditCardPaymentInfo(basePaymentInfo, creditCardInfo);
        creditCardInfo1.setPaymentToken(info.getPaymentToken());
        creditCardInfo1.setPspTypeInfo(info.getPspTypeInfo());
        creditCardInfo1.setClientBrowserDetail(info.getBrowserDetail());
        creditCardInfo1.setCardSubmissionInfo(new CardSubmissionInfo(info.getCardSubmissionNeeded(), info.getCardSubmissionAccepted()));
        return creditCardInfo1;
    }

    /**
     * True only when the id matches one of nine service methods. Other basket methods, such as
     * seat, baggage or lounge, return false.
     */
    public static boolean isPaymentMethodType(int type) {
        return type == ServiceMethod.GET_PAYMENT_METHOD.getMethodId() ||
                type == ServiceMethod.PRE_PAYMENT_REQUEST.getMethodId() ||
                type == ServiceMethod.CREDIT_CARD_FRAUD_CHECK.getMethodId() ||
                type == ServiceMethod.BOOKING_PURCHASE_BASKET.getMethodId() ||
                type == ServiceMethod.BOOKING_RESERVATION_PURCHASE_BASKET.getMethodId() ||
                type == ServiceMethod.MY_TRIPS_PURCHASE_BASKET.getMethodId() ||
                type == ServiceMethod.AWARD_TICKET_PURCHASE_BASKET.getMethodId() ||
                type == ServiceMethod.PAY_AND_FLY_PURCHASE_BASKET.getMethodId() ||
                type == ServiceMethod.CHECK_IN_PURCHASE_BASKET.getMethodId();
    }

    /**
     * Fills a mile-paid request from the payment page state. Module and source come from the flow,
     * the price from the page's offer mile fare, and the transaction type from
     * getTransactionTypeByFlow. Surnames come from the PNR-type passengers, or from the added
     * passengers when that list is empty; the PNR-type list must be non-null.
     */
    public static <T extends BasePaymentRequestWithMile> void createPaymentRequest(T requestWithMile, BasePage paymentPage, FlowStarterModule flowStarterModule, PaymentTransactionType transactionType, PaymentType paymentType, List<SaleItemType> list) {
        requestWithMile.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        requestWithMile.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));

        AwardTicketContactInfo contactInfo = new AwardTicketContactInfo();

        // Without a contact passenger, an empty contact info is still attached. When one exists,
        // its contact phone passenger must be non-null.
        if (paymentPage.getContactPassenger() != null) {
            contactInfo.setEmail(paymentPage.getContactPassenger().getContactEmail());
            contactInfo.setPhone(paymentPage.getContactPassenger().getContactPhonePassenger().getPhone());
            contactInfo.setPhoneCountryCode(paymentPage.getContactPassenger().getContactPhonePassenger().getPhoneCountryCode());
        }

        AwardTicketMilePaymentInfo milePaymentInfo = new AwardTicketMilePaymentInfo();
        milePaymentInfo.setContactInfo(contactInfo);

        AwardTicketPrice price = new AwardTicketPrice();
        price.setAmount(paymentPage.getOfferMileFare().getFirstAmount());
        price.setCurrencyCode(paymentPage.getOfferMileFare().getCurrencyCode());

        milePaymentInfo.setPrice(price);
        requestWithMile.setMilePaymentInfo(milePaymentInfo);

        requestWithMile.setPnr(paymentPage.getPnr());
        requestWithMile.setTransactionType(getTransactionTypeByFlow(transactionType));
        requestWithMile.setSaleItemList(list);

        if (!paymentPage.getPassengersByPnrType().isEmpty()) {
            requestWithMile.setSurnameList(PassengerUtil.getSurnameListFromPassengers(paymentPage.getPassengersByPnrType()));
        } else {
            requestWithMile.setSurnameList(PassengerUtil.getSurnameListFromPassengers(paymentPage.getAddedPassengers()));
        }
        requestWithMile.setPaymentType(paymentType.getType());
    }

    /**
     * Attaches the 3D parameter list to the client view params and stores them in
     * paymentRequestInfo before configurePaymentRequest, because setPaymentItemByType reads them
     * from there. When params are given, the caller's own object is modified. paymentRequestInfo
     * must be non-null here.
     */
    public static PurchaseReservationRequest createMerchPurchaseReservationRequest(PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                                                   FlowStarterModule flowStarterModule,
                                                                                   PaymentWebViewParams clientViewParams,
                                                                                   ArrayList<THYThreeDParam> threeDParamList,
                                                                                   String reservationOptionOfferItemId) {
        PurchaseReservationRequest request = new PurchaseReservationRequest();

        if (clientViewParams == null) {
            paymentRequestInfo.setClientViewParams(new PaymentWebViewParams(threeDParamList));
        } else {
            clientViewParams.setPayParamList(threeDParamList);
            paymentRequestInfo.setClientViewParams(clientViewParams);
        }

        request.setReservationOptionOfferItemId(reservationOptionOfferItemId);
        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);
        return request;
    }

    /**
     * Lounge (CIP) variant of the reservation purchase. It handles the 3D parameters the same way,
     * so paymentRequestInfo must be non-null and the caller's params object is modified, and it
     * also sets EMD items, transaction type, sale list and offer id before the shared
     * configuration.
     */
    public static PurchaseReservationRequest createMerchPurchaseReservationRequestForCip(List<EmdFareItemInfoInterface> emdFareItemInfos,
                                                                                         PaymentRequestInfo paymentRequestInfo, PnrInfo pnrInfo,
                                                                                         FlowStarterModule flowStarterModule,
                                                                                         PaymentWebViewParams clientViewParams,
                                                                                         ArrayList<THYThreeDParam> threeDParamList,
                                                                                         String reservationOptionOfferItemId) {
        PurchaseReservationRequest request = new PurchaseReservationRequest();

        if (clientViewParams == null) {
            paymentRequestInfo.setClientViewParams(new PaymentWebViewParams(threeDParamList));
        } else {
            clientViewParams.setPayParamList(threeDParamList);
            paymentRequestInfo.setClientViewParams(clientViewParams);
        }

        request.setEmdFareItems(emdFareItemInfos);
        request.setTransactionType(TransactionType.ANCILLARY_SELL.name());

        List<SaleItemType> saleItemTypes = new ArrayList<>();
        saleItemTypes.add(SaleItemType.LOUNGE);
        request.setSaleItemList(saleItemTypes);
        request.setReservationOptionOfferItemId(reservationOptionOfferItemId);
        configurePaymentRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule);

        return request;
    }

    /**
     * Pet-in-cabin and AVIH purchase basket; same optional currency step, then the shared generic
     * builder.
     */
    public static PetcAvihPurchaseBasketRequest createPetcAvihPaymentRequest(PaymentRequestInfo paymentRequestInfo,
                                                                             PnrInfo pnrInfo,
                                                                             FlowStarterModule flowStarterModule,
                                                                             String requestTYSCurrencyForMile,
                                                                             StopOverInfo stopOverInfo) {
        PetcAvihPurchaseBasketRequest request = new PetcAvihPurchaseBasketRequest();

        if (requestTYSCurrencyForMile != null) {
            request.setRequestTYSCurrencyForMile(requestTYSCurrencyForMile);
        }

        return createPurchaseBasketRequest(request, paymentRequestInfo, pnrInfo, flowStarterModule,
                stopOverInfo);
    }

    /**
     * Sends only the selected offer item. It builds a new options info from the existing one
     * together with a one-element item list, and passes the payment step to the request
     * constructor.
     */
    public static PurchaseReservationOptionRequest createReservationOptionPurchaseRequest(THYReservationOptionOfferItem selectedReservationOptionOfferItem,
                                                                                          THYReservationOptionsInfo thyReservationOptionsInfo,
                                                                                          int paymentStep) {
        PurchaseReservationOptionRequest purchaseReservationOptionRequest = new PurchaseReservationOptionRequest(paymentStep);

        ArrayList<THYReservationOptionOfferItem> thyReservationOptionOfferItems = new ArrayList<>();
        thyReservationOptionOfferItems.add(selectedReservationOptionOfferItem);

        purchaseReservationOptionRequest.setReservationOptionOffer(new THYReservationOptionsInfo(thyReservationOptionsInfo, thyReservationOptionOfferItems));

        return purchaseReservationOptionRequest;
    }

    /**
     * A non-null DDC reference selects the variant that also carries that reference; otherwise
     * only the user agent and session id are sent.
     */
    public static THYClientBrowserDetail getClientBrowserDetail(Context context, String fss, String ddcReference) {
        if (ddcReference != null) {
            return getClient3DWebViewBrowserDetailForWorldPay(context, fss, ddcReference);
        } else {
            return getClient3DWebViewBrowserDetail(context, fss);
        }
    }

    /**
     * Browser detail with the default WebView user agent and the given session id.
     */
    public static THYClientBrowserDetail getClient3DWebViewBrowserDetail(Context context, String fss) {
        THYClientBrowserDetail clientBrowserDetail = new THYClientBrowserDetail();
        clientBrowserDetail.setUserAgent(get3DWebViewUserAgent(context));
        clientBrowserDetail.setSessionId(fss);
        return clientBrowserDetail;
    }

    /**
     * Same as the plain variant, plus the DDC reference.
     */
    public static THYClientBrowserDetail getClient3DWebViewBrowserDetailForWorldPay(Context context, String fss, String ddcReference) {
        THYClientBrowserDetail clientBrowserDetail = new THYClientBrowserDetail();
        clientBrowserDetail.setUserAgent(get3DWebViewUserAgent(context));
        clientBrowserDetail.setSessionId(fss);
        clientBrowserDetail.setDdcReference(ddcReference);
        return clientBrowserDetail;
    }

    /**
     * Android returns the default user agent string that WebViews on this device send.
     */
    private static String get3DWebViewUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Returns related module name of enum for payment request's module type parameter
     *
     * @param flowStarterModule module type of enum
     * @return module type of payment request
     */
    public static String getModuleTypeByFlow(FlowStarterModule flowStarterModule) {
        // Examples: BOOKING, REISSUE and CHECK_IN keep their own names; MENU, BANNER,
        // MANAGE_FLIGHT, PAY_AND_FLY, OUTBOUND and AWARD_TICKET all map to "BOOKING".
        if (flowStarterModule == FlowStarterModule.BOOKING || flowStarterModule == FlowStarterModule.REISSUE || flowStarterModule == FlowStarterModule.CHECK_IN) {
            return flowStarterModule.name();
        } else if (flowStarterModule == FlowStarterModule.MENU || flowStarterModule == FlowStarterModule.BANNER ||
                flowStarterModule == FlowStarterModule.MANAGE_FLIGHT || flowStarterModule == FlowStarterModule.PAY_AND_FLY || flowStarterModule == FlowStarterModule.OUTBOUND || flowStarterModule == FlowStarterModule.AWARD_TICKET) {
            return FlowStarterModule.BOOKING.name();
        }

        // Any other flow yields null, which builders then set as the module type.
        return null;
    }

    /**
     * Only MILES and REISSUE have a call type; every other module type returns null.
     */
    public static PaymentCallType getPaymentCall(ModuleType moduleType) {
        if (moduleType == ModuleType.MILES) {
            return PaymentCallType.PROCESS_PAYMENT;
        } else if (moduleType == ModuleType.REISSUE) {
            return PaymentCallType.REISSUE;
        }

        return null;
    }

    /**
     * Returns related source name of enum for payment request's source type parameter
     *
     * @param flowStarterModule source type of enum
     * @return source type of payment request
     */
    public static String getSourceTypeByFlow(FlowStarterModule flowStarterModule) {
        // AWARD_TICKET maps to source "AWARD_TICKET"; BOOKING, REISSUE and CHECK_IN map to
        // "IN_FLOW"; any other flow sends its own name, for example BANNER gives "BANNER". A null
        // flow throws here.
        if (flowStarterModule == FlowStarterModule.BOOKING || flowStarterModule == FlowStarterModule.REISSUE || flowStarterModule == FlowStarterModule.CHECK_IN || flowStarterModule == FlowStarterModule.AWARD_TICKET) {
            return flowStarterModule == FlowStarterModule.AWARD_TICKET ? SourceType.AWARD_TICKET.name() : SourceType.IN_FLOW.name();
        }

        return flowStarterModule.name();
    }

    /**
     * Chooses the step from the request's runtime class. Any other subclass, and null, yields 3.
     */
    public static int getPaymentStepByRequestInstance(GetPaymentBaseRequest baseRequest) {
        if (baseRequest instanceof GetPaymentStep1Request) {
            return 1;
        } else if (baseRequest instanceof GetPaymentStep2Request) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * True only when an old expire date exists and differs from the current one. The current
     * expire date must be non-null whenever an old one is present.
     */
    public static boolean isExpireDateChanged(THYCreditCardInfo creditCardInfo) {
        return creditCardInfo != null && creditCardInfo.getOldExpireDate() != null &&
                !creditCardInfo.getExpireDate().equals(creditCardInfo.getOldExpireDate());
    }

    /**
     * Copies the shared fields onto an older-style payment request, with source and module derived
     * from the flow as in the newer builders. The country code is set only when billing info
     * exists, and is taken from its country.
     */
    public static <T extends BasePaymentRequest> void setCommonPaymentVariables(
            T request,
            PaymentCaseType paymentCaseType,
            THYPaymentInfo paymentInfo,
            Boolean isCardSubmissionNeeded,
            ArrayList<THYThreeDParam> threeDParamList,
            THYBillingInfo billingInfo,
            List<THYTravelerPassenger> passengers,
            String paymentTrackId,
            String lastName,
            String pnr,
            THYPspInfo pspTypeInfo,
            THYClientBrowserDetail clientBrowserDetail,
            String orderId,
            THYContactInfo contactInfo,
            FlowStarterModule flowStarterModule,
            PaymentCallType paymentCallType) {
        request.setPaymentCase(paymentCaseType.getCase());
        request.setAirTravelerList(passengers);
        request.setPaymentTrackId(paymentTrackId);
        request.setCardSubmissionNeeded(isCardSubmissionNeeded);
        request.setSurname(lastName);
        request.setPaymentInfo(paymentInfo);
        request.setPnr(pnr);
        request.setBillingInfo(billingInfo);
        request.setPayParamList(threeDParamList);
        request.setPspTypeInfo(pspTypeInfo);
        request.setClientBrowserDetail(clientBrowserDetail);
        request.setOrderId(orderId);
        request.setContactInfo(contactInfo);
        request.setPaymentCallType(paymentCallType);
        request.setSourceType(getSourceTypeByFlow(flowStarterModule));
        request.setModuleType(getModuleTypeByFlow(flowStarterModule));

        if (billingInfo != null) {
            request.setCountryCode(billingInfo.getCountry());
        }
    }

    /**
     * Returns the first six characters after blanks are removed; null or empty input yields null.
     * Example: "1234 5678 9012" becomes "123456". Input that is shorter once blanks are removed is
     * returned exactly as given, blanks included: "12 34" is returned as "12 34".
     */
    public static String getCardBinNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return null;
        }

        String cardNumberWithoutBlanks = StringsUtil.removeBlanks(cardNumber);

        if (cardNumberWithoutBlanks.length() < CARD_BIN_NUMBER_LENGTH) {
            return cardNumber;
        }

        return cardNumberWithoutBlanks.substring(0, CARD_BIN_NUMBER_LENGTH);
    }


    /**
     * Never returns null: with no contact passenger, an empty contact info is returned. The phone
     * fields are copied only when the passenger has contact phone data.
     */
    public static THYContactInfo getContactInfo(ContactPassenger contactPassenger) {
        THYContactInfo contactInfo = new THYContactInfo();

        if (contactPassenger == null) {
            return contactInfo;
        }

        contactInfo.setEmail(contactPassenger.getContactEmail());
        contactInfo.setFirstName(contactPassenger.getFirstName());
        contactInfo.setLastName(contactPassenger.getLastName());

        if (contactPassenger.getContactPhonePassenger() != null) {
            contactInfo.setPhone(contactPassenger.getContactPhonePassenger().getPhone());
            contactInfo.setPhoneCountryCode(contactPassenger.getContactPhonePassenger().getPhoneCountryCode());
            contactInfo.setPhoneCountry(contactPassenger.getContactPhonePassenger().getPhoneCountry());
        }

        return contactInfo;
    }

    /**
     * Base Google Pay request carrying the API version (2.0).
     */
    private static JSONObject getBaseRequestOfGooglePay() throws JSONException {
        // Each call builds a new object, so the ready-to-pay and payment-data requests can add
        // their own fields without sharing state.
        JSONObject baseRequest = new JSONObject();
        baseRequest.put("apiVersion", 2);
        baseRequest.put("apiVersionMinor", 0);
        return baseRequest;
    }

    /**
     * The environment is fixed to production, so the returned client always works against live
     * Google Pay.
     */
    public static PaymentsClient createPaymentsClientOfGooglePay(Context context) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build();
        return Wallet.getPaymentsClient(context, walletOptions);
    }

    /**
     * Gateway tokenization: the gateway name and merchant id are passed through unchanged under
     * "parameters".
     */
    private static JSONObject getGatewayTokenizationSpecificationOfGooglePay(String gatewayName, String gatewayMerchantId) throws JSONException {
        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");

        JSONObject parameters = new JSONObject();
        parameters.put("gateway", gatewayName);
        parameters.put("gatewayMerchantId", gatewayMerchantId);

        tokenizationSpecification.put("parameters", parameters);
        return tokenizationSpecification;
    }

    /**
     * The list order is kept in the JSON array.
     */
    private static JSONArray getAllowedCardNetworksOfGooglePay(List<String> allowedCardNetworks) {
        return new JSONArray(allowedCardNetworks);
    }

    /**
     * The list order is kept in the JSON array.
     */
    private static JSONArray getAllowedCardAuthMethodsOfGooglePay(List<String> allowedCardAuthMethods) {
        return new JSONArray(allowedCardAuthMethods);
    }

    /**
     * Card method without tokenization, used on its own by the ready-to-pay check. Billing address
     * is never requested.
     */
    private static JSONObject getBaseCardPaymentMethodOfGooglePay(List<String> allowedCardAuthMethods, List<String> allowedCardNetworks) throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethodsOfGooglePay(allowedCardAuthMethods));
        parameters.put("allowedCardNetworks", getAllowedCardNetworksOfGooglePay(allowedCardNetworks));
        parameters.put("billingAddressRequired", false);
        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }

    /**
     * Adds the gateway tokenization to the base card method for the actual payment data request.
     */
    private static JSONObject getCardPaymentMethodOfGooglePay(String gatewayName, String gatewayMerchantId, List<String> allowedCardAuthMethods, List<String> allowedCardNetworks) throws JSONException {
        JSONObject cardPaymentMethod = getBaseCardPaymentMethodOfGooglePay(allowedCardAuthMethods, allowedCardNetworks);
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecificationOfGooglePay(gatewayName, gatewayMerchantId));
        return cardPaymentMethod;
    }

    /**
     * Builds the ready-to-pay query with the base card method only. Returns null on a JSON error,
     * so callers must handle null.
     */
    public static JSONObject getIsReadyToPayRequestOfGooglePay(List<String> allowedCardAuthMethods, List<String> allowedCardNetworks) {
        try {
            JSONObject isReadyToPayRequest = getBaseRequestOfGooglePay();
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethodOfGooglePay(allowedCardAuthMethods, allowedCardNetworks)));
            return isReadyToPayRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The price string is passed as given and marked final, with immediate-purchase checkout.
     */
    private static JSONObject getTransactionInfoOfGooglePay(String totalPrice, String currencyCode, String countryCode) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", totalPrice);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", countryCode);
        transactionInfo.put("currencyCode", currencyCode);
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }

    /**
     * Only the merchant name is sent in merchant info.
     */
    private static JSONObject getMerchantInfoOfGooglePay(String merchantName) throws JSONException {
        JSONObject merchantInfo = new JSONObject();
        merchantInfo.put("merchantName", merchantName);
        return merchantInfo;
    }

    /**
     * Composes the full payment data request: the tokenized card method, transaction info and
     * merchant info, with shipping address not required. Returns null when any JSON step fails.
     */
    public static JSONObject getPaymentDataRequestOfGooglePay(String totalPrice, String currencyCode,
                                                              String gatewayName, String gatewayMerchantId, String merchantName, String countryCode,
                                                              List<String> allowedCardAuthMethods, List<String> allowedCardNetworks) {
        try {
            JSONObject paymentDataRequest = getBaseRequestOfGooglePay();
            paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethodOfGooglePay(gatewayName, gatewayMerchantId, allowedCardAuthMethods, allowedCardNetworks)));
            paymentDataRequest.put("transactionInfo", getTransactionInfoOfGooglePay(totalPrice, currencyCode, countryCode));
            paymentDataRequest.put("merchantInfo", getMerchantInfoOfGooglePay(merchantName));
            paymentDataRequest.put("shippingAddressRequired", false);
            return paymentDataRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Plain field copy into a card info request; the boxed flags and amount are passed on without
     * null checks.
     */
    public static GetCardInfoRequest getCardInfoRequest(int paymentType, Double paidAmount, String pnr,
                                                        String lastName, Boolean isValidation,
                                                        Boolean isDomesticFlight,
                                                        TransactionType transactionType,
                                                        String currency) {
        GetCardInfoRequest getCardInfoRequest = new GetCardInfoRequest();
        getCardInfoRequest.setPaymentType(paymentType);
        getCardInfoRequest.setAmount(paidAmount);
        getCardInfoRequest.setPnr(pnr);
        getCardInfoRequest.setSurname(lastName);
        getCardInfoRequest.setValidation(isValidation);
        getCardInfoRequest.setDomestic(isDomesticFlight);
        getCardInfoRequest.setTransactionType(transactionType);
        getCardInfoRequest.setCurrency(currency);
        return getCardInfoRequest;
    }

    /**
     * Builds stop-over info.
     */
    public static StopOverInfo getStopOverInfo(Set<StopOverAdapterViewModel> stopOverAdapterViewModels, String stopOverDay) {
        // Returns null when the day text is empty or the set is null or empty. The first selected
        // model that has a position decides direction, and position 1 marks the stop-over as
        // anterior. Set iteration order decides which selected model is found first. Example: "3"
        // with a selected position of 1 gives StopOverInfo(true, 3), and any other position gives
        // (false, 3).
        StopOverInfo stopOverInfo = null;

        if (TextUtils.isEmpty(stopOverDay) || CollectionUtil.isNullOrEmpty(stopOverAdapterViewModels)) {
            return stopOverInfo;
        }

        try {
            boolean isAnterior = false;
            int stopOverDurationDay = Integer.parseInt(stopOverDay);

            for (StopOverAdapterViewModel stopOverAdapterViewModel : stopOverAdapterViewModels) {
                if (stopOverAdapterViewModel.getSelected() && stopOverAdapterViewModel.getPosition() != null) {
                    int position = stopOverAdapterViewModel.getPosition();
                    if (position == 1) {
                        isAnterior = true;
                    }
                    break;
                }
            }

            stopOverInfo = new StopOverInfo(isAnterior, stopOverDurationDay);
        } catch (Exception e) {
            // A non-numeric day makes parseInt throw; the error is logged and null is returned.
            L.e(e);
        }

        return stopOverInfo;
    }
}
