/*
 * Runs the payment step shared by the booking, reissue, check-in, miles, wallet and ancillary
 * flows; each subclass names its payment method through getPaymentType. startPayment either sends
 * step 1 at once or shows a fare-rules dialog whose callback does, and sendPurchaseRequestByFlow
 * then picks between a GetPaymentBaseRequest filled by getPaymentRequest and a basket or
 * reservation-option request built from createPaymentInfoForRequest and createPnrInfoForRequest.
 * The fields thyPaymentInfo, paymentTrackId, queryParams and paymentWebViewParams carry state
 * between steps: responses and the 3D event overwrite them and the next request reads them, so the
 * order of calls matters. Payment results end in checkPaymentStatusAndProceed or the step-2
 * handler, which open a thank-you or manage-booking screen, a payment web page or an error dialog.
 * Promo-code, fares, ancillary-ask and currency-rate requests keep the shown price and
 * thyPaymentInfo's amount in step with pageData.
 */
package com.weltatix.mobile.ui.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGConfirmationPromo;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.GetAncillaryAskResponse;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.AccessTokenCreditCardRequest;
import com.weltatix.mobile.network.requests.BaseNewPaymentRequest;
import com.weltatix.mobile.network.requests.BasePaymentRequest;
import com.weltatix.mobile.network.requests.CipLoungePurchaseBasketRequest;
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep1Request;
import com.weltatix.mobile.network.requests.GetPaymentStep2Request;
import com.weltatix.mobile.network.requests.GetPromoCodeRequest;
import com.weltatix.mobile.network.requests.PetcAvihPurchaseBasketRequest;
import com.weltatix.mobile.network.requests.PromocodeAvailabilityRequest;
import com.weltatix.mobile.network.requests.PurchaseReservationOptionRequest;
import com.weltatix.mobile.network.requests.PurchaseReservationRequest;
import com.weltatix.mobile.network.requests.TokenRequest;
import com.weltatix.mobile.network.requests.TokenizeCreditCardRequest;
import com.weltatix.mobile.network.requests.UpdateCardPreferenceRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest;
import com.weltatix.mobile.network.requests.model.emd.BaseEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentBaseResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.PurchaseReservationResponse;
import com.weltatix.mobile.network.responses.THYEmdkFareResponse;
import com.weltatix.mobile.network.responses.model.BaseFare;
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo;
import com.weltatix.mobile.network.responses.model.THYEmdSaleInfo;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRFareRulesDialog;
import com.weltatix.mobile.ui.common.FRManageBooking;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.payment.util.enums.CardSaveStatus;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.reissue.FRFareRulesReissueInternationalDialog;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.reservation.FRFullRefundThankYou;
import com.weltatix.mobile.ui.reservation.FRReservationOptionThankYou;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PaymentTypeUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PnrInfo;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.PaymentCallType;
import com.weltatix.mobile.util.enums.SaleItemType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.enums.ThreeDActionLogType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.notification.FCMUtil;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;
import com.weltatix.mobile.util.payment.PaymentRequestInfo;
import com.weltatix.mobile.util.wallet.WalletLoadBalanceEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract base for the payment screens. It works on the inherited pageData and sends every
 * request through the inherited enqueue, so each handler here assumes pageData already holds the
 * flow's PNR, passengers, prices and selections. The subclass's getPaymentType decides the
 * analytics labels, whether the 3D loader is shown and which payment type the promo and request
 * objects carry.
 */
public abstract class FRPaymentBase extends FRBaseBottomPrice {
    /**
     * Static, so one list is shared by every instance of every subclass; sendPurchaseItemAnalytics
     * clears it and refills it before each use instead of keeping data between purchases.
     */
    private static List<String> fareBases = new ArrayList<>();

    /**
     * Key for paymentWebViewParams in the saved-state bundle; onSaveInstanceState writes it and
     * onCreate reads it back, so the 3D web-view data survives the fragment being recreated.
     */
    private static final String BUNDLE_TAG_VIEW_PARAMS = "bundleTagViewParams";
    /**
     * Key for queryParams, the 3D parameter list that step 2 and the basket requests send back to
     * the server.
     */
    private static final String BUNDLE_TAG_3D_PARAMS = "bundleTag3DParams";
    /**
     * Key for paymentTrackId, which ties a later payment step to the one that started it.
     */
    private static final String BUNDLE_TAG_PAYMENT_TRACK_ID = "bundleTagPaymentTrackId";
    /**
     * Tag under which FRCashAndMiles is shown from the GetFaresResponse handler.
     */
    public static final String KEY_FRAGMENT_TAG_PICK_PAYMENT = "FRPickPaymentMethodSelection";
    /**
     * Compared with the PSP type in sendThreeDLogParams: with any other PSP type set, CREDIT_CARD
     * and EFT payments send no 3D action log.
     */
    public static final String WORLD_PAY = "WorldPay";
    /**
     * Set from outside this class; the GetFaresResponse handler reads it together with
     * pageData.isCM() to open FRCashAndMiles once, and then resets it to false.
     */
    public boolean isForeinChangeTurkish = false;
    /**
     * A new loader is made for every 3D event; the error handler, the reservation and basket
     * response handlers and the alternative-payment thank-you path dismiss it if it is showing.
     */
    private DGLottieLoading lottieLoading;
    /**
     * Kept between errors: only the two failed-payment status codes change it, so any other error
     * code reuses the value from the last payment failure when the fail screen is built.
     */
    private boolean isTryAgainDisabled = false;
    /**
     * Bound by ButterKnife and may be absent from a subclass layout, which is why most uses check
     * it for null first.
     */
    @BindView(R.id.llFreePromo)
    public LinearLayout llFreePromo;
    /**
     * The promo code last sent by sendPromoCodeRequest, passed to the confirmation dialog when the
     * promo response arrives.
     */
    public String promoCodeString;
    /**
     * Client view data from the 3D step; createPaymentInfoForRequest clones it and the reservation
     * request reads it directly.
     */
    public PaymentWebViewParams paymentWebViewParams;
    /**
     * Payment details sent in every request path; rebuilt in onViewCreated and updated when a
     * promo or new fares change the total.
     */
    public THYPaymentInfo thyPaymentInfo;
    /**
     * Set from step-1, pre-payment and purchase responses, and read by the next request so the
     * server can link the steps.
     */
    public String paymentTrackId;
    /**
     * The 3D parameters from the last PaymentThreeDEvent; null until the first 3D round unless
     * restored from saved state.
     */
    public ArrayList<THYThreeDParam> queryParams;

    /**
     * Supplied by each subclass; it picks the analytics action, the payment type written into
     * thyPaymentInfo and promo requests, and whether isOnlinePayment is true.
     */
    public abstract PaymentType getPaymentType();

