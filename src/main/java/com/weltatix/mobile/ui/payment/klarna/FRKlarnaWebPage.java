/*
 * Shows a payment page whose HTML arrives among the payment parameters, and turns the page's
 * script callback into a step-2 payment request. newInstance packs the track id, parameter list
 * and billing info into the arguments. onViewCreated reads them back, loads the parameter keyed
 * webContent into the WebView and registers WebAppInterface for the page's scripts. When the page
 * posts its JSON result, postMessage builds queryParams and the success flag, then calls
 * sendPurchaseRequestByFlow on the main thread. Bus-delivered responses go to the base class, and
 * errors show a warning dialog that leads to the failure screen.
 */
package com.weltatix.mobile.ui.payment.klarna;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetPaymentBaseRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep2Request;
import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.network.responses.PurchaseReservationResponse;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.ui.booking.util.enums.PaymentCaseType;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.payment.FRPaymentBase;
import com.weltatix.mobile.ui.payment.FRPaymentFail;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class FRKlarnaWebPage extends FRPaymentBase {

    @BindView(R.id.frKlarna_wvKlarna)
    public WebView wvKlarna;

    /**
     * Argument keys shared by newInstance and handleArguments; changing one side alone leaves the
     * matching field unset.
     */
    private static String BUNDLE_TAG_PAYMENT_TRACK_ID = "paymentTrackId";
    private static String BUNDLE_TAG_PAY_PARAM_LIST = "payParamList";
    private static String BUNDLE_TAG_PAYMENT_BILLING_INFO = "billingInfo";

    /**
     * Name under which WebAppInterface is visible to the page's scripts, so the page calls
     * postMessage on an object of this name.
     */
    private static final String KLARNA_RESPONSE = "klarnaResponse";
    private static final String HTML_CONTENT = "webContent";
    private static final String HTML_MIME_TYPE = "text/html";
    private static final String UTF_8_ENCODING = "UTF-8";

    private ArrayList<THYThreeDParam> defaultPayParamList;
    private THYBillingInfo thyBillingInfo;

    /**
     * Country from the billing info, sent as the country parameter; it stays null when no billing
     * info was passed.
     */
    private String country;

    private String paymentKlarnaHtml;

    /**
     * Set by postMessage and read later inside the main-thread callable to choose the success case
     * or the error case.
     */
    private boolean isKlarnaPaymentSuccess = false;

    /**
     * The list must be an ArrayList, since handleArguments casts it back to one, and its elements
     * must be serializable for putSerializable. setBaseArguments then adds the order type, flow
     * module and ancillary types for the base class.
     */
    public static FRKlarnaWebPage newInstance(String paymentTrackId, List<THYThreeDParam> payParamList,
                                      THYBillingInfo paymentBillingInfo, final PaymentTransactionType orderType, FlowStarterModule flowStarterModule, final HashSet<AncillaryType> types) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_PAYMENT_TRACK_ID, paymentTrackId);
        bundle.putSerializable(BUNDLE_TAG_PAY_PARAM_LIST, (Serializable) payParamList);
        bundle.putSerializable(BUNDLE_TAG_PAYMENT_BILLING_INFO, paymentBillingInfo);
        FRKlarnaWebPage fr = new FRKlarnaWebPage();
        fr.setArguments(bundle);
        setBaseArguments(fr, orderType, flowStarterModule, types);
        return fr;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(getStrings(R.string.Klarna));
        return properties;
    }

    /**
     * Clears and destroys the WebView before the base teardown, so the page and its script bridge
     * stop along with the view.
     */
    @Override
    public void onDestroyView() {
        wvKlarna.removeAllViews();
        wvKlarna.destroy();
        super.onDestroyView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Resize mode shrinks the window when the soft keyboard opens, so fields in the web form
        // stay reachable.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        handleArguments();
    }

    private void handleArguments() {
        Bundle args = getArguments();

        // Without arguments there is no page to load, so an empty ErrorModel goes to onError and
        // its dialog leads to the failure screen.
        if (args == null) {
            onError(new ErrorModel());
            return;
        }

        if (args.containsKey(BUNDLE_TAG_PAYMENT_TRACK_ID))
            paymentTrackId = args.getString(BUNDLE_TAG_PAYMENT_TRACK_ID);

        if (args.containsKey(BUNDLE_TAG_PAY_PARAM_LIST))
            defaultPayParamList = (ArrayList<THYThreeDParam>) args.getSerializable(BUNDLE_TAG_PAY_PARAM_LIST);

        // Billing info is read without a key check; getSerializable returns null when the key is
        // missing, which leaves country null.
        thyBillingInfo = (THYBillingInfo) args.getSerializable(BUNDLE_TAG_PAYMENT_BILLING_INFO);
        if (null != thyBillingInfo)
            country = thyBillingInfo.getCountry();

        // The HTML comes from the parameter whose key is webContent; if several match, the last
        // one wins, and if none matches the string stays empty.
        paymentKlarnaHtml = "";
        for (THYThreeDParam threeDParam : defaultPayParamList) {
            if ("webContent".contentEquals(threeDParam.getKey()))
                paymentKlarnaHtml = threeDParam.getValue();
        }

        // An empty page goes to onError instead of loading. The base URL gives the inline HTML an
        // origin for resolving its relative resources, and JavaScript plus the bridge are enabled
        // so the page can post its result.
        if (!TextUtils.equals(paymentKlarnaHtml, "")) {
            wvKlarna.loadDataWithBaseURL("https://www.airline.example/", paymentKlarnaHtml, HTML_MIME_TYPE, UTF_8_ENCODING, null);
            wvKlarna.getSettings().setJavaScriptEnabled(true);
            wvKlarna.addJavascriptInterface(new WebAppInterface(), KLARNA_RESPONSE);
        } else {
            onError(new ErrorModel());
        }
    }

    /**
     * Bridge object exposed to page scripts; postMessage is its only method, and it is callable
     * from JavaScript because of its annotation.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void postMessage(String response) {
            // The JSON keys approved, show_form and authorization_token map onto
            // KlarnaWebResponse; any boolean key that is missing reads as false.
            KlarnaWebResponse klarnaWebResponse = new Gson().fromJson(response, KlarnaWebResponse.class);
            // queryParams is reset on every call, so a declined result sends an empty list.
            // Example: {"approved":true,"authorization_token":"t"} yields the stored parameters
            // plus authorization_token=t, the country, approved=true and an empty
            // merchantConfirmation_url, and selects the success case.
            queryParams = new ArrayList<>();
            if (klarnaWebResponse.isApproved()) {
                isKlarnaPaymentSuccess = true;
                queryParams.addAll(defaultPayParamList);
                queryParams.add(new THYThreeDParam("authorization_token", klarnaWebResponse.getAuthorizationToken()));
                queryParams.add(new THYThreeDParam("country", country));
                queryParams.add(new THYThreeDParam("approved", String.valueOf(klarnaWebResponse.isApproved())));
                queryParams.add(new THYThreeDParam("merchantConfirmation_url", ""));
            } else if (!klarnaWebResponse.isApproved && !klarnaWebResponse.isShowForm) {
                isKlarnaPaymentSuccess = false;
            } else if (klarnaWebResponse.isShowForm) {
                return;
            }
            // JavascriptInterface methods run on a WebView background thread, so this callable
            // moves the request onto the main thread.
            Observable.fromCallable(() -> {
                if (isKlarnaPaymentSuccess) {
                    sendPurchaseRequestByFlow(new GetPaymentStep2Request(), PaymentCaseType.PRESENTATION_SUCCES);
                } else {
                    sendPurchaseRequestByFlow(new GetPaymentStep2Request(), PaymentCaseType.ERROR);
                }
                return true;
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.KLARNA;
    }

    /**
     * Shows the error's status description in a warning dialog. Confirming it opens the failure
     * screen with that description and the secondary one, or an empty string when the secondary
     * one is null or empty.
     */
    @Override
    @Subscribe
    public void onError(final ErrorModel errorModel) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(Strings.getString(R.string.Warning));
        dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
        dgWarning.setContentText(errorModel.getStatusDesc());
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                showFragment(FRPaymentFail.Companion.newInstance(false, errorModel.getStatusDesc(),
                        TextUtils.isEmpty(errorModel.getSecondaryDesc()) ? "" : errorModel.getSecondaryDesc()));
            }
        });
        dgWarning.show();
    }

    /**
     * Subscribed here so the bus delivers step-2 responses to this fragment; the base class does
     * all the handling.
     */
    @Override
    @Subscribe
    public void onResponse(GetProcessPaymentStep2Response response) {
        super.onResponse(response);
    }

    /**
     * Newer payment types go through sendPaymentRequest; otherwise a request built by
     * getPaymentRequest carries the parameters and billing info and is enqueued. Both paths send
     * the queryParams that postMessage filled.
     */
    @Override
    public void sendPurchaseRequestByFlow(GetPaymentBaseRequest request, PaymentCaseType paymentCaseType) {
        if (isNewTypeofPayment()) {
            sendPaymentRequest(getPaymentStepByRequestInstance(request), paymentCaseType, queryParams, thyBillingInfo);
        } else {
            GetPaymentBaseRequest methodRequest = getPaymentRequest(request, paymentCaseType);
            methodRequest.setPayParamList(queryParams);
            methodRequest.setBillingInfo(thyBillingInfo);

            request.setPaymentCallType(PaymentUtil.getPaymentCall(FRKlarnaWebPage.this.getModuleType()));
            request.setModuleType(PaymentUtil.getModuleTypeByFlow(FRKlarnaWebPage.this.getFlowStarterModule()));
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(FRKlarnaWebPage.this.getFlowStarterModule()));

            enqueue(methodRequest);
        }
    }

    /**
     * Prepayment and basket responses are likewise subscribed here and passed on to the base
     * handling.
     */
    @Override
    @Subscribe
    public void onPrePaymentResponse(PrePaymentResponse response) {
        super.onPrePaymentResponse(response);
    }

    @Override
    @Subscribe
    public void onPurchaseBasketResponse(PurchaseBasketResponse response) {
        super.onPurchaseBasketResponse(response);
    }

    /**
     * Reservation purchase results arrive through this overload and are forwarded to
     * onPurchaseReservationResponse.
     */
    @Subscribe
    public void onResponse(PurchaseReservationResponse rsp) {
        super.onPurchaseReservationResponse(rsp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_klarna_web_page;
    }

    /**
     * Gson target for the page's posted JSON. Gson calls the private no-argument constructor, and
     * fields keep their Java defaults for absent keys.
     */
    public class KlarnaWebResponse {

        @SerializedName("authorization_token")
        private String authorizationToken;
        @SerializedName("show_form")
        private boolean isShowForm;
        @SerializedName("approved")
        private boolean isApproved;

        private KlarnaWebResponse() {}

        public String getAuthorizationToken() {
            return authorizationToken;
        }

        public boolean isApproved() {
            return isApproved;
        }
    }
}
