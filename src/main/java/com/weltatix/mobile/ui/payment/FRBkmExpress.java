/*
 * Payment fragment that completes a purchase through the BKM Express SDK. A step-1 response or a
 * pre-payment response supplies the order id, the payment track id and a token taken from the pay
 * params under key "t", and startBKMExpressSDK launches the SDK with that token. The SDK callbacks
 * turn the returned PosResult into queryParams and send a step-2 purchase request, either through
 * the base class's newer payment path or as an enqueued legacy request. A loading dialog is shown
 * on SDK success and dismissed when the step-2, basket or reservation response arrives. Each stage
 * also enqueues an action-log request.
 */
package com.weltatix.mobile.ui.payment;

import android.text.TextUtils;

import butterknife.OnClick;

import com.lantefen.bexandroidsdk.core.BEXPaymentListener;
import com.lantefen.bexandroidsdk.core.BEXStarter;
import com.lantefen.bexandroidsdk.n.bexdomain.PosResult;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.exclusive.BEXEnvironment;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep2Request;
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.PurchaseReservationResponse;
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.enums.ThreeDActionLogType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class FRBkmExpress extends FRPaymentBase {

    /**
     * Replaced by a new, unshown dialog on every startBKMExpressSDK call. It stays null until the
     * first call, which is why each dismiss site checks for null.
     */
    private DGLottieLoading lottieLoading;

    /**
     * Keys for the six PosResult values sent back in step 2. PARAM_T is also the key
     * findTokenInParams looks for when it pulls the SDK token out of a response.
     */
    private static final String PARAM_POS_MESSAGE = "posMessage";
    private static final String PARAM_MD = "md";
    private static final String PARAM_S = "s";
    private static final String PARAM_TS = "ts";
    private static final String PARAM_T = "t";
    private static final String PARAM_XID = "xid";

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_bkm;
    }

    @Override
    public String getGAMainScreenKey() {
        return "-PaymentMethod_BKMExpress";
    }

    /**
     * The transaction type, starting module and preselected ancillaries are stored as fragment
     * arguments through FRBaseBottomPrice, not as fields.
     */
    public static FRBkmExpress newInstance(PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> preSelectedAncillaryTypes) {
        FRBkmExpress fragment = new FRBkmExpress();
        FRBaseBottomPrice.setBaseArguments(fragment, paymentTransactionType, flowStarterModule, preSelectedAncillaryTypes);
        return fragment;
    }


    @Override
    public PaymentType getPaymentType() {
        return PaymentType.BKM;
    }

    @Subscribe
    @Override
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    @Subscribe
    @Override
    public void onEventReceived(PromoCodeModel promoCodeModel) {
        super.onEventReceived(promoCodeModel);
    }

    @Subscribe
    @Override
    public void onEventReceived(PaymentThreeDEvent event) {
        super.onEventReceived(event);
    }

    @Subscribe
    @Override
    public void onResponse(GetProcessPaymentStep1Response response) {
        // Without payment info there is no order, track id or token to go on with.
        if (response.getProcessPaymentInfo() == null) {
            return;
        }
        // The order id is stored before the SDK starts so that the page-open log and the later
        // step-2 request carry it.
        pageData.setOrderId(response.getProcessPaymentInfo().getOrderId());
        // Posts a home request event only when the payment succeeded and needs neither a 3D nor a
        // check step. Even then, the handler still reads the token and starts the SDK below.
        if (response.getProcessPaymentInfo() != null &&
                !response.getProcessPaymentInfo().isThreeDRes() &&
                !response.getProcessPaymentInfo().isCheckRes() && response.getProcessPaymentInfo().isPaymentSuccessful()) {
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
        }

        paymentTrackId = response.getProcessPaymentInfo().getPaymentTrackId();
        // Comes back as an empty string when there is no "t" param, and the SDK is started with it
        // anyway.
        String token = findTokenInParams(response.getProcessPaymentInfo().getPayParamList());

        sendThreeDActionLogParams("", ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name(), pageData.isPaymentProcessOnCustomTabs());
        startBKMExpressSDK(token);
    }

    /**
     * Builds and enqueues an action-log request for every payment type except credit card and EFT;
     * for those two it does nothing. The request carries the order id, the module, the custom-tabs
     * flag and the payment type, and is always marked external and async.
     */
    private void sendThreeDActionLogParams(String content, String actionType, boolean isCustomTabs) {
        if (!pageData.getPaymentType().equals(PaymentType.CREDIT_CARD) &&
                !pageData.getPaymentType().equals(PaymentType.EFT)) {
            final ThreeDActionLogRequest threeDActionLogRequest = new ThreeDActionLogRequest();
            threeDActionLogRequest.setContent(content);
            // Every caller in this class passes a non-null name. For a null name, miles-and-smiles
            // gets THREED_PAGE_OPEN and other types get ALTERNATIVE_PAYMENT_PAGE_OPEN.
            if (actionType == null) {
                if (pageData.getPaymentType().equals(PaymentType.MILESANDSMILES) || pageData.getPaymentType().equals(PaymentType.CREDIT_CARD)) {
                    threeDActionLogRequest.setActionType(ThreeDActionLogType.THREED_PAGE_OPEN.name());
                } else {
                    threeDActionLogRequest.setActionType(ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name());
                }
            } else {
                threeDActionLogRequest.setActionType(actionType);
            }


            threeDActionLogRequest.setOrderId(pageData.getOrderId());
            threeDActionLogRequest.setModuleType(getModuleType().name());
            threeDActionLogRequest.setCustomTabs(isCustomTabs);
            threeDActionLogRequest.setExternalPayment(true);
            // The source type is set only when a starting module is known; otherwise it is left
            // unset.
            if (getFlowStarterModule() != null) {
                threeDActionLogRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));
            }
            threeDActionLogRequest.setPaymentType(pageData.getPaymentType().getType());
            threeDActionLogRequest.setAsync(true);
            enqueue(threeDActionLogRequest);

        }
    }

    @Subscribe
    @Override
    public void onResponse(GetProcessPaymentStep2Response response) {
        // Closes the dialog opened in the SDK success callback before the base class handles the
        // step-2 result.
        if (lottieLoading != null && lottieLoading.isShowing()) {
            lottieLoading.dismiss();
        }

        super.onResponse(response);
    }

    @Subscribe
    @Override
    public void onResponse(GetPromoCodeResponse response) {
        super.onResponse(response);
    }

    @Subscribe
    @Override
    public void onResponse(PromocodeAvailabilityResponse response) {
        super.onResponse(response);
    }

    @Subscribe
    @Override
    public void onResponse(GetFaresResponse response) {
        super.onResponse(response);
    }

    /**
     * Wired to the continue button by FRBkmExpress_ViewBinding.
     */
    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickedContinue() {
        startPayment();
    }

    @OnClick(R.id.frPayment_btnFreePromo)
    public void onClickedFreePromo() {
        // Sends whatever free promo code pageData currently holds.
        sendFreePromoCodeRequest(pageData.getFreePromoCode());
    }

    /**
     * The listener runs one of three callbacks. Success shows the loader and sends step 2 with the
     * PosResult values. Cancel closes the loader and only logs BACK_BUTTON, with no purchase
     * request. Failure logs the SDK message and sends step 2 with empty params and the ERROR case.
     */
    private void startBKMExpressSDK(String token) {
        lottieLoading = new DGLottieLoading(getContext());

        BEXStarter.startSDKForPayment(getContext(), BEXEnvironment.get(), token, new BEXPaymentListener() {

            @Override
            public void onSuccess(PosResult posResult) {
                // Stays visible while step 2 runs and is closed by the step-2, basket or
                // reservation handler.
                lottieLoading.show();

                // A fresh list per callback keeps params from an earlier attempt out of this
                // request.
                queryParams = new ArrayList<>();
                if (posResult != null) {
                    // The log content is the six values as "key:value" lines joined by newlines,
                    // in the same order as the params added below.
                    sendThreeDActionLogParams("posMessage:" + posResult.getPosMessage() + "\n" + "md:" + posResult.getMd() + "\n" + "s:" + posResult.getSignature() + "\n" + "ts:" + posResult.getTimestamp() + "\n" + "t:" + posResult.getToken() + "\n" + "xid:" + posResult.getXid(), ThreeDActionLogType.CALLBACK_COMPLETED.name(), pageData.isPaymentProcessOnCustomTabs());

                    queryParams.add(new THYThreeDParam(PARAM_POS_MESSAGE, posResult.getPosMessage()));
                    queryParams.add(new THYThreeDParam(PARAM_MD, posResult.getMd()));
                    queryParams.add(new THYThreeDParam(PARAM_S, posResult.getSignature()));
                    queryParams.add(new THYThreeDParam(PARAM_TS, posResult.getTimestamp()));
                    queryParams.add(new THYThreeDParam(PARAM_T, posResult.getToken()));
                    queryParams.add(new THYThreeDParam(PARAM_XID, posResult.getXid()));
                } else {
                    // With a null PosResult, queryParams stays empty, but step 2 is still sent as
                    // a success.
                    sendThreeDActionLogParams("", ThreeDActionLogType.CALLBACK_COMPLETED.name(), pageData.isPaymentProcessOnCustomTabs());
                }

                sendPurchaseRequestByFlow(new GetPaymentStep2Request(), PaymentCaseType.PRESENTATION_SUCCES);
            }

            @Override
            public void onCancelled() {
                lottieLoading.cancel();
                sendThreeDActionLogParams("", ThreeDActionLogType.BACK_BUTTON.name(), pageData.isPaymentProcessOnCustomTabs());
            }

            @Override
            public void onFailure(int i, String s) {
                lottieLoading.cancel();
                // Step 2 on failure carries no params; only the case type ERROR tells the server
                // what happened.
                queryParams = new ArrayList<>();
                sendThreeDActionLogParams(s, ThreeDActionLogType.CALLBACK_COMPLETED.name(), pageData.isPaymentProcessOnCustomTabs());
                sendPurchaseRequestByFlow(new GetPaymentStep2Request(), PaymentCaseType.ERROR);

            }
        });
    }

    /**
     * Returns the value of the first param whose key is "t". For example, [md=x, t=abc, t=def]
     * gives "abc". A null or empty list, or no match, gives an empty string. TextUtils.equals
     * compares null keys without throwing.
     */
    private String findTokenInParams(List<THYThreeDParam> payParamList) {
        if (CollectionUtil.isNullOrEmpty(payParamList)) {
            return "";
        }

        for (THYThreeDParam param : payParamList) {
            if (TextUtils.equals(param.getKey(), PARAM_T)) {
                return param.getValue();
            }
        }

        return "";
    }


    @Override
    public void sendPurchaseRequestByFlow(GetPaymentBaseRequest purchaseRequest, PaymentCaseType caseType) {
        // The newer path picks the payment step from the request's class and passes queryParams
        // directly. The legacy path sets queryParams as the pay params of the request returned by
        // getPaymentRequest, then enqueues that request.
        if (isNewTypeofPayment()) {
            sendPaymentRequest(getPaymentStepByRequestInstance(purchaseRequest), caseType, queryParams);
        } else {
            GetPaymentBaseRequest request = getPaymentRequest(purchaseRequest, caseType);
            request.setPayParamList(queryParams);
            purchaseRequest.setPaymentCallType(PaymentUtil.getPaymentCall(getModuleType()));
            purchaseRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()));
            purchaseRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));
            enqueue(request);
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base toolbar and changes only the color style and the title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setTitle(getStrings(R.string.BkmExpress));
        return toolbarProperties;
    }

    @Override
    public String getGAScreenName() {
        return getGTMEventByModule(getGAMainScreenKey());
    }

    @Subscribe
    @Override
    public void onPrePaymentResponse(PrePaymentResponse prePaymentResponse) {
        final BasePaymentResponseInfo resultInfo = prePaymentResponse.getResultInfo();
        pageData.setOrderId(resultInfo.getOrderId());
        paymentTrackId = resultInfo.getPaymentTrackId();
        // The token is read from the client view params, not from the result info's own list.
        String token = findTokenInParams(resultInfo.getClientViewParams().getPayParamList());
        if (resultInfo.getReservationDetailsInfo() != null) {
            pageData.setHotelReservationInfo(resultInfo.getReservationDetailsInfo().getHotelReservationInfo());
        }
        startBKMExpressSDK(token);

    }

    @Override
    @Subscribe
    public void onPurchaseBasketResponse(PurchaseBasketResponse purchaseBasketResponse) {
        // Closes the loader from the SDK success path before the base class handles the basket
        // result.
        if (lottieLoading != null && lottieLoading.isShowing()) {
            lottieLoading.dismiss();
        }
        super.onPurchaseBasketResponse(purchaseBasketResponse);
    }

    /**
     * Not an override: this is a separate handler for the reservation event that closes the loader
     * and then forwards to the base class's onPurchaseReservationResponse.
     */
    @Subscribe
    public void onResponse(PurchaseReservationResponse purchaseReservationResponse) {
        if (lottieLoading != null && lottieLoading.isShowing()) {
            lottieLoading.dismiss();
        }
        super.onPurchaseReservationResponse(purchaseReservationResponse);
    }
}