    @Override
    public boolean isRhsShow() {
        // The right-hand-side panel shows only in a flow started from BOOKING in which no
        // reservation option was chosen.
        return !pageData.isReservationSelected() && getFlowStarterModule() == FlowStarterModule.BOOKING;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the 3D state saved by onSaveInstanceState; on a first creation the bundle is
        // null and all three fields stay null.
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            queryParams = savedInstanceState.getParcelableArrayList(BUNDLE_TAG_3D_PARAMS);
            paymentTrackId = savedInstanceState.getString(BUNDLE_TAG_PAYMENT_TRACK_ID);
            paymentWebViewParams = savedInstanceState.getParcelable(BUNDLE_TAG_VIEW_PARAMS);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh object on every view creation, so any card or amount data from an earlier view
        // is dropped; only the three fields restored in onCreate survive recreation.
        thyPaymentInfo = new THYPaymentInfo();
        // With no payment total, amount, currency and payment type stay unset. The amount is kept
        // as a string, so a total of 1234.5 becomes "1234.5".
        if (getTotalPriceForPayment() != null) {
            thyPaymentInfo.setAmount(Double.toString(getTotalPriceForPayment().getAmount()));
            thyPaymentInfo.setCurrency(getTotalPriceForPayment().getCurrencyCode());
            thyPaymentInfo.setPaymentType(getPaymentType().getType());
        }

        // The free-promo box starts hidden and is shown only when the availability request answers
        // with a gift code; the request is sent only when the box is bound, which the response
        // handler depends on.
        if (llFreePromo != null) {
            llFreePromo.setVisibility(View.GONE);

            sendPromoCodeAvailabilityRequest();
        }

        if (llPromoCode != null) {
            llPromoCode.refreshViewContent(R.string.PromoCodeBox);

            // Checking the box starts the discount check only when no promo is active yet.
            // Unchecking refetches fares in the current currency when a promo was active, to drop
            // its discount, and then clears both the promo and the BIN-promotion flags in every
            // case.
            llPromoCode.setOnPromoCheckedListener(isChecked -> {
                if (isChecked) {
                    if (!pageData.isPromoCodeActive()) {
                        hasDiscountedPassengerType();
                    }
                } else {
                    if (pageData.isPromoCodeActive()) {
                        sendFaresRequest(null);
                    }
                    pageData.setPromoCodeActive(false);
                    pageData.setBinPromotion(false);
                }
            });

            // CM, GC and check-in payments never offer a promo code; other flows follow
            // pageData.isPromoCodeAvailable().
            if(pageData.isCM() || pageData.isGC() || isCheckInFlow()){
                llPromoCode.setAvailability(false);
            }else{
                llPromoCode.setAvailability(pageData.isPromoCodeAvailable());
            }

            // Shows the box as applied when the user returns to a screen where a promo was already
            // accepted.
            if (pageData.isPromoCodeActive()) {
                llPromoCode.setActive();
            }
            // Visibility is separate from availability: the box is hidden when promos are not
            // available, when pageData asks to hide it, or when the module is one listed in
            // promoCodeInvisible.
            if (!pageData.isPromoCodeAvailable() || pageData.isHidePromoCode() || promoCodeInvisible()) {
                llPromoCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True for the seven ancillary and reissue modules listed; every other module type falls
     * through to false.
     */
    private boolean promoCodeInvisible() {
        switch (getModuleType()) {
            case REISSUE:
            case SEAT:
            case EXTRA_BAGGAGE:
            case PAID_MEAL:
            case SPEQ:
            case PACKAGE_OFFERS:
            case LOUNGE:
                return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The three 3D fields are written before the superclass saves its own state; onCreate
        // reads the same keys back.
        outState.putParcelableArrayList(BUNDLE_TAG_3D_PARAMS, queryParams);
        outState.putString(BUNDLE_TAG_PAYMENT_TRACK_ID, paymentTrackId);
        outState.putParcelable(BUNDLE_TAG_VIEW_PARAMS, paymentWebViewParams);

        super.onSaveInstanceState(outState);
    }

    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }

    @Override
    public void onTaxLayoutExpanded() {
        super.onTaxLayoutExpanded();

        // A price-breakdown analytics event is sent each time the tax section is expanded.
        sendGTMPriceEvent();
    }

    @Override
    public boolean isPromoCodeVisible() {
        // Award payments never show the promo entry.
        return !pageData.isAward();
    }

    /**
     * Maps the payment type to an analytics action; types with no case, PAYPAL for example, leave
     * it null and no event is sent.
     */
    private void sendGTMPriceEvent() {
        String action = null;
        switch (getPaymentType()) {
            case INTERNET_BANKING:
                action = "-PaymentMethod_InternetBanking_PriceBreakdown";
                break;
            case IDEALBANK:
                action = "-PaymentMethod_iDEAL_BankSelection_PriceBreakdown";
                break;
            case CREDIT_CARD:
                action = "-PaymentMethod_CreditCard_PriceBreakdown";
                break;
            case BKM:
                action = "-PaymentMethod_BKMExpress_PriceBreakdown";
                break;
            case UNION:
                action = "-PaymentMethod_UnionPay_PriceBreakdown";
                break;
            case KLARNA:
                action = "OB-PaymentMethod_Klarna_PriceBreakdown";
                break;
            case EFT:
                action = "-PaymentMethod_EFT_PriceBreakdown";
                break;
            case SOFORT:
                action = "-PaymentMethod_SOFORT_CountrySelection_PriceBreakdown";
                break;
            case SADAD:
                action = "-PaymentMethod_Sadad_PriceBreakdown";
                break;
            case KNET:
                action = "-PaymentMethod_KNet_PriceBreakdown";
                break;
            case ALI_PAY:
                action = "-PaymentMethod_Ali_Pay_PriceBreakdown";
                break;
            case RESERVATION:
                action = "-PaymentMethod_Reservation_PriceBreakdown";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(action)) {
            sendGTMEventByModule(action);
        }
    }

    /**
     * The eleven alternative methods listed count as online; CREDIT_CARD and every other type do
     * not. The result decides whether the loader appears after a successful 3D event and whether
     * pre-payment pay parameters are copied into pageData.
     */
    private boolean isOnlinePayment() {
        switch (getPaymentType()) {
            case BKM:
            case UNION:
            case KLARNA:
            case IDEALBANK:
            case SOFORT:
            case SADAD:
            case KNET:
            case ALI_PAY:
            case PAYPAL:
            case SHETAB:
            case FLY_NOW_PAY_LATER:
                return true;
        }

        return false;
    }

    /**
     * Sent each time a promo response is shown; types with no case send nothing.
     */
    private void sendGTMPromoCodeEvent() {
        String action = null;
        switch (getPaymentType()) {
            case BKM:
                action = "-PaymentMethod_BKMExpress_PromoCode_EnterPromoCode";
                break;
            case CREDIT_CARD:
                action = "-PaymentMethod_CreditCard_InstallmentsAndPromoCode_EnterPromoCode";
                break;
            case IDEALBANK:
                action = "-PaymentMethod_iDEAL_BankSelection_EnterPromoCode";
                break;
            case KLARNA:
                action = "-PaymentMethod_BKMExpress_Klarna_EnterPromoCode";
                break;
            case SOFORT:
                action = "-PaymentMethod_SOFORT_CountrySelection_EnterPromoCode";
                break;
            case UNION:
                action = "-PaymentMethod_UnionPay_EnterPromoCode";
                break;
            case SADAD:
                action = "-PaymentMethod_Sadad_EnterPromoCode";
                break;
            case KNET:
                action = "-PaymentMethod_KNet_EnterPromoCode";
                break;
            case ALI_PAY:
                action = "-PaymentMethod_Ali_Pay_EnterPromoCode";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(action)) {
            sendGTMEventByModule(action);
        }
    }

    /**
     * Asks whether a gift promo code exists. Multicity, award, business-upgrade payments, seat
     * payments without an exit seat, and flows missing either port send nothing, so the free-promo
     * box stays hidden.
     */
    private void sendPromoCodeAvailabilityRequest() {
        if (pageData.getTripType() == TripType.MULTICITY || pageData.isAward()) {
            return;
        }

        if (getModuleType() == ModuleType.SEAT && !pageData.isExitSeatSelected()) {
            return;
        }

        if (pageData.isBusinessUpgradePayment()) {
            return;
        }

        if (pageData.getArrivalPort() == null || pageData.getDeparturePort() == null) {
            return;
        }

        PromocodeAvailabilityRequest request = new PromocodeAvailabilityRequest();
        request.setArrivalPort(pageData.getArrivalPort().getCode());
        request.setDeparturePort(pageData.getDeparturePort().getCode());
        // Uses pageData's payment type rather than the subclass's getPaymentType, so the two can
        // differ here.
        request.setPaymentType(pageData.getPaymentType().getType());

        enqueue(request);
    }

    /**
     * Replaces the device copy of a reservation that is already saved with the updated details,
     * matching by PNR; reservations that were never saved are left alone here.
     */
    public void updateSavedReservation(THYReservationDetailInfo reservationDetailInfo) {
        if (SavedReservationPreferencesUtil.isReservationSaved(reservationDetailInfo)) {
            for (int i = 0; i < SavedReservationPreferencesUtil.getSavedReservations().size(); i++) {
                THYSavedReservation savedReservation = SavedReservationPreferencesUtil.getSavedReservations().get(i);
                if (savedReservation.getPnr().equals(reservationDetailInfo.getPnr())) {
                    SavedReservationPreferencesUtil.removeReservation(savedReservation);
                    SavedReservationPreferencesUtil.saveReservationOnDevice(reservationDetailInfo);
                }
            }
        }
    }


    /**
     * Every successful payment path ends here. The order is: refresh saved copies, send purchase
     * analytics, then pick the result screen. A reservation-option payment saves the reservation
     * and stops at its own thank-you page; reissue data gets the relocate and refund labels before
     * the screen is chosen.
     */
    public void showThankYouPage(THYReservationDetailInfo reservationDetailInfo, ArrayList<THYEmdSaleInfo> emdSaleInfo, THYEmdPurchaseResultInfo basketEmdInfoList) {
        //Update if changed the reservation to saved reservations
        updateSavedReservation(reservationDetailInfo);

        sendPurchaseItemAnalytics(reservationDetailInfo.getAirTravelerList());

        if (isReservationOptionPayment()) {
            SavedReservationPreferencesUtil.saveReservationOnDevice(reservationDetailInfo);

            showFragment(FRReservationOptionThankYou.newInstance(reservationDetailInfo));

            return;
        }

        if (pageData instanceof PageDataReissue) {
            ((PageDataReissue) pageData).setVolEmdRelocateLabelInfo(reservationDetailInfo.getVolEmdRelocateLabelInfo());
            ((PageDataReissue) pageData).setEmdRefundLabelInfo(reservationDetailInfo.getEmdRefundLabelInfo());
        }

        // A check-in flow goes to the check-in summary with the purchased EMD results; this path
        // stores no device copy.
        if (pageData instanceof PageDataCheckIn) {
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(((PageDataCheckIn) pageData).getFlightViewModel(),
                    basketEmdInfoList, getSelectedAncillaries()), false, true);

        } else if (shouldShowManageBookingFragment()) {
            // Baggage or paid-meal sales outside ticketing, award, pay-and-fly and my-trips flows
            // go to manage booking without saving the reservation on the device.
            showManageBookingFragment(reservationDetailInfo, basketEmdInfoList);
        } else {
            showManageBookingWithDefaultParams(reservationDetailInfo, basketEmdInfoList);
        }
    }

    /**
     * The SELECT_ONLY_SEAT flow opens manage booking without saving a device copy. Alternative
     * payments first close the 3D loader, save the reservation and also hand over queryParams and
     * paymentTrackId; all other payments save the reservation and open manage booking.
     */
    private void showManageBookingWithDefaultParams(THYReservationDetailInfo reservationDetailInfo, THYEmdPurchaseResultInfo basketEmdInfoList) {
        if (pageData.getFlowType() == FlowType.SELECT_ONLY_SEAT) {
            showFragment(FRManageBooking.Companion.newInstance(reservationDetailInfo,
                    getPaymentTransactionType(),
                    getFlowStarterModule(), getSelectedAncillaries(), basketEmdInfoList, null, 0));
        } else if (PaymentTypeUtil.isAlternativePayment(getPaymentType())) {
            if (lottieLoading != null && lottieLoading.isShowing())
                lottieLoading.dismiss();

            SavedReservationPreferencesUtil.saveReservationOnDevice(reservationDetailInfo);

            showFragment(FRManageBooking.Companion.newInstance(reservationDetailInfo, getPaymentTransactionType(), queryParams, paymentTrackId,
                    getFlowStarterModule(), getSelectedAncillaries(), basketEmdInfoList));
        } else {
            SavedReservationPreferencesUtil.saveReservationOnDevice(reservationDetailInfo);

            showFragment(FRManageBooking.Companion.newInstance(reservationDetailInfo,
                    getPaymentTransactionType(),
                    getFlowStarterModule(), getSelectedAncillaries(), basketEmdInfoList, null, 0));
        }
    }

    /**
     * True only for a baggage or paid-meal purchase made outside ticketing, my-trips ancillary,
     * award and pay-and-fly flows.
     */
    private boolean shouldShowManageBookingFragment() {
        return (hasSelectedBaggage() || hasSelectedPaidMeal()) && !isTicketingFlow() && !isMyTripsAncillaryPayment() && !isAwardTicketFlow() && !isPayAndFlyFlow();
    }

    private void showManageBookingFragment(THYReservationDetailInfo reservationDetailInfo, THYEmdPurchaseResultInfo basketEmdInfoList) {
        showFragment(FRManageBooking.Companion.newInstance(reservationDetailInfo,
                getPaymentTransactionType(),
                getFlowStarterModule(), getSelectedAncillaries(), basketEmdInfoList, null, 0));
    }

    /**
     * Analytics run inside a try block and any exception is only logged, so a reporting failure
     * never stops the thank-you page from opening.
     */
    private void sendPurchaseItemAnalytics(ArrayList<THYTravelerPassenger> thyTravelerPassengers) {
        try {
            // A full purchase event goes out only for a BOOKING payment with no RHS token and
            // without manage booking opened; reissue or manage-booking payments send the
            // add-payment-info event labelled "purchase" instead.
            if (getModuleType() == ModuleType.BOOKING
                    && TextUtils.isEmpty(pageData.getRhsToken())
                    && !pageData.isManageBookingOpened()) {

                fareBases.clear();
                for (int i = 0; i < pageData.getSelectedFlights().size(); i++) {
                    // One fare basis per selected flight, taken from its first segment: two
                    // selected flights give a list of two codes.
                    fareBases.add(pageData.getSelectedFlights().get(i).getFlightSegments().get(0).getFareBasisCode());
                }

                GA4Util.sendPurchaseItem(pageData, requireContext(), fareBases, thyTravelerPassengers);

                AdjustUtil.INSTANCE.sendPurchaseEvent(pageData);
                AdjustUtil.INSTANCE.sendAdditionalServicesPurchase(pageData);
            } else if (getModuleType() == ModuleType.REISSUE || pageData.isManageBookingOpened()) {
                GA4Util.sendAddPaymentInfoManageBookingEvent(getContext(), pageData, getTotalPrice(), getSelectedAncillaries(), "purchase");
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Fills a legacy step request from pageData and the shared 3D state. Later steps overwrite
     * earlier ones: the traveler list and the removed-option list can each be set twice, so the
     * final values come from the last matching branch.
     */
    public GetPaymentBaseRequest getPaymentRequest(GetPaymentBaseRequest request, PaymentCaseType paymentCase) {
        if ((isReissueSeatFlow() && !pageData.isGoToPayment())) {
            //Just to prevent any card info set if its reissue seat flow & not from reissue payment page
        } else {
            request.setPaymentInfo(thyPaymentInfo);
            request.setPaymentTrackId(paymentTrackId);
            request.setPayParamList(queryParams);
            request.setPaymentCase(paymentCase.getCase());
        }

        // In a PNR-divide reissue the request targets the new PNR and its surname; otherwise
        // pageData's PNR and last name are used.
        if (pageData instanceof PageDataReissue) {
            if (((PageDataReissue) pageData).isPnrDivideFlow()) {
                request.setPnrNo(((PageDataReissue) pageData).getNewPnrInfo().getPnr());
            } else {
                request.setPnrNo(pageData.getPnr());
            }
        } else {
            request.setPnrNo(pageData.getPnr());
        }

        request.setSurname(pageData.getLastName());
        request.setAward(pageData.isAward());
        request.setCancelPriceList(pageData.getCancelPricesItem());
        // When the card type is missing from the payment info, the type of the chosen installment
        // option is used, for example when only an installment plan was picked.
        request.setCardType((thyPaymentInfo.getCardType() == null && pageData.getInstallmentOption() != null) ?
                pageData.getInstallmentOption().getCardType() :
                thyPaymentInfo.getCardType());
        request.setAction(pageData.getReissueActionType());
        request.setAddedOptionList(pageData.getAddedOptions());
        request.setRemovedOptionList(pageData.getRemovedOptions());
        request.setCurrentOptionList(getCurrentOptionListByFlow());
        request.setTicketed(pageData.isTicketed());
        request.setReissuePassengerStatusList(pageData.getReissuePassengerStatusList());
        request.setOrderId(pageData.getOrderId());

        // Marks thyPaymentInfo with the card-save status even when it was not attached above, so
        // the field carries the value into later requests.
        setCardSaveStatus(thyPaymentInfo);

        if (pageData instanceof PageDataReissue) {
            if (((PageDataReissue) pageData).isPnrDivideFlow()) {
                request.setLastName(((PageDataReissue) pageData).getNewPnrInfo().getSurname());
            } else {
                request.setLastName(pageData.getLastName());
            }
        } else {
            request.setLastName(pageData.getLastName());
        }

        if (getPaymentType().getType() != PaymentType.KLARNA.getType()
                && getPaymentType().getType() != PaymentType.FLY_NOW_PAY_LATER.getType()) {
            request.setCountryCode(pageData.getCountryCode());
        }

        // Except for SOFORT, the payment info country follows pageData. SOFORT uses the user's
        // selected country, and when none is selected the payment info keeps the country it
        // already had.
        if (getPaymentType().getType() != PaymentType.SOFORT.getType()) {
            thyPaymentInfo.setCountryCode(pageData.getCountryCode());
        }

        if (getPaymentType().getType() == PaymentType.SOFORT.getType()) {
            String selectedCountryCode = pageData.getSelectedSofortCountryCode();
            if (selectedCountryCode != null) {
                thyPaymentInfo.setCountryCode(selectedCountryCode);
            }
        }

        if (getPaymentType().getType() != PaymentType.FLY_NOW_PAY_LATER.getType()) {
            request.setCountryCode(pageData.getCountryCode());
        }

        request.setContactInfo(getContactInfo());

        // No added passengers means the existing travelers are paid for; otherwise the added ones
        // are, or the new PNR's travelers in a divide flow. The baggage and paid-meal branches
        // below replace this list again.
        if (pageData.getAddedPassengers() == null) {
            request.setAirTravelerList(pageData.getTravelerPassengers());
        } else {
            if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow()) {
                request.setAirTravelerList(((PageDataReissue) pageData).getNewPnrInfo().getAirTravelerList());
            } else {
                request.setAirTravelerList(pageData.getAddedPassengers());
            }
        }


        // Pay-and-fly ticketing of a reservation is sent as a BOOKING call with PAY_FLY. Otherwise
        // the call type follows the module, and only BOOKING, MILES, EXTRA_BAGGAGE, PAID_MEAL and
        // pay-and-fly REISSUE get a transaction type; other modules leave it unset.
        if (isReservationTicketingPayment()) {
            request.setPaymentCallType(PaymentUtil.getPaymentCall(ModuleType.BOOKING));
            request.setTransactionType(TransactionType.PAY_FLY);
        } else {
            request.setPaymentCallType(PaymentUtil.getPaymentCall(getModuleType()));
            if (getModuleType() == ModuleType.BOOKING) {
                request.setTransactionType(TransactionType.TICKETING);
            } else if (getModuleType() == ModuleType.MILES) {
                request.setTransactionType(TransactionType.AWARD_TICKET);
            } else if (getModuleType() == ModuleType.EXTRA_BAGGAGE) {
                request.setTransactionType(TransactionType.BAGGAGE_SELL);
            } else if (getModuleType() == ModuleType.PAID_MEAL) {
                request.setTransactionType(TransactionType.PAID_MEAL_SELL);
            } else if (getModuleType() == ModuleType.REISSUE && pageData.isPayAndFly()) {
                request.setPaymentCallType(PaymentUtil.getPaymentCall(ModuleType.BOOKING));
                request.setTransactionType(TransactionType.PAY_FLY);
            }

        }


        // Reissue payments add surname checks, the IRR flag, EMD data and payback allocation. When
        // the flights were not accepted, the removed-option list set from pageData earlier is
        // replaced with the one ReissueUtil derives from the IRR type and the suggested flights.
        if (pageData instanceof PageDataReissue && (isReissueSeatFlow() || isReissueFlow())) {
            request.setLastNameList(((PageDataReissue) pageData).getSurnameListForCheckSurname());
            request.setIrr(((PageDataReissue) pageData).getIrrType() != null);
            request.setAcceptedFlights(((PageDataReissue) pageData).isAcceptedFlights());
            if (((PageDataReissue) pageData).isPnrDivideFlow()) {
                request.setEmdInfos(((PageDataReissue) pageData).getNewPnrInfo().getDividedPnrEmdInfoList());
            } else {
                request.setEmdInfos(((PageDataReissue) pageData).getAllEMDinfo());
            }
            request.setAllocatePayback(((PageDataReissue) pageData).getAllocatePayback());

            if (!((PageDataReissue) pageData).isAcceptedFlights()) {
                request.setRemovedOptionList(ReissueUtil.Companion.getRemovedOptionList(pageData.getRemovedOptions(),
                        ((PageDataReissue) pageData).getIrrType(), ((PageDataReissue) pageData).isAcceptedFlights(),
                        ((PageDataReissue) pageData).getAllFlightsWithSuggested()));
            }
        } else if (hasSelectedBaggage() && !isTicketingFlow()) {
            request.setPassengerBaggageList(pageData.getPassengerBaggageList());
            request.setAirTravelerList(pageData.getTravelerPassengers());
        } else if (hasSelectedPaidMeal() && !isTicketingFlow()) {
            request.setPassengerPaidMealList(PaidMealUtil.getPaidMealInfosFromSelectedPaidMealMap(pageData.getSelectedPaidMealMap()));
            request.setAirTravelerList(pageData.getTravelerPassengers());
        }

        // Module and source type come from the flow's starting module, not from the current
        // screen's module type.
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()));
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));
        return request;
    }

    public THYContactInfo getContactInfo() {
        return PaymentUtil.getContactInfo(pageData.getContactPassenger());
    }

    /**
     * Seat-only flows send the flights chosen for seating; every other flow sends the current
     * flights.
     */
    public ArrayList<THYOriginDestinationOption> getCurrentOptionListByFlow() {
        if (pageData.getFlowType() == FlowType.SELECT_ONLY_SEAT) {
            return pageData.getSelectedFlightSeats();//for extra seat
        }

        return pageData.getCurrentFlights();
    }

    /**
     * Handles failures from every service method this screen calls. Payment-method failures route
     * by case: an expired check-in seat token restarts the check-in flow, a wallet failure is
     * handed to the wallet screen, and everything else opens the fail screen. All except those two
     * early returns also send the "-PaymentFailed" event.
     */
    public void onError(ErrorModel errorModel) {
        if (PaymentUtil.isPaymentMethodType(errorModel.getServiceMethod())) {
            // Casts the activity to ACCheckin, so this status code is expected only while hosted
            // by the check-in activity.
            if (errorModel.getStatusCode() == StatusCode.CHECK_IN_SEAT_PURCHASE_TOKEN_EXPIRED.getCode()) {
                ((ACCheckin) getBaseActivity()).returnToBeginningOfFlow();
                return;
            }

            // The wallet screen shows its own error from the posted event, so no fail page opens
            // and no failure event is sent.
            if (isWalletPayment()) {
                BusProvider.post(new WalletLoadBalanceEvent(false, errorModel.getStatusDesc()));
                return;
            }

            if (errorModel.getStatusCode() == StatusCode.FAILED_PAYMENT_ALLOW_TRY_AGAIN.getCode()) {
                isTryAgainDisabled = false;
            }

            if (errorModel.getStatusCode() == StatusCode.FAILED_PAYMENT_DONT_ALLOW_TRY_AGAIN.getCode()) {
                isTryAgainDisabled = true;
            }

            if (lottieLoading != null && lottieLoading.isShowing())
                lottieLoading.dismiss();

            // A missing secondary description is passed as an empty string.
            showFragment(FRPaymentFail.Companion.newInstance(isTryAgainDisabled,
                    errorModel.getStatusDesc(),
                    TextUtils.isEmpty(errorModel.getSecondaryDesc()) ? "" : errorModel.getSecondaryDesc()));
        } else if (errorModel.getServiceMethod() == ServiceMethod.GET_PROMO_CODE.getMethodId()) {
            // A rejected promo resets the box; the free-promo box reappears only when a gift code
            // is known and the trip is not multicity.
            llPromoCode.setPassive();

            if (llFreePromo != null && pageData.getTripType() == TripType.MULTICITY) {
                llFreePromo.setVisibility(View.GONE);
            } else if (llFreePromo != null && !TextUtils.isEmpty(pageData.getFreePromoCode())) {
                llFreePromo.setVisibility(View.VISIBLE);
            }
        } else if (errorModel.getServiceMethod() == ServiceMethod.UPDATE_CARD_PREFERENCES.getMethodId()) {
            // A failed card-preference update clears the stored old expiry date, so the card data
            // no longer shows it as changed.
            pageData.getCreditCardData().setOldExpireDate(null);
        }

        sendGTMEventByModule("-PaymentFailed");
    }

    public void onEventReceived(PromoCodeModel promoCode) {
        onEventReceived(promoCode, null, null);
    }

    /**
     * An active promo with text sends the request and records the code at once; the discount
     * itself is applied only after the confirmation dialog is accepted. Anything else resets the
     * promo box like a rejected promo.
     */
    public void onEventReceived(PromoCodeModel promoCode, String creditCardNo, String email) {
        if (promoCode.isPromoCodeActive() && promoCode.getPromoCodeText() != null) {
            sendPromoCodeRequest(promoCode.getPromoCodeText(), creditCardNo, email);

            pageData.setUserPromoCode(promoCode.getPromoCodeText());
        } else {
            llPromoCode.setPassive();

            if (llFreePromo != null && pageData.getTripType() == TripType.MULTICITY) {
                llFreePromo.setVisibility(View.GONE);
            } else if (llFreePromo != null && !TextUtils.isEmpty(pageData.getFreePromoCode())) {
                llFreePromo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called when the 3D page finishes. The loader appears only on success with an online method.
     * queryParams and paymentWebViewParams are stored before step 2 is built, because
     * getPaymentRequest and createPaymentInfoForRequest read those fields.
     */
    public void onEventReceived(PaymentThreeDEvent event) {
        lottieLoading = new DGLottieLoading(getContext());
        if (event.isSuccess() && isOnlinePayment()) {
            lottieLoading.show();
        }
        queryParams = event.getQueryParams();
        paymentWebViewParams = event.getClientViewParams();
        GetPaymentBaseRequest request = new GetPaymentStep2Request();
        if (pageData instanceof PageDataReissue) {
            request.setLastNameList(((PageDataReissue) pageData).getSurnameListForCheckSurname());
        }

        if(pageData.getChangeType() != null){
            request.setChangeType(pageData.getChangeType());
        }

        // On failure no step 2 is sent; pressing back returns the user from the 3D page.
        if (event.isSuccess()) {
            sendPurchaseRequestByFlow(request, PaymentCaseType.PRESENTATION_SUCCES);
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    public void onResponse(GetProcessPaymentStep1Response response) {
        // The order ID is stored before the full-refund check, so it is kept even when the flow
        // ends on the refund page. A response without payment info has no order ID to store.
        if (response.getProcessPaymentInfo() != null) {
            pageData.setOrderId(response.getProcessPaymentInfo().getOrderId());
        }

        if (isFullCancelRefundPayment(response)) {
            showFragment(FRFullRefundThankYou.newInstance());
            return;
        }

        // A payment that already succeeded without a 3D or check step triggers the home refresh
        // event, and the web page below is still opened.
        if (response.getProcessPaymentInfo() != null && !response.getProcessPaymentInfo().isThreeDRes()
                && !response.getProcessPaymentInfo().isCheckRes()
                && response.getProcessPaymentInfo().isPaymentSuccessful()) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
        }
        // The track ID is stored for step 2, which reads it through getPaymentRequest.
        paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId();
        showFragment(FRBookingWebPage.newInstance(PaymentWebViewParams.newInstance(response), pageData.getPaymentType()));
    }


    /**
     * A full-cancel refund ends on the refund page; otherwise the app subscribes to the response's
     * notification topic and moves on to manage booking with the returned reservation.
     */
    public void onResponse(GetProcessPaymentStep2Response response) {
        if (isFullCancelRefundPayment(response)) {
            showFragment(FRFullRefundThankYou.newInstance());
            return;
        }

        FCMUtil.subscribeToTopic(response.getNotifTopic());

        showManageBooking(response.getInfo());

    }

    /**
     * The discount is applied to pageData only when the user accepts the dialog; declining
     * refetches fares with no promo so that the earlier price returns.
     */
    public void onResponse(final GetPromoCodeResponse response) {
        final DGConfirmationPromo confirmationPromoDialog = new DGConfirmationPromo(getContext(), promoCodeString, response, pageData, pageData.isAward(), R.string.PromoCodeBox);
        confirmationPromoDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // A miles payment not paid in miles takes the miles total as grandMile and the tax
                // total as the money total; every other case uses the grand total as money.
                if (getModuleType() == ModuleType.MILES && pageData.getPaymentType() != PaymentType.AWARD_WITH_MIL) {
                    pageData.setGrandMile(response.getValidatePromoInfo().getGetFaresResponse().getGrandTotal());
                    pageData.setGrandTotal(response.getValidatePromoInfo().getGetFaresResponse().getGrandTaxTotal());
                } else {
                    pageData.setGrandTotal(response.getValidatePromoInfo().getGetFaresResponse().getGrandTotal());
                }
                pageData.setPriceInfo(response.getValidatePromoInfo().getGetFaresResponse().getPriceInfo());
                pageData.setPassengerFares(response.getValidatePromoInfo().getGetFaresResponse().getPriceInfo().getPassengerFares());
                pageData.setDiscount(response.getValidatePromoInfo().getGetFaresResponse().getDiscount());
                pageData.setPromoCodeActive(true);
                // Records the free promo code as the user's code, whichever code was sent.
                pageData.setUserPromoCode(pageData.getFreePromoCode());
                pageData.setBinPromotion(response.getValidatePromoInfo().isBinSpecifyRequired());

                // The payment amount is refreshed from the discounted total, so later requests
                // charge the new price.
                if (thyPaymentInfo != null) {
                    thyPaymentInfo.setAmount(Double.toString(getTotalPriceForPayment().getAmount()));
                    thyPaymentInfo.setCurrency(getTotalPriceForPayment().getCurrencyCode());
                }

                if (llPromoCode != null) {
                    llPromoCode.setActive();

                    if (llFreePromo != null) {
                        llFreePromo.setVisibility(View.GONE);
                    }
                    // Price views update only when the promo box is bound.
                    updateTotalPrice(pageData.getGrandTotal(), pageData.getGrandMile());
                    updatePriceDetails();
                }
            }

            @Override
            public void onNegativeClicked() {
                sendFaresRequest(null);
            }
        });

        confirmationPromoDialog.show();

        // The promo analytics event is sent when the dialog opens, whatever the user then chooses.
        sendGTMPromoCodeEvent();
    }

    /**
     * A gift code is stored and the free-promo box shown; a null response or empty code hides it.
     * The box is used without a null check because this request is sent only when the box is
     * bound.
     */
    public void onResponse(PromocodeAvailabilityResponse response) {
        if (response != null
                && response.getPromocodeAvailabilityInfo() != null
                && !TextUtils.isEmpty(response.getPromocodeAvailabilityInfo().getGiftPromocode())) {

            pageData.setFreePromoCode(response.getPromocodeAvailabilityInfo().getGiftPromocode());

            llFreePromo.setVisibility(View.VISIBLE);
        } else {
            llFreePromo.setVisibility(View.GONE);
        }
    }

    /**
     * Reprices the selected ancillaries in the requested currency and stores their fares in
     * pageData, then refreshes the totals. Nothing changes when the response or its result info is
     * null.
     */
    public void onResponse(GetAncillaryAskResponse response) {
        if (response != null
                && response.getResultInfo() != null) {

            ArrayList<OfferItem> alacarteOffers = new ArrayList<>();
            // Alacarte offers are collected only when the list is non-empty; then the seat and
            // baggage fares are rebuilt from the new offer items and the extra-baggage fare map
            // follows the baggage list.
            if (response.getResultInfo().getAlacarteOffer() != null
                    && response.getResultInfo().getAlacarteOffer().getOfferItemList() != null
                    && response.getResultInfo().getAlacarteOffer().getOfferItemList().size() > 0) {
                alacarteOffers.addAll(response.getResultInfo().getAlacarteOffer().getOfferItemList());
                pageData.setAlacarteOffer(response.getResultInfo().getAlacarteOffer());

                if (hasSelectedSeat() && pageData.getSeatFare() != null) {
                    THYFare seatFare = AncillaryUtil.updateSeatOffersWithNewCurrencyList(pageData.getSelectedFlightSeats(), response.getResultInfo().getAlacarteOffer().getOfferItemList());
                    pageData.setSeatFare(seatFare);
                }

                if (hasSelectedBaggage()) {
                    THYFare baggageFare = AncillaryUtil.updateBaggageOffersWithNewCurrencyList(pageData.getPassengerBaggageList(), response.getResultInfo().getAlacarteOffer().getOfferItemList());
                    pageData.setBaggageFare(baggageFare);

                    THYExtraBaggageFareMap extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(pageData.getPassengerBaggageList(), pageData.getExtraBaggageFareMap());
                    pageData.setExtraBaggageFareMap(extraBaggageFareMap);
                }
            }

            // Campaign offers come before bundle offers here; the stored list is replaced only
            // when at least one exists, so an empty answer keeps the earlier list.
            ArrayList<BundleOffer> bundleOffers = new ArrayList<>();
            if (response.getResultInfo().getCampaignOfferList() != null
                    && response.getResultInfo().getCampaignOfferList().size() > 0) {
                bundleOffers.addAll(response.getResultInfo().getCampaignOfferList());
            }
            if (response.getResultInfo().getBundleOfferList() != null
                    && response.getResultInfo().getBundleOfferList().size() > 0) {
                bundleOffers.addAll(response.getResultInfo().getBundleOfferList());
            }
            if (bundleOffers.size() > 0)
                pageData.setBundlePackageOfferList(bundleOffers);

            // The per-offer fare map is rebuilt from both offer lists even when both are empty.
            HashMap<String, TotalFare> ancillaryFare = AncillaryUtil.getAncillaryOfferFare(AncillaryUtil.getTotalOfferItem(alacarteOffers, bundleOffers));

            pageData.setAncillaryOfferFare(ancillaryFare);

            if (hasSelectedPaidMeal()) {
                // A paid-meal selection without a returned total ends the handler here, so the
                // CIP, SPEQ, package, insurance and pet fares and the shown totals are not
                // updated.
                if (response.getResultInfo().getPaidMealTotalFare() == null) {
                    return;
                }

                pageData.setPaidMealFare(response.getResultInfo().getPaidMealTotalFare());
                pageData.setSelectedPaidMealMap(PaidMealUtil.getSelectedPaidMealMapFromPaidMealInfosWithFare(response.getResultInfo().getPassengerPaidMealList()));
            }

            if (pageData.hasPaymentForCip()) {
                List<BundleOffer> bundleOfferList = getTotalOfferList(response.getResultInfo());
                THYFare cipFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(response.getResultInfo().getAlacarteOffer(), bundleOfferList, CatalogType.LNG);
                pageData.setCipFare(cipFare);
            }

            if (hasSelectedSpeq()) {
                List<BundleOffer> bundleOfferList = getTotalOfferList(response.getResultInfo());
                THYFare speqFare = AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(response.getResultInfo().getAlacarteOffer(), bundleOfferList, CatalogType.SPEQ);
                pageData.setSpeqFare(speqFare);
            }

            if (hasSelectedPackageOffer()) {
                pageData.updatePackageOfferItem(AncillaryUtil.getUpdatedPackageOfferItem(response.getResultInfo().getBundleOfferList()));
            }

            if (hasSelectedSeatPackageOffer()) {
                pageData.updateSeatPackageOfferItem(AncillaryUtil.getUpdatedSeatPackageOfferItem(response.getResultInfo().getBundleOfferList()));
            }

            if (hasSelectedInsurance()) {
                if (response.getResultInfo().getxCoverInsuranceInfo() != null || response.getResultInfo().getMissingXCoverInsuranceInfo() != null) {
                    // The xCover info is used when it has a price; otherwise the missing-xCover
                    // info supplies the price and currency.
                    XCoverInsuranceInfo insuranceInfo = response.getResultInfo().getxCoverInsuranceInfo() != null
                            && response.getResultInfo().getxCoverInsuranceInfo().getInsurancePrice() != null ? response.getResultInfo().getxCoverInsuranceInfo() : response.getResultInfo().getMissingXCoverInsuranceInfo();
                    double insurancePrice = insuranceInfo.getInsurancePrice().getAmount();
                    String currencyCode = insuranceInfo.getInsurancePrice().getCurrencyCode();
                    pageData.getxCoverInsuranceDetailInfo().setTotalPrice(insurancePrice);
                    pageData.getxCoverInsuranceDetailInfo().setCurrency(currencyCode);
                }
            }

            if (hasSelectedPetcAvih()) {
                THYFare petcAvihFare = PetcAvihUtil.Companion.updateAndSumPetcAvihInfo(response.getResultInfo().getAlacarteOffer().getOfferItemList(), pageData.getSelectedPetcAvihMap());
                pageData.setPetcAvihFare(petcAvihFare);
            }

            if (response.getResultInfo().getRequestTYSCurrencyForMile() != null) {
                pageData.setRequestTYSCurrencyForMile(response.getResultInfo().getRequestTYSCurrencyForMile());
            }

            // The totals are recomputed after every fare above has been stored.
            updateTotalPrice(getTotalPrice(), getTotalMilePrice());
            updatePriceDetails();
        }
    }

    /**
     * Bundle offers come first, then campaign offers. A null list is skipped.
     */
    private List<BundleOffer> getTotalOfferList(THYEmdkFareResponse resultInfo) {

        List<BundleOffer> bundleOfferList = new ArrayList<>();
        if (resultInfo.getBundleOfferList() != null) {
            bundleOfferList.addAll(resultInfo.getBundleOfferList());
        }
        if (resultInfo.getCampaignOfferList() != null) {
            bundleOfferList.addAll(resultInfo.getCampaignOfferList());
        }
        return bundleOfferList;
    }

    /**
     * Resets the promo UI first. Prices in pageData change only when the response has at least one
     * passenger fare; otherwise the old prices stay. The CM screen check and the currency-rate
     * request run in every case.
     */
    public void onResponse(GetFaresResponse response) {
        if (llPromoCode != null) {
            llPromoCode.setPassive();

            if (llFreePromo != null && pageData.getTripType() == TripType.MULTICITY) {
                llFreePromo.setVisibility(View.GONE);
            } else if (llFreePromo != null && !TextUtils.isEmpty(pageData.getFreePromoCode())) {
                llFreePromo.setVisibility(View.VISIBLE);
            }
        }

        if (response != null
                && response.getFaresInfo() != null
                && response.getFaresInfo().getGetFaresResponse() != null
                && response.getFaresInfo().getGetFaresResponse().getPriceInfo() != null
                && response.getFaresInfo().getGetFaresResponse().getPriceInfo().getPassengerFares() != null
                && response.getFaresInfo().getGetFaresResponse().getPriceInfo().getPassengerFares().size() > 0) {
            pageData.setPriceInfo(response.getFaresInfo().getGetFaresResponse().getPriceInfo());
            pageData.setGrandTotal(response.getFaresInfo().getGetFaresResponse().getGrandTotal());
            pageData.setPassengerFares(response.getFaresInfo().getGetFaresResponse().getPriceInfo().getPassengerFares());
            pageData.setDiscount(response.getFaresInfo().getGetFaresResponse().getDiscount());

            // For miles payments not paid in miles the fields swap: the tax total becomes the
            // money total and the grand total becomes miles, overwriting the value set just above.
            if (getModuleType() == ModuleType.MILES && pageData.getPaymentType() != PaymentType.AWARD_WITH_MIL) {
                pageData.setGrandTotal(response.getFaresInfo().getGetFaresResponse().getGrandTaxTotal());
                pageData.setGrandMile(response.getFaresInfo().getGetFaresResponse().getGrandTotal());

            }

            // The payment amount follows getTotalPrice here, while onViewCreated uses
            // getTotalPriceForPayment.
            if (thyPaymentInfo != null) {
                thyPaymentInfo.setAmount(Double.toString(getTotalPrice().getAmount()));
                thyPaymentInfo.setCurrency(getTotalPrice().getCurrencyCode());
            }

            // Ancillaries are repriced in the flow's currency whenever the payment includes any.
            if(pageData.hasPaymentAncillary()){
                sendAncillaryAskRequest(getCurrencyByFlow());
            }

            updateTotalPrice(getTotalPrice(), getTotalMilePrice());
            updatePriceDetails();
        }

        // The flag is reset after one use, so later fare responses do not open FRCashAndMiles
        // again.
        if (pageData.isCM() && isForeinChangeTurkish) {
            showFragment(FRCashAndMiles.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()), KEY_FRAGMENT_TAG_PICK_PAYMENT);
            isForeinChangeTurkish = false;
        }

        sendCurrencyRateListRequest(pageData.getCurrencyCode());
    }

    /**
     * Builds insurance data for the ancillary-ask request only when insurance is selected and the
     * ancillary data allows its sale; the grand total is sent next to the insurance price.
     * Otherwise it returns null and the request goes out without insurance.
     */
    public XCoverInsuranceInfo prepareInsuranceInfo() {
        XCoverInsuranceInfo insuranceInfo;
        if (hasSelectedInsurance() && pageData.getAncillary() != null
                && pageData.getAncillary().isxCoverInsuranceSaleAvailable()) {
            BaseFare insurancePrice = new BaseFare();
            insurancePrice.setAmount(pageData.getxCoverInsuranceDetailInfo().getTotalPrice());
            insurancePrice.setCurrencyCode(pageData.getxCoverInsuranceDetailInfo().
                    getCurrency());

            BaseFare grandTotalFare = new BaseFare();
            grandTotalFare.setAmount(pageData.getGrandTotal().getAmount());
            grandTotalFare.setCurrencyCode(pageData.getGrandTotal().getCurrencyCode());

            insuranceInfo = new XCoverInsuranceInfo(null, pageData.getxCoverInsuranceDetailInfo().
                    getQuotePackageId(), null, null,
                    pageData.getxCoverInsuranceDetailInfo().getQuotes(), null,
                    insurancePrice, grandTotalFare,
                    FlightUtil.getPhoneCountryCode(), pageData.getxCoverInsuranceDetailInfo().getBannerUrl());
            return insuranceInfo;
        }

        return null;
    }

    /**
     * Builds one ancillary-ask request from the current selections: alacarte services plus CIP
     * services, and up to five bundle items in a fixed order (CIP, SPEQ, package, seat package,
     * extra baggage). Paid meals go in only when they have a price. The answer arrives in
     * onResponse(GetAncillaryAskResponse).
     */
    public void sendAncillaryAskRequest(String currency) {
        List<AlacartePassengerService> passengerServiceList = new ArrayList<>();

        if (pageData.getAlacartePassengerServiceList() != null) {
            passengerServiceList.addAll(pageData.getAlacartePassengerServiceList());
        }

        if (pageData.getSelectedCipList() != null) {
            passengerServiceList.addAll(AncillaryUtil.getAlacartePassengerServiceListForCip(pageData.getSelectedCipList()));
        }

        ArrayList<BundleOfferItem> bundleOfferItemList = new ArrayList<>();
        if (pageData.getSelectedCipOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedCipOffer()));
        }
        if (pageData.getSelectedSpeqOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedSpeqOffer()));
        }
        if (pageData.getSelectedPackageOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedPackageOffer().getPackageOfferItem()));
        }
        if (pageData.getSelectedSeatPackageOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedSeatPackageOffer()));
        }
        if (pageData.getSelectedExtraBaggageOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedExtraBaggageOffer()));
        }

        enqueue(AncillaryUtil.createAncillaryAskRequest(pageData.getPnr(), pageData.getLastName(), currency,
                pageData.getUserPromoCode(),
                PaidMealUtil.getPaidMealInfosFromSelectedPaidMealMapOnlyWithPrice(pageData.getSelectedPaidMealMap()),
                PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()),
                PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()),
                passengerServiceList, bundleOfferItemList, prepareInsuranceInfo()));
    }

    private ArrayList<BundleOfferItem> getBundleOfferItems() {
        ArrayList<BundleOfferItem> bundleOfferItemList = new ArrayList<>();

        if (pageData.getSelectedCipOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedCipOffer()));
        }
        if (pageData.getSelectedSpeqOffer() != null) {
            bundleOfferItemList.add(new BundleOfferItem(pageData.getSelectedSpeqOffer()));
        }


        return bundleOfferItemList;
    }

    /**
     * A null or empty currency means the currency of the current total. The seat list goes in only
     * when a seat is selected, and the award flags follow the payment type.
     */
    public void sendFaresRequest(String currency) {
        if (TextUtils.isEmpty(currency)) {
            currency = getTotalPrice().getCurrencyCode();
        }

        enqueue(PriceUtil.createFaresRequest(PassengerUtil.getPassengerTypes(pageData.getPassengerTypes(), pageData.getTravelerPassengers()),
                pageData.getPnr(),
                pageData.getLastName(),
                BookingResStatus.Quote.name(),
                BookingUtil.selectTHYInformation(pageData, false),
                null,
                currency,
                null,
                pageData.getPaymentType() == PaymentType.AWARD_WITH_MIL,
                pageData.isAward(),
                hasSelectedSeat() ? pageData.getSelectedFlightSeats() : null, false,
                THYApp.getInstance().getSkyScannerSr()));
    }

    /**
     * Uses the stored queryParams and no billing info.
     */
    public void sendPaymentRequest(int paymentStep, PaymentCaseType paymentCase, Boolean isCardSubmissionNeeded, Boolean isCardSubmissionAccepted, THYPaymentInfo paymentInfo) {
        sendPaymentRequest(paymentStep, paymentCase, isCardSubmissionNeeded, isCardSubmissionAccepted, queryParams, null /*THYBillingInfo*/, paymentInfo);
    }

    /**
     * Uses the shared thyPaymentInfo; card submission flags are left null.
     */
    public void sendPaymentRequest(int paymentStep, PaymentCaseType paymentCase, ArrayList<THYThreeDParam> queryParams) {
        sendPaymentRequest(paymentStep, paymentCase, null, null, queryParams, null /*THYBillingInfo*/, thyPaymentInfo);
    }

    public void sendPaymentRequest(int paymentStep, PaymentCaseType paymentCase, ArrayList<THYThreeDParam> queryParams, THYBillingInfo billingInfo) {
        sendPaymentRequest(paymentStep, paymentCase, null, null, queryParams, billingInfo, thyPaymentInfo);
    }

    /**
     * Basket payments go to the basket builder and stop here. Otherwise only the RESERVATION
     * transaction type builds a request; any other type returns without sending anything.
     */
    private void sendPaymentRequest(int paymentStep, PaymentCaseType paymentCase, Boolean isCardSubmissionNeeded, Boolean isCardSubmissionAccepted, ArrayList<THYThreeDParam> queryParams, THYBillingInfo billingInfo, THYPaymentInfo paymentInfo) {
        if (isBasketPayment()) {
            sendPaymentRequestForPurchaseBasket(paymentStep, isCardSubmissionNeeded, isCardSubmissionAccepted, billingInfo, paymentInfo);
            return;
        }

        PurchaseReservationOptionRequest request = null;

        if (getPaymentTransactionType() == PaymentTransactionType.RESERVATION) {
            request = PaymentUtil.createReservationOptionPurchaseRequest(pageData.getSelectedReservationOption(), pageData.getReservationOptionInfo(),
                    paymentStep);
        }

        if (request == null) {
            return;
        }

        // Browser details carry the browser and WorldPay session IDs stored from earlier
        // responses.
        THYClientBrowserDetail clientBrowserDetail = PaymentUtil.getClientBrowserDetail(getBaseContext(), pageData.getBrowserSessionId(), pageData.getWorldPaySessionId());

        setCommonPaymentVariables(request, paymentCase, paymentInfo, isCardSubmissionNeeded, queryParams,
                billingInfo, pageData.getPspTypeInfo(), clientBrowserDetail,
                getFlowStarterModule(),
                PaymentUtil.getPaymentCall(getModuleType()));

        // PSP types that use an SDK go through checkSDKStatus instead of being queued directly.
        if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
            checkSDKStatus(pageData, getModuleType(), request);
        } else {
            enqueue(request);
        }
    }

    /**
     * New-style payments send the step number derived from the request's class, with the shared
     * payment info; legacy payments fill the request itself through getPaymentRequest.
     */
    public void sendPaymentRequest(GetPaymentBaseRequest request, PaymentCaseType paymentCase, Boolean isCardSubmissionNeeded, Boolean isCardSubmissionAccepted) {
        if (isNewTypeofPayment()) {
            sendPaymentRequest(getPaymentStepByRequestInstance(request), paymentCase, isCardSubmissionNeeded, isCardSubmissionAccepted, thyPaymentInfo);
        } else {
            enqueue(getPaymentRequest(request, paymentCase));
        }
    }

    /**
     * Passes null query params, which only the reservation-option path reads; the basket path
     * takes the queryParams field through createPaymentInfoForRequest.
     */
    public void sendPaymentRequest(GetPaymentBaseRequest request, PaymentCaseType paymentCase, THYBillingInfo billingInfo) {
        if (isNewTypeofPayment()) {
            sendPaymentRequest(getPaymentStepByRequestInstance(request), paymentCase, null, billingInfo);
        } else {
            enqueue(getPaymentRequest(request, paymentCase));
        }
    }

    /**
     * Step 1 always builds a pre-payment request; later steps build a request by transaction type.
     * Transaction types without a case in the switch send nothing.
     */
    private void sendPaymentRequestForPurchaseBasket(int paymentStep, Boolean isCardSubmissionNeeded, Boolean isCardSubmissionAccepted, THYBillingInfo billingInfo, THYPaymentInfo paymentInfo) {
        BaseNewPaymentRequest request = null;

        PaymentRequestInfo paymentRequestInfo = createPaymentInfoForRequest(paymentInfo);
        paymentRequestInfo.setBillingInfo(billingInfo)
                .setCardSubmissionNeeded(isCardSubmissionNeeded)
                .setCardSubmissionAccepted(isCardSubmissionAccepted);

        // The three overrides run in order, so when several flags are set the last one wins:
        // wallet over GC, and GC over CM.
        if (pageData.isCM() && isTicketingFlow()) {
            paymentRequestInfo.getPaymentInfo().setPaymentType(PaymentType.CASH_AND_MILES.getType());
        }

        if (pageData.isGC()) {
            paymentRequestInfo.getPaymentInfo().setPaymentType(PaymentType.GIFT_CARD.getType());
        }

        if (pageData.isWallet()) {
            paymentRequestInfo.getPaymentInfo().setPaymentType(PaymentType.WALLET.getType());
        }

        PnrInfo pnrInfo = createPnrInfoForRequest();

        if (paymentStep == 1) {
            // A credit card with no type takes the type of the installment option, which then must
            // be set.
            if (paymentRequestInfo.getPaymentInfo().getCreditCardInfo() != null && paymentRequestInfo.getPaymentInfo().getCreditCardInfo().getCardType() == null) {
                String cardType = pageData.getInstallmentOption().getCardType();
                paymentRequestInfo.getPaymentInfo().getCreditCardInfo().setCardType(cardType);
            }

            request = PaymentUtil.createPrePaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                    pageData.isCM(), pageData.getCashAndMilesInfo(), pageData.getMilePaymentInfo(),
                    pageData.isGC(), pageData.isGCCreditCard(), pageData.getGiftCardInfo(),
                    pageData.getRequestTYSCurrencyForMile(), pageData.getAddedPassengers(),
                    isWalletPayment(), pageData.getWalletId(),
                    pageData.getWalletSelectedActionType(), pageData.getTkWalletInfo(),
                    pageData.getTaxId(),
                    PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

            // An ancillary sale is sent as a BOOKING module from MANAGE_FLIGHT, whatever the flow
            // set.
            if(PaymentUtil.isAncillarySell(request)) {
                request.setSourceType(SourceType.MANAGE_FLIGHT.name());
                request.setModuleType(ModuleType.BOOKING.name());
            }

            // Outbound flows take the OUTBOUND source type and still check the SDK status, even
            // for wallet payments.
            if (isOutboundFlow()) {
                request.setSourceType(FlowType.OUTBOUND.name());
                if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                    checkSDKStatus(pageData, getModuleType(), request);
                } else {
                    enqueue(request);
                }
            } else if (isAwardTicketPayment()) {
                BasePaymentInfo basePaymentInfo = new BasePaymentInfo();
                if (getTotalMilFare() != null) {
                    basePaymentInfo.setPrice(getTotalMilFare());
                }
                request.setMilePaymentInfo(new MilePaymentInfo(basePaymentInfo));

                enqueue(request);
            } else if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType()) && !isWalletPayment()) {
                checkSDKStatus(pageData, getModuleType(), request);
            } else {
                enqueue(request);
            }
        } else {
            switch (getPaymentTransactionType()) {
                case BOOKING:
                case BUP: {
                    // GC bookings pass the gift card data and are marked as a mile operation.
                    if (pageData.isGC()) {
                        request = PaymentUtil.createBookingPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                                pageData.isGCCreditCard(), pageData.getGiftCardInfo(),
                                pageData.getRequestTYSCurrencyForMile(),
                                PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));
                        request.setMileOperation(true);
                    } else {
                        // Client view params are sent only when pageData.isGooglePay3DMandatory()
                        // is true.
                        if (!pageData.isGooglePay3DMandatory()) {
                            paymentRequestInfo.setClientViewParams(null);
                        }
                        request = PaymentUtil.createBookingPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                                pageData.getRequestTYSCurrencyForMile(),
                                PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));
                    }

                    // Added to each switch case except WALLET_TOP_UP; it copies the wallet data
                    // only when the WALLET_CARD action is selected.
                    setTkWalletInfoForPurchaseBasketRequest(request);

                    // CM bookings add the cash-and-miles data and mile payment info and set the
                    // mile operation flag.
                    if (pageData.isCM()) {
                        request.setCashAndMilesInfo(pageData.getCashAndMilesInfo());
                        request.setMileOperation(true);
                        MilePaymentInfo newMilePaymentInfo = pageData.getMilePaymentInfo();
                        request.setMilePaymentInfo(newMilePaymentInfo);
                    }

                    if (pageData.getRequestTYSCurrencyForMile() != null) {
                        request.setRequestTYSCurrencyForMile(pageData.getRequestTYSCurrencyForMile());
                    }

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                }
                case MY_TRIPS_ANCILLARY: {
                    request = PaymentUtil.createMyTripsPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                }
                // A wallet top-up is queued directly, with no wallet card data and no SDK check.
                case WALLET_TOP_UP:
                    enqueue(PaymentUtil.createDoPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(), isWalletPayment(), pageData.getWalletId()));
                    break;
                case AWARD_TICKET: {
                    THYPaymentInfo currentPaymentInfo = paymentRequestInfo.getPaymentInfo();
                    // Mile payment info is added only when it is missing and a mile fare exists,
                    // so info set earlier is kept.
                    if (currentPaymentInfo != null) {
                        if (currentPaymentInfo.getMilePaymentInfo() == null && getTotalMilFare() != null) {
                            BasePaymentInfo basePaymentInfo = new BasePaymentInfo();

                            if (getTotalMilFare() != null) {
                                basePaymentInfo.setPrice(getTotalMilFare());
                            }
                            currentPaymentInfo.setMilePaymentInfo(new MilePaymentInfo(basePaymentInfo));
                        }
                    }

                    request = PaymentUtil.createAwardTicketPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                }
                case RESERVATION_TICKETING: {
                    request = PaymentUtil.createPayAndFlyPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                }
                case CHECK_IN:
                    request = PaymentUtil.createCheckInPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(),
                            pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                case SEAT:
                    request = PaymentUtil.createSeatPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                case BAGGAGE:
                    request = PaymentUtil.createBaggagePaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                case PAID_MEAL:
                    request = PaymentUtil.createPaidMealPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(request);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), request);
                    } else {
                        enqueue(request);
                    }

                    break;
                // Needs at least one bundle offer with at least one item; the first item of the
                // first offer supplies the offer item ID, and the 3D fields are passed directly.
                case RESERVATION:

                    PurchaseReservationRequest merchPurchaseReservationRequest = PaymentUtil.createMerchPurchaseReservationRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            paymentWebViewParams, queryParams, pageData.getBundleOfferList().get(0).getOfferItemList().get(0).getOfferItemID());

                    setTkWalletInfoForPurchaseBasketRequest(merchPurchaseReservationRequest);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), merchPurchaseReservationRequest);
                    } else {
                        enqueue(merchPurchaseReservationRequest);
                    }
                    Log.d("RESERVATION", " RESERVATION");
                    break;
                // Lounge and sports-equipment sales share the CIP lounge request builder.
                case LOUNGE:
                case SPORTS_EQUIPMENT:
                    CipLoungePurchaseBasketRequest cipLoungePaymentRequest = PaymentUtil.createCipLoungePaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(cipLoungePaymentRequest);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), cipLoungePaymentRequest);
                    } else {
                        enqueue(cipLoungePaymentRequest);
                    }

                    break;
                case PETC_AVIH_SELL:
                    PetcAvihPurchaseBasketRequest petcAvihPaymentRequest = PaymentUtil.createPetcAvihPaymentRequest(paymentRequestInfo, pnrInfo, getFlowStarterModule(),
                            pageData.getRequestTYSCurrencyForMile(),
                            PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays()));

                    setTkWalletInfoForPurchaseBasketRequest(petcAvihPaymentRequest);

                    if (pageData.getPspTypeInfo() != null && Utils.isSDKPayment(pageData.getPspTypeInfo().getPspType())) {
                        checkSDKStatus(pageData, getModuleType(), petcAvihPaymentRequest);
                    } else {
                        enqueue(petcAvihPaymentRequest);
                    }
                    break;
            }
        }
    }

    /**
     * Wallet data goes into the request only when the selected wallet action is WALLET_CARD.
     */
    private void setTkWalletInfoForPurchaseBasketRequest(BaseNewPaymentRequest request) {
        if (pageData.getWalletSelectedActionType() != null && pageData.getWalletSelectedActionType().equals(WalletPaymentActionType.WALLET_CARD)) {
            request.setTkWalletInfo(pageData.getTkWalletInfo());
        }
    }

    /**
     * Maps the request object to the step number that sendPaymentRequestForPurchaseBasket compares
     * with 1.
     */
    public int getPaymentStepByRequestInstance(GetPaymentBaseRequest request) {
        return PaymentUtil.getPaymentStepByRequestInstance(request);
    }

    /**
     * Adds pageData's passengers, PNR, last name, order ID and contact, plus the current track ID,
     * to the arguments passed by the caller.
     */
    public void setCommonPaymentVariables(BasePaymentRequest request,
                                          PaymentCaseType paymentCase,
                                          THYPaymentInfo paymentInfo,
                                          Boolean isCardSubmissionNeeded,
                                          ArrayList<THYThreeDParam> queryParams,
                                          THYBillingInfo billingInfo,
                                          THYPspInfo pspTypeInfo,
                                          THYClientBrowserDetail clientBrowserDetail,
                                          FlowStarterModule flowStarterModule,
                                          PaymentCallType paymentCallType) {

        PaymentUtil.setCommonPaymentVariables(request, paymentCase, paymentInfo, isCardSubmissionNeeded, queryParams, billingInfo,
                pageData.getPassengersByPnrType(),
                paymentTrackId,
                pageData.getLastName(),
                pageData.getPnr(), pspTypeInfo, clientBrowserDetail, pageData.getOrderId(), getContactInfo(), flowStarterModule,
                paymentCallType);
    }


    public void sendFreePromoCodeRequest(String promoCode) {
        sendPromoCodeRequest(promoCode, null, null);
    }

    /**
     * Sends a promo check for the current trip, passengers and total; the answer opens the
     * confirmation dialog in onResponse(GetPromoCodeResponse).
     */
    public void sendPromoCodeRequest(String promoCode, String creditCardNumber, String userEmail) {
        GetPromoCodeRequest promoCodeRequest = new GetPromoCodeRequest();

        promoCodeRequest.setReferenceNo(pageData.getPnr());
        promoCodeRequest.setPaymentType(getPaymentType().getType());
        promoCodeRequest.setPromoCode(promoCode);
        promoCodeRequest.setTripType(pageData.getTripType().getValue());
        promoCodeRequest.setOriginDestinationInformations(pageData.getAllInformation(pageData.isInsuranceSelected()));
        promoCodeRequest.setPassengerTypeQuantity(pageData.getPassengerTypes());
        promoCodeRequest.setAwardTicketPromotion(pageData.isAward());

        // A signed-in user's email takes priority over the one passed in.
        if (!TextUtils.isEmpty(getLoggedInUserEmail())) {
            promoCodeRequest.setEmail(getLoggedInUserEmail());
        } else {
            promoCodeRequest.setEmail(userEmail);
        }

        promoCodeRequest.setTaxWithMiles(pageData.isTaxWithMiles());
        promoCodeRequest.setLastName(pageData.getLastName());

        // Miles payments not paid in miles send the mile total; otherwise the grand total is sent,
        // or the ancillary total without miles when no grand total exists.
        if (getModuleType() == ModuleType.MILES && pageData.getPaymentType() != PaymentType.AWARD_WITH_MIL) {
            promoCodeRequest.setGrandTotalFare(pageData.getGrandMile().getAmount());
            promoCodeRequest.setCurrency(pageData.getGrandMile().getCurrencyCode());
        } else {
            if (pageData.getGrandTotal() != null) {
                promoCodeRequest.setGrandTotalFare(pageData.getGrandTotal().getAmount());
                promoCodeRequest.setCurrency(pageData.getGrandTotal().getCurrencyCode());
            } else {
                promoCodeRequest.setGrandTotalFare(pageData.getAncillaryTotalFareWithoutMile().getAmount());
                promoCodeRequest.setCurrency(pageData.getAncillaryTotalFareWithoutMile().getCurrencyCode());
            }
        }

        // Only the card BIN is sent, taken from the number passed in, or else from pageData's
        // card; with neither, it stays null.
        String cardNumber = null;
        if (!TextUtils.isEmpty(creditCardNumber)) {
            cardNumber = PaymentUtil.getCardBinNumber(creditCardNumber);
        } else if (!TextUtils.isEmpty(pageData.getCreditCardNo())) {
            cardNumber = PaymentUtil.getCardBinNumber(pageData.getCreditCardNo());
        }
        promoCodeRequest.setCreditCardNumber(cardNumber);

        // Same choice as setCardSaveStatus: a newly saved card is NEW_SAVED, a chosen pre-saved
        // card is SAVED, and anything else is UNSAVED.
        if (pageData.getSavedCreditCard() != null) {
            promoCodeRequest.setCardSaveStatus(CardSaveStatus.NEW_SAVED.getSaveType());
        } else if (pageData.isPreSavedCardSelected()) {
            promoCodeRequest.setCardSaveStatus(CardSaveStatus.SAVED.getSaveType());
        } else {
            promoCodeRequest.setCardSaveStatus(CardSaveStatus.UNSAVED.getSaveType());
        }

        // The check-in module casts pageData to PageDataCheckIn to use its booking travelers.
        if (getModuleType() == ModuleType.CHECK_IN) {
            promoCodeRequest.setGoogleAirTravelerList(PassengerUtil.getGoogleTravelerPassengers(((PageDataCheckIn) pageData).getBookingTravelerPassengers()));
        } else {
            promoCodeRequest.setGoogleAirTravelerList(PassengerUtil.getGoogleTravelerPassengers(pageData.getTravelerPassengers()));
        }

        // Stored before queueing so that the response handler can show the code in its dialog.
        this.promoCodeString = promoCode;
        enqueue(promoCodeRequest);
    }

    /**
     * Runs after a successful step 2. Reissue data is marked as paid and takes the IRR type; a
     * card whose expiry date changed is updated in the background, and a failure there only clears
     * the old date in onError.
     */
    public void showManageBooking(THYReservationDetailInfo reservationDetailInfo) {
        if (pageData instanceof PageDataReissue) {
            ((PageDataReissue) pageData).setPaidForReissue(true);
            ((PageDataReissue) pageData).setIrrType(reservationDetailInfo.getIRRType());
        }

        THYCreditCardInfo currentCreditCardInfo = pageData.getCreditCardData();

        if (PaymentUtil.isExpireDateChanged(currentCreditCardInfo)) {// Update card
            THYPreferencesPaymentInfoItem preferencesPaymentInfoItem = new THYPreferencesPaymentInfoItem();
            preferencesPaymentInfoItem.setCode(PaymentType.CREDIT_CARD.getType() + "");
            preferencesPaymentInfoItem.setCreditCardInfo(currentCreditCardInfo);

            UpdateCardPreferenceRequest updateCardPreferenceRequest = new UpdateCardPreferenceRequest();
            updateCardPreferenceRequest.setPaymentInfo(preferencesPaymentInfoItem);
            updateCardPreferenceRequest.setValidateCard(true);
            updateCardPreferenceRequest.setAsync(true);
            enqueue(updateCardPreferenceRequest);
        }

        // Makes sure card data exists so that the old expiry date can be cleared, which stops the
        // same update being sent again.
        if (currentCreditCardInfo == null) {
            currentCreditCardInfo = new THYCreditCardInfo();
            pageData.setCreditCardData(currentCreditCardInfo);
        }

        pageData.getCreditCardData().setOldExpireDate(null);

        showThankYouPage(reservationDetailInfo, null, null);
    }

    /**
     * Modules that skip fare rules, such as EXTRA_BAGGAGE or a wallet payment, send step 1 at
     * once. Other flows first show a fare-rules dialog whose callback sends step 1, except
     * PNR-divide and business-upgrade reissues and exit-seat-only purchases, which send it
     * directly.
     */
    public void startPayment() {
        if (!(getModuleType() == ModuleType.MILES
                && pageData.getTransactionDirectionType() != null)
                && !(getModuleType() == ModuleType.REISSUE
                && pageData.isAward()
                && pageData.getReissueType() == ReissueType.CANCEL_FLIGHT)
                && getModuleType() != ModuleType.EXTRA_BAGGAGE
                && getModuleType() != ModuleType.PAID_MEAL
                && getModuleType() != ModuleType.CHECK_IN
                && getModuleType() != ModuleType.SPEQ
                && getModuleType() != ModuleType.PETC_AVIH
                && !isMyTripsAncillaryPayment()
                && getModuleType() != ModuleType.WALLET) {
            if (getModuleType() == ModuleType.REISSUE && pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow()) {
                sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START);
            } else if (pageData.isBusinessUpgradePayment() && getModuleType() == ModuleType.REISSUE) {
                sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START);
            } else if (getModuleType() == ModuleType.REISSUE && pageData.isAward()) {
                // Award reissues show the domestic or international fare rules dialog depending on
                // pageData.isDomesticFlight().
                FareRulesViewModel fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(-1, true, !FlightUtil.hasMultipleFlights(pageData.getOptionList()),
                        false, false, pageData.isDomesticFlight());

                String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());
                if (pageData.isDomesticFlight()) {
                    showFragment(
                            FRFareRulesDomesticDialog.Companion.newInstance(fareRulesViewModel,
                                    flowInfoKey,
                                    () -> sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START)));
                } else {
                    showFragment(
                            FRFareRulesDialog.Companion.newInstance(fareRulesViewModel,
                                    flowInfoKey,
                                    () -> sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START)));
                }
            } else if (getModuleType() == ModuleType.REISSUE && pageData.isPnrHasAtLeastOneInternationalFlight()) {
                // Reissues with an international flight use the reissue-specific fare-base dialog
                // instead.
                FRFareRulesReissueInternationalDialog fareBaseList = FRFareRulesReissueInternationalDialog.newInstance(-1,
                        true, () -> sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START));
                showFragment(fareBaseList);
            } else {

                FareRulesViewModel fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(-1, true, !FlightUtil.hasMultipleFlights(pageData.getOptionList()),
                        false, false, pageData.isDomesticFlight());

                if (pageData.isExitSeatSelected() && pageData.isOnlySeatFlow()) {
                    sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START);
                } else {
                    String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());
                    if (pageData.isDomesticFlight()) {
                        showFragment(
                                FRFareRulesDomesticDialog.Companion.newInstance(fareRulesViewModel,
                                        flowInfoKey,
                                        () -> sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START)));
                    } else {
                        showFragment(
                                FRFareRulesDialog.Companion.newInstance(fareRulesViewModel,
                                        flowInfoKey,
                                        () -> sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START)));
                    }
                }
            }
        } else {
            sendPurchaseRequestByFlow(new GetPaymentStep1Request(), PaymentCaseType.START);
        }
    }

    /**
     * Every request sent this way is marked to add services to the exit seat, and carries the
     * change type when one is set.
     */
    public void sendPurchaseRequestByFlow(GetPaymentBaseRequest getPlainRequest, PaymentCaseType paymentCaseType, Boolean isCardSubmissionNeeded, Boolean isCardSubmissionAccepted) {
        getPlainRequest.setAdditionalServicesToExitSeat(true);

        if (pageData.getChangeType() != null) {
            getPlainRequest.setChangeType(pageData.getChangeType());
        }

        sendPaymentRequest(getPlainRequest, paymentCaseType, isCardSubmissionNeeded, isCardSubmissionAccepted);
    }

    public void sendPurchaseRequestByFlow(GetPaymentBaseRequest getPlainRequest, PaymentCaseType paymentCaseType) {
        sendPurchaseRequestByFlow(getPlainRequest, paymentCaseType, null, null);
    }

    /**
     * A newly saved card takes precedence over a pre-saved card; with neither, the card is
     * UNSAVED.
     */
    public void setCardSaveStatus(THYPaymentInfo paymentInfo) {
        if (pageData.getSavedCreditCard() != null) {
            paymentInfo.setCardSaveStatus(CardSaveStatus.NEW_SAVED.getSaveType());
        } else if (pageData.isPreSavedCardSelected()) {
            paymentInfo.setCardSaveStatus(CardSaveStatus.SAVED.getSaveType());
        } else {
            paymentInfo.setCardSaveStatus(CardSaveStatus.UNSAVED.getSaveType());
        }
    }

    /**
     * Acts only while a BIN promotion is applied: it unchecks the box and clears both promo flags.
     */
    public void cancelBinNumberPromotion() {
        if (pageData.isBinPromotion()) {
            llPromoCode.setChecked(false);
            pageData.setPromoCodeActive(false);
            pageData.setBinPromotion(false);
        }
    }

    /**
     * True only for a REISSUE CANCEL_FLIGHT payment on full reissue data. A response whose payment
     * info reports failure returns false at once; a null response or one without payment info goes
     * on to the checks.
     */
    public boolean isFullCancelRefundPayment(GetProcessPaymentBaseResponse response) {
        if (response != null && response.getProcessPaymentInfo() != null && !response.getProcessPaymentInfo().isPaymentSuccessful()) {
            return false;
        }

        if (!(pageData instanceof PageDataReissue)) {
            return false;
        }

        if (!((PageDataReissue) pageData).isFull()) {
            return false;
        }

        return getModuleType() == ModuleType.REISSUE && pageData.getReissueType() == ReissueType.CANCEL_FLIGHT;
    }

    public void showReissueCancelSuccessDialog() {
        // Not cancelable, so the positive button is the only way out; it refreshes home and clears
        // the back stack.
        DGWarning dgWarning = DialogUtils.getMessageDialog(getActivity(), getStrings(R.string.ReissueCancelSuccess), new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
                clearBackStack();
            }
        });
        dgWarning.setCancelable(false);
        dgWarning.show();
    }

    /**
     * Sends the card number to the tokenization endpoint named in the tokenization info; the
     * access token is attached only when it is not empty.
     */
    public void tokenizeCreditCard(String creditCardNumber, THYTokenizationInfo tokenizationInfo, String accessToken) {
        TokenizeCreditCardRequest tokenizeCreditCardRequest = new TokenizeCreditCardRequest(new TokenRequest(creditCardNumber),
                tokenizationInfo.getUrl(), tokenizationInfo.getApiKey(), tokenizationInfo.getApiSecret());

        if (!TextUtils.isEmpty(accessToken)) {
            tokenizeCreditCardRequest.setAccessToken(accessToken);
        }

        enqueue(tokenizeCreditCardRequest);
    }

    /**
     * Requests an access token from the URL and client credentials in the tokenization info.
     */
    public void accessTokenCreditCard(THYTokenizationInfo tokenizationInfo) {
        AccessTokenCreditCardRequest accessTokenCreditCardRequest = new AccessTokenCreditCardRequest(tokenizationInfo.getAccessTokenUrl(),
                tokenizationInfo.getClientId(), tokenizationInfo.getClientSecret());
        enqueue(accessTokenCreditCardRequest);
    }

    /**
     * Stores the track ID, order ID and browser session so that the next payment step can send
     * them back; pay parameters are copied only for online methods.
     */
    public void onPrePaymentResponse(PrePaymentResponse response) {
        BasePaymentResponseInfo resultInfo = response.getResultInfo();
        if (resultInfo.getClientViewParams() != null) {
            pageData.setHasPspTypeAsseco(resultInfo.getClientViewParams().isHasPspTypeAsseco());
            if (isOnlinePayment()) {
                pageData.setPayParamList(resultInfo.getClientViewParams().getPayParamList());
            }
        }
        paymentTrackId = resultInfo.getPaymentTrackId();
        pageData.setOrderId(resultInfo.getOrderId());
        pageData.setBrowserSessionId(resultInfo.getBrowserSessionId());

        if (resultInfo.getReservationDetailsInfo() != null) {
            pageData.setHotelReservationInfo(resultInfo.getReservationDetailsInfo().getHotelReservationInfo());
        }

        checkPaymentStatusAndProceed(resultInfo);
    }

    /**
     * Closes the 3D loader, stores the track ID, order and session, then routes the result like
     * other payments.
     */
    public void onPurchaseReservationResponse(PurchaseReservationResponse response) {
        if (lottieLoading != null && lottieLoading.isShowing())
            lottieLoading.dismiss();

        BasePaymentResponseInfo resultInfo = response.getResultInfo();
        paymentTrackId = resultInfo.getPaymentTrackId();

        if (resultInfo.getReservationDetailsInfo() != null) {
            pageData.setHotelReservationInfo(resultInfo.getReservationDetailsInfo().getHotelReservationInfo());
        }

        pageData.setOrderId(resultInfo.getOrderId());
        pageData.setBrowserSessionId(resultInfo.getBrowserSessionId());

        checkPaymentStatusAndProceed(resultInfo);
    }

    /**
     * Closes the 3D loader and routes the result; no track or order data is stored here.
     */
    public void onPurchaseBasketResponse(PurchaseBasketResponse response) {
        if (lottieLoading != null && lottieLoading.isShowing())
            lottieLoading.dismiss();

        BasePaymentResponseInfo resultInfo = response.getResultInfo();

        checkPaymentStatusAndProceed(resultInfo);
    }

    /**
     * Success ends at the thank-you page, except a wallet top-up, which only posts a success
     * event. Without success, client view params open the payment web page when their pay list is
     * null or non-empty; an empty list or no params shows a technical error dialog.
     */
    void checkPaymentStatusAndProceed(BasePaymentResponseInfo resultInfo) {
        if (resultInfo != null && resultInfo.isPaymentSuccessful()) {
            if (getTransactionTypeByFlow() == TransactionType.WALLET_TOP_UP) {
                BusProvider.post(new WalletLoadBalanceEvent(true, null));
                return;
            }

            pageData.setShowBaeVisaBanner(resultInfo.isShowBaeVisaBanner());

            if (resultInfo.getReservationDetailsInfo() != null) {
                pageData.setHotelReservationInfo(resultInfo.getReservationDetailsInfo().getHotelReservationInfo());
            }

            // Only ticketing records a PAYMENT_COMPLETED 3D log, under the response's order ID.
            if (getTransactionTypeByFlow() == TransactionType.TICKETING) {
                sendThreeDLogParams(resultInfo.getOrderId(), null, ThreeDActionLogType.PAYMENT_COMPLETED.name(), pageData.isPaymentProcessOnCustomTabs());
            }

            showThankYouPage(resultInfo.getReservationDetailsInfo(), resultInfo.getEmdInfoList(), resultInfo.getEmdPurchaseResultInfo());
        } else if (resultInfo != null && resultInfo.getClientViewParams() != null
                && resultInfo.getClientViewParams().getPayParamList() == null) {
            showFragment(FRBookingWebPage.newInstance(resultInfo.getClientViewParams(), pageData.getPaymentType()));
        } else if (resultInfo != null && resultInfo.getClientViewParams() != null
                && !resultInfo.getClientViewParams().getPayParamList().isEmpty()) {
            showFragment(FRBookingWebPage.newInstance(resultInfo.getClientViewParams(), pageData.getPaymentType()));
        } else {
            DialogUtils.showMessageDialog(getContext(), getStrings(R.string.TechnicalErrorWarning));
        }
    }

    private void sendThreeDLogParams(String content, String actionType, boolean isCustomTabs) {
        sendThreeDLogParams(pageData.getOrderId(), content, actionType, isCustomTabs);
    }

    /**
     * Sends a background 3D action log. When a PSP type other than WORLD_PAY is set, CREDIT_CARD
     * and EFT payments log nothing. With no action type, MILESANDSMILES and CREDIT_CARD log a 3D
     * page open and others an alternative page open; with no order ID the PNR is used.
     */
    private void sendThreeDLogParams(String orderId, String content, String actionType, boolean isCustomTabs) {
        if (pageData.getPspTypeInfo() != null && !pageData.getPspTypeInfo().getPspType().equals(WORLD_PAY)) {
            if (pageData.getPaymentType().equals(PaymentType.CREDIT_CARD) || pageData.getPaymentType().equals(PaymentType.EFT)) {
                return;
            }
        }

        ThreeDActionLogRequest actionLogRequest = new ThreeDActionLogRequest();
        actionLogRequest.setContent(content);

        if (actionType == null) {
            if (pageData.getPaymentType().equals(PaymentType.MILESANDSMILES) || pageData.getPaymentType().equals(PaymentType.CREDIT_CARD)) {
                actionLogRequest.setActionType(ThreeDActionLogType.THREED_PAGE_OPEN.name());
            } else {
                actionLogRequest.setActionType(ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name());
            }
        } else {
            actionLogRequest.setActionType(actionType);
        }

        if (orderId != null) {
            actionLogRequest.setOrderId(orderId);
        } else {
            actionLogRequest.setOrderId(pageData.getPnr());
        }

        actionLogRequest.setModuleType(getModuleType().name());
        actionLogRequest.setCustomTabs(isCustomTabs);
        if (getFlowStarterModule() != null) {
            actionLogRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));
        }
        // A reissue with a WorldPay session ID overrides the source type with IN_FLOW.
        if (pageData.getWorldPaySessionId() != null && getModuleType().equals(ModuleType.REISSUE)) {
            actionLogRequest.setSourceType(SourceType.IN_FLOW.name());
        }
        actionLogRequest.setPaymentType(pageData.getPaymentType().getType());
        actionLogRequest.setAsync(true);
        enqueue(actionLogRequest);
    }

    public TransactionType getTransactionTypeByFlow() {
        return PaymentUtil.getTransactionTypeByFlow(getPaymentTransactionType());
    }

    /**
     * Decides the route in the sendPaymentRequest overloads that take a GetPaymentBaseRequest:
     * true uses the step-number path, false fills the legacy request through getPaymentRequest.
     */
    public boolean isNewTypeofPayment() {
        return isReservationOptionPayment() || isBusinessUpgradePayment() || isBasketPayment();
    }

    /**
     * True for any of the fourteen flow checks; these payments are built by
     * sendPaymentRequestForPurchaseBasket.
     */
    public boolean isBasketPayment(){
        return isBookingPayment() || isMyTripsAncillaryPayment() || isAwardTicketPayment() || isReservationTicketingPayment()
                || isCheckInPayment() || isSeatPayment() || isBaggagePayment() || isPaidMealPayment() || isReservationOptionPayment()
                || isBusinessUpgradePayment() || isLoungePayment() || isSportsEquipmentPayment() || isPetcAvihPayment() || isWalletPayment();
    }

    /**
     * Bundles the payment info with the browser details, track ID, order ID and transaction type.
     * The stored web-view params are deep-cloned before the query params go into the copy, so the
     * shared paymentWebViewParams is left unchanged.
     */
    public PaymentRequestInfo createPaymentInfoForRequest(THYPaymentInfo paymentInfo) {
        PaymentRequestInfo paymentRequestInfo = new PaymentRequestInfo();
        paymentRequestInfo
                .setPaymentInfo(paymentInfo)
                .setBrowserDetail(PaymentUtil.getClientBrowserDetail(getBaseContext(), pageData.getBrowserSessionId(), pageData.getWorldPaySessionId()))
                .setPaymentTrackingId(paymentTrackId)
                .setOrderId(pageData.getOrderId())
                .setTransactionType(getTransactionTypeByFlow())
                .setBaeVisaSelected(pageData.isBaeVisaSelected());

        if (paymentWebViewParams != null) {
            PaymentWebViewParams deepCloneParam = Utils.deepClone(paymentWebViewParams);
            deepCloneParam.setPayParamList(queryParams);
            paymentRequestInfo.setClientViewParams(deepCloneParam);
        } else {
            paymentRequestInfo.setClientViewParams(new PaymentWebViewParams(queryParams));
        }

        return paymentRequestInfo;
    }

    /**
     * Describes the PNR side of a basket request: passengers, contact, EMD items and sale items.
     * Check-in flows replace the passengers and add the seat purchase transaction.
     */
    public PnrInfo createPnrInfoForRequest() {
        PnrInfo pnrInfo = new PnrInfo();
        pnrInfo.setPnr(pageData.getPnr())
                .setPassengers(pageData.getPassengersByPnrType())
                .setContactInfo(getContactInfo())
                .setEmdInfoList(getEmdListByUserSelection())
                .setSaleItemTypes(createSaleItemList());

        if (pageData instanceof PageDataCheckIn) {
            pnrInfo.setPassengers(((PageDataCheckIn) pageData).getCheckInPassengersByPnrType());
            pnrInfo.setSeatPurchaseTransaction(((PageDataCheckIn) pageData).getSeatPurchaseTransaction());
        }

        // Every field starts null; price and quotes are filled only for a selected insurance that
        // can be sold, and the object is attached only when the ancillary allows the insurance
        // sale.
        XCoverInsuranceInfo insuranceInfo = new XCoverInsuranceInfo(null, null, null,
                null, null, null, null, null,
                null, null);
        if (AncillaryUtil.createEmdInfoForInsurance(pageData.getAncillary()) != null) {
            if (pageData.getAncillary().isxCoverInsuranceSaleAvailable() &&
                    pageData.getxCoverInsuranceDetailInfo() != null && pageData.isInsuranceSelected()) {
                BaseFare insurancePrice = new BaseFare();
                insurancePrice.setAmount(pageData.getxCoverInsuranceDetailInfo().getTotalPrice());
                insurancePrice.setCurrencyCode(pageData.getxCoverInsuranceDetailInfo().
                        getCurrency());
                insuranceInfo.setInsurancePrice(insurancePrice);
                insuranceInfo.setQuotes(pageData.getxCoverInsuranceDetailInfo().getQuotes());
            }
        } else {
            pnrInfo.setHasSelectedInsurance(false);
        }
        pnrInfo.setHasSelectedInsurance(hasSelectedInsurance());
        if (pageData.getAncillary() != null && pageData.getAncillary().isxCoverInsuranceSaleAvailable()) {
            if (pageData.getxCoverInsuranceDetailInfo() != null) {
                insuranceInfo.setQuotePackageId(pageData.getxCoverInsuranceDetailInfo().getQuotePackageId());
            }
            insuranceInfo.setCountry(FlightUtil.getPhoneCountryCode());
            pnrInfo.setxCoverInsuranceInfo(insuranceInfo);
        }

        return pnrInfo;
    }

    /**
     * Collects EMD items in a fixed order: baggage, CIP, seat, paid meal, pet, BUP, SPEQ, bundle
     * offers, then reservation option. Check-in payments use the booking travelers; wallet
     * payments return a stored list or a renumbered copy.
     */
    public List<EmdFareItemInfoInterface> getEmdListByUserSelection() {
        List<EmdFareItemInfoInterface> emdFareItemInfoInterfaceList = new ArrayList<>();
        ArrayList<THYTravelerPassenger> travelerPassengers = pageData.getTravelerPassengers();
        if (isCheckInPayment()) {
            travelerPassengers = ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
        }

        if (hasSelectedBaggage()) {
            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForBaggage(pageData.getPassengerBaggageList(), travelerPassengers, pageData.getAlacarteOffer()));
        }

        if (pageData.hasPaymentForCip()) {
            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForCip(
                    pageData.getSelectedCipList(), travelerPassengers, pageData.getAlacarteOffer()));
        }

        if (hasSelectedSeat()) {
            emdFareItemInfoInterfaceList.addAll(
                    isCheckInPayment() ?
                            AncillaryUtil.createEmdInfoForCheckInSeats(
                                    ((PageDataCheckIn) pageData).getSeatEmdFareItemInfoList(),
                            pageData.getAlacarteOffer(), ((PageDataCheckIn) pageData).getCheckInInfo().getPassengerList(),
                                    pageData.isAgency(),
                                    pageData.getFlowStarterModule()==FlowStarterModule.CHECK_IN)
                            : AncillaryUtil.createEmdInfoForSeat(pageData.getSelectedFlightSeats(), pageData.getAlacarteOffer(), pageData.getSelectedSeatPackageOffer()));
        }

        if (hasSelectedPaidMeal()) {
            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForPaidMeal(pageData.getSelectedPaidMealMap()));
        }

        if (hasSelectedPetcAvih()) {
            emdFareItemInfoInterfaceList.addAll(PetcAvihUtil.Companion.createEmdInfoForPetcAvih(pageData.getSelectedPetcAvihMap(), travelerPassengers, pageData.getAlacarteOffer()));
        }

        if (hasSelectedBup()) {
            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForBup(
                    travelerPassengers, pageData.getPassengerBupInfo(), pageData.getAlacarteOffer()));
        }

        if (hasSelectedSpeq()) {
            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForSpeq(
                    AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageData.getSelectedSpeqMap()),
                    travelerPassengers,
                    pageData.getAlacarteOffer()));
        }

        emdFareItemInfoInterfaceList.addAll(AncillaryUtil.getEmdFareItemByBundleOffer(pageData.getBundlePackageOfferList(), travelerPassengers));

        if (isReservationOptionPayment()) {
            List<PassengerService> passengerServices = new ArrayList<>();
            String offerItemId = "";
            String offerId = "";
            String owner = "";

            // The position of the offer item in the first bundle selects the bundle offer
            int offerIndex = 0;
            for (OfferItem offerItem : pageData.getBundleOfferList().get(0).getOfferItemList()) {
                if (offerItem.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType())
                        && offerIndex < pageData.getBundleOfferList().size()) {
                    // When several items match, the last one wins; with no match the service list
                    // is empty and the three IDs are empty strings.
                    passengerServices = offerItem.getPassengerServiceList();
                    offerItemId = offerItem.getOfferItemID();

                    offerId = pageData.getBundleOfferList().get(offerIndex).getOfferId();
                    owner = pageData.getBundleOfferList().get(offerIndex).getOwner();
                }
                offerIndex++;
            }

            emdFareItemInfoInterfaceList.addAll(AncillaryUtil.createEmdInfoForReservation(passengerServices, offerItemId, offerId, owner));
        }

        // A stored EMD list is returned as it is and the collected list is dropped; otherwise the
        // collected list is renumbered.
        if (pageData.isWallet()) {
            if (pageData.getEmdFareItems() != null) {
                return pageData.getEmdFareItems();
            } else {
                return getEmdWalletProductIndex(emdFareItemInfoInterfaceList);
            }
        }

        return emdFareItemInfoInterfaceList;
    }

    /**
     * Keeps only BaseEmdFareItemInfo items and numbers them in order: with three items of which
     * the second is another type, the result holds two items with indexes 1 and 2.
     */
    public List<EmdFareItemInfoInterface> getEmdWalletProductIndex(List<EmdFareItemInfoInterface> emdList) {
        int productIndex = 1;//start from 1

        List<EmdFareItemInfoInterface> list = new ArrayList<>();

        for (EmdFareItemInfoInterface emdFareItem : emdList) {
            if (emdFareItem instanceof BaseEmdFareItemInfo) {
                ((BaseEmdFareItemInfo) emdFareItem).setProductIndex(productIndex);
                productIndex += 1;

                list.add(emdFareItem);
            }
        }

        return list;
    }

    /**
     * Turns each selected ancillary into sale item types, then adds the main item: TICKET for
     * booking or reservation ticketing, AWARD_TICKET for award. OPTION is added for a
     * reservation-option payment only when nothing else was added, so baggage plus option gives
     * BAGGAGE and OPTION once.
     */
    public List<SaleItemType> createSaleItemList() {
        List<SaleItemType> saleItemList = new ArrayList<>();
        HashSet<AncillaryType> selectedAncillaries = getSelectedAncillaries();

        for (AncillaryType ancillaryType : selectedAncillaries) {
            switch (ancillaryType) {
                case SEAT:
                    // A selected seat counts as a sale only when pageData reports that the seat
                    // has to be paid for.
                    if (pageData.hasPaymentForSeat()) {
                        saleItemList.add(SaleItemType.SEAT);
                    }
                    break;
                case BAGGAGE:
                    saleItemList.add(SaleItemType.BAGGAGE);
                    break;
                case LOUNGE:
                    saleItemList.add(SaleItemType.LOUNGE);
                    break;
                case PAID_MEAL:
                    saleItemList.add(SaleItemType.PAID_MEAL);
                    break;
                case INSURANCE:
                    saleItemList.add(SaleItemType.INSURANCE);
                    break;
                case PACKAGE_OFFER:
                    saleItemList.addAll(AncillaryUtil.getSaleItemListForPackageOffers(pageData.getBundlePackageOfferList()));
                    break;
                case RESERVATION_OPTION:
                    saleItemList.add(SaleItemType.OPTION);
                    break;
                case BUP:
                    saleItemList.add(SaleItemType.BUP);
                    break;
                case SEAT_PACKAGE_OFFER:
                    saleItemList.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageData.getBundlePackageOfferList()));
                    break;
                case SPEQ:
                    saleItemList.add(SaleItemType.SPEQ);
                    break;
                case PETC_AVIH:
                    saleItemList.add(SaleItemType.PETC_AVIH);
                    break;
            }
        }

        if (isBookingPayment() || isReservationTicketingPayment()) {
            saleItemList.add(SaleItemType.TICKET);
        } else if (isAwardTicketPayment()) {
            saleItemList.add(SaleItemType.AWARD_TICKET);
        } else if (isReservationOptionPayment() && saleItemList.isEmpty()) {
            saleItemList.add(SaleItemType.OPTION);
        }

        return saleItemList;
    }

    /**
     * Asks in the background for rates from the given currency to the targets GA4Util lists.
     */
    public void sendCurrencyRateListRequest(String currencyCode){
        GetCurrencyRateRequest getCurrencyRateRequest = new GetCurrencyRateRequest();

        getCurrencyRateRequest.setSourceCurrencyCode(currencyCode);
        getCurrencyRateRequest.setAsync(true);
        getCurrencyRateRequest.setTargetCurrencyCodeList(GA4Util.targetCurrencyCodeList);
        enqueue(getCurrencyRateRequest);
    }
}
