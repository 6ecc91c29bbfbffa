/*
 * Runs a bank 3D Secure or alternative payment page inside a dialog, either in the embedded
 * WebView or in a custom tab. onDialogViewCreated reads the arguments, then
 * checkIfChromeAvailableAndContinue picks a route: the WebView route starts at once through
 * continueWithWebView, while the custom tab route binds a service whose onServiceConnected pushes
 * a CustomTabsIntent into a BehaviorSubject, and the subscription made in onViewCreated picks up
 * from there. Both routes either build a GET URL or an auto-submitting POST form from the pay
 * parameters, or ask the backend for 3D data, first fetching an access token when tokenization
 * info provides a token URL, with answers arriving through the bus @Subscribe methods. A callback
 * URL containing PaymentSuccess? or PaymentFail? becomes a PaymentThreeDEvent posted on the bus
 * before the dialog is dismissed, and an action log request is sent at each stage.
 */
package com.weltatix.mobile.ui.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.AccessTokenThreeDRequest;
import com.weltatix.mobile.network.requests.GetThreeDDataRequest;
import com.weltatix.mobile.network.requests.model.ThreeDActionLogRequest;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.AccessTokenThreeDResponse;
import com.weltatix.mobile.network.responses.GetThreeDDataResponse;
import com.weltatix.mobile.network.responses.model.THYThreeDData;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.network.responses.model.ThreeDActionLogResponse;
import com.weltatix.mobile.ui.booking.util.model.PaymentResultReceived;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.enums.ThreeDActionLogType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.payment.CustomTabsHelper;
import com.weltatix.mobile.util.payment.ServiceConnection;
import com.weltatix.mobile.util.payment.ServiceConnectionCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements ServiceConnectionCallback so the custom tabs service binding made in
 * checkIfChromeAvailableAndContinue reports back to onServiceConnected and onServiceDisconnected.
 */
public class FRBookingWebPage extends BaseDialogFragment implements ServiceConnectionCallback {
    private static final String BUNDLE_TAG_WEB_VIEW_PARAMS = "bundleTagWebViewParams";
    private static final String BUNDLE_TAG_PAYMENT_TOKEN = "bundleTagPaymentToken";
    private static final String BUNDLE_TAG_PAYMENT_TYPE = "bundleTagPaymentType";
    /**
     * Matched with contains, so the marker counts wherever it appears in a URL, and its query
     * string is later turned into event parameters.
     */
    private static final String PAYMENT_FAIL_URL = "PaymentFail?";
    private static final String PAYMENT_SUCCESS_URL = "PaymentSuccess?";
    private static final String GET_TYPE = "GET";
    private static final String POST_TYPE = "POST";
    private static final String FORM_METHOD = "formMethod";
    /**
     * Intent action used to ask the package manager whether a fixed browser package exposes a
     * custom tabs service.
     */
    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    private Disposable customTabsBehaviorDisposable;
    @BindView(R.id.wvWeb)
    public WebView wvWeb;
    private DGLottieLoading lottieLoading;

    public BasePage pageData;
    /**
     * Holds the latest custom tabs intent; callers check getValue() for null to know whether
     * custom tabs are ready, and the subscriber in onViewCreated still receives a value emitted
     * before it subscribed, because a BehaviorSubject replays its latest item.
     */
    private final BehaviorSubject<CustomTabsIntent> customTabsIntentBehaviorSubject = BehaviorSubject.create();

    private String paymentToken;
    private PaymentWebViewParams webViewParams;

    private boolean useCustomTabs;
    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;
    private boolean aborted = false;
    private Integer last_tab_activity = 0;
    /**
     * Also copied into pageData through setPaymentProcessOnCustomTabs and sent with every action
     * log.
     */
    public boolean processOnCustomTabs = false;
    private boolean hiddenEver;
    private ServiceConnection serviceConnection;
    /**
     * Forwards load progress so the loading dialog is shown while a page loads and closed when
     * progress reaches 100.
     */
    private final WebChromeClient progressTracker = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            onProgressUpdate(progress);
        }
    };
    /**
     * Set only when POST HTML is loaded into the WebView; after that, valid URLs the
     * auto-submitted form navigates to are opened in the custom tab when one is ready.
     */
    private boolean navigateCustomTabsAfterFirstLaunch = false;
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("shouldOverrideCalled", url);
            // Returning true stops the WebView from loading the URL, so navigation is dropped
            // while the page is neither showing nor visible.
            if (!isPageShowing() && !isVisible()) {
                return true;
            }
            if (navigateCustomTabsAfterFirstLaunch && useCustomTabs && customTabsIntentBehaviorSubject.getValue() != null && isRedirectable(url)) {
                // NO_HISTORY keeps the tab activity out of the back stack once the user leaves it.
                customTabsIntentBehaviorSubject.getValue().intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                customTabsIntentBehaviorSubject.getValue().launchUrl(requireActivity(), Uri.parse(url));
                return true;
            }
            // URLs that URLUtil rejects, such as a custom app scheme, are handed to an external
            // activity; if nothing can handle them, a toast is shown and the WebView still does
            // not load them.
            if (!isRedirectable(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    DialogUtils.showToast(requireContext(), getStrings(R.string.CanNotRedirect));
                }
                return true;
            }
            // Runs before loading, so a terminal callback posts its event and dismisses the dialog
            // even though loadUrl is still called afterwards.
            checkHasPaymentEnded(url);
            wvWeb.loadUrl(url);
            return true;
        }
    };
    private int tabsShownCounter = 0;
    private int tabsHiddenCounter = 0;

    /**
     * Passes a null token, so getThreeDParams sends no payment token value in the 3D data request.
     */
    public static FRBookingWebPage newInstance(PaymentWebViewParams paymentInfo, PaymentType paymentType) {
        return newInstance(paymentInfo, paymentType, null);
    }

    public static FRBookingWebPage newInstance(PaymentWebViewParams paymentInfo, PaymentType paymentType, String paymentToken) {

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_WEB_VIEW_PARAMS, paymentInfo);
        bundle.putString(BUNDLE_TAG_PAYMENT_TOKEN, paymentToken);
        // A null payment type is stored as the CREDIT_CARD ordinal; getPaymentTypeFromBundle reads
        // this back only to choose the toolbar title.
        bundle.putInt(BUNDLE_TAG_PAYMENT_TYPE, paymentType == null ? PaymentType.CREDIT_CARD.ordinal() : paymentType.ordinal());

        FRBookingWebPage frBookingWebPage = new FRBookingWebPage();
        frBookingWebPage.setArguments(bundle);
        return frBookingWebPage;
    }

    private void checkHasPaymentEnded(String url) {
        // Every URL checked here is logged as CALLBACK_COMPLETED, even one that contains neither
        // marker.
        sendThreeDLogParams(null, url, ThreeDActionLogType.CALLBACK_COMPLETED.name(), processOnCustomTabs);
        if (url.contains(PAYMENT_FAIL_URL)) {
            BusProvider.post(createThreeDParamsFromUrl(url, false));
            dismiss();
        } else if (url.contains(PAYMENT_SUCCESS_URL)) {
            BusProvider.post(createThreeDParamsFromUrl(url, true));
            dismiss();
        }
    }

    private Boolean isRedirectable(String url) {
        return URLUtil.isValidUrl(url);
    }

    @Override
    public void onBackPressed() {
        sendThreeDLogParams(null, null, ThreeDActionLogType.BACK_BUTTON.toString(), processOnCustomTabs);
        // Leaving with back is reported on the bus as a failed payment, carrying whatever query
        // parameters the WebView's current URL has.
        BusProvider.post(createThreeDParamsFromUrl(wvWeb.getUrl(), false));
        dismiss();
    }

    /**
     * Returns null if parsing throws; createThreeDParamsFromUrl treats that as a failed payment.
     */
    private Uri checkIsValidUrl(String url) {
        try {
            return Uri.parse(url);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opaque URIs make getQueryParameterNames throw; they get an empty set, so the pay parameters
     * go into the event unchanged.
     */
    private Set<String> getUriQueryParameters(Uri uri) {
        try {
            return uri.getQueryParameterNames();
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    private PaymentThreeDEvent createThreeDParamsFromUrl(String url, boolean isPaymentSuccess) {

        PaymentThreeDEvent event = new PaymentThreeDEvent();
        event.setSuccess(isPaymentSuccess);

        ArrayList<THYThreeDParam> paramList;

        // Starts from pageData's pay parameters unless there are none or isHasPspTypeAsseco is
        // true; the list returned by getPayParamList is not copied here, so the updates below are
        // made to that same list.
        if (pageData.getPayParamList() == null || pageData.getPayParamList().isEmpty() || pageData.isHasPspTypeAsseco()) {
            paramList = new ArrayList<>();
        } else {
            paramList = (ArrayList<THYThreeDParam>) pageData.getPayParamList();
        }


        Uri uri = checkIsValidUrl(url);
        // With no URI the event keeps success false and carries neither query params nor client
        // view params.
        if (uri == null) {
            event.setSuccess(false);
            return event;
        }

        Set<String> keyNames = getUriQueryParameters(uri);

        // Query parameters of the callback url override or extend the original pay parameters
        for (String key : keyNames) {
            boolean isInOrigin = false;
            THYThreeDParam param = new THYThreeDParam();

            param.setKey(key);
            param.setValue(uri.getQueryParameter(key));

            // Example: pay params [orderId=1, formMethod=POST] and callback
            // ...PaymentSuccess?orderId=9&status=ok give [orderId=9, formMethod=POST, status=ok];
            // a key matching several entries updates all of them.
            for (THYThreeDParam p : paramList) {
                if (p.getKey().equals(param.getKey())) {
                    isInOrigin = true;
                    p.setValue(param.getValue());
                }
            }
            if (!isInOrigin) {
                paramList.add(param);
            }
        }

        event.setQueryParams(paramList);
        event.setClientViewParams(webViewParams);
        return event;
    }

    private void onProgressUpdate(int progress) {
        // Progress callbacks can arrive after the fragment is detached or its activity is
        // finishing; the dialog is not touched then.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Returning right after dismissing keeps progress 100 from reopening the dialog below.
        if (progress == 100 && lottieLoading != null) {
            lottieLoading.dismiss();
            return;
        }

        if (lottieLoading != null && !lottieLoading.isShowing()) {
            lottieLoading.show();
        }
    }

    @Subscribe
    public void onError(ErrorModel error) {

        RemoteLogger.logPaymentTokenErrorModelToApi(error);
        RemoteLogger.logToCrashlyticsAsException("Error retrieved at 3D detokenize");
        RemoteLogger.logErrorModelToCrashlyticsAsException(error);
        int methodId = error.getServiceMethod();

        // Only token and 3D data failures show the error dialog and close the page; other failed
        // requests, such as action logs, are only logged.
        if (methodId == ServiceMethod.ACCESS_TOKEN_THREE_D.getMethodId() || methodId == ServiceMethod.GET_THREE_D_DATA.getMethodId()) {
            lottieLoading.dismiss();
            DialogUtils.showMessageDialog(requireContext(), getStrings(R.string.WorldPayPaymentError), new DGBase.OnDialogListener() {

                @Override
                public void onPositiveClicked() {
                    super.onPositiveClicked();

                    FRBookingWebPage.this.dismiss();
                }
            });
        }
    }

    @Subscribe
    public void onResponse(AccessTokenThreeDResponse response) {
        if (response != null) {
            BasePage basePage = (BasePage) getPageData();
            // The token is passed as the authorization of the 3D data request, which completes the
            // token-first branch of continueWithWebView or the subscription in onViewCreated.
            getThreeDParams(webViewParams.getThreeDUrl(), webViewParams, basePage.getTokenizationInfo(), response.getAccessToken());
        }
    }

    @Subscribe
    public void onResponse(GetThreeDDataResponse response) {
        // Handles the reply to getThreeDParams; getThreeDData is dereferenced without a null
        // check.
        navigateWebViewByThreeDData(response.getThreeDData());
    }

    @Subscribe
    public void onResponse(ThreeDActionLogResponse response) {
    }

    private void navigateWebViewByThreeDData(THYThreeDData threeDData) {
        // An empty 3D URL means the backend sent an HTML page in getThreeDPage that must be
        // posted; otherwise the 3D URL is opened with GET.
        if (TextUtils.isEmpty(threeDData.getThreeDUrl())) {
            if (useCustomTabs && customTabsIntentBehaviorSubject.getValue() != null) {
                customTabsForPost(threeDData.getThreeDPage(), customTabsIntentBehaviorSubject.getValue());
                // Of the four branches here, only this one sets processOnCustomTabs; the others
                // leave its current value.
                this.processOnCustomTabs = true;
            } else {
                directToBankByDataAndMethod(POST_TYPE, threeDData.getThreeDPage());
            }
        } else {
            if (useCustomTabs && customTabsIntentBehaviorSubject.getValue() != null) {
                customTabsIntentBehaviorSubject.getValue().launchUrl(requireActivity(), Uri.parse(threeDData.getThreeDUrl()));
            } else {
                directToBankByDataAndMethod(GET_TYPE, threeDData.getThreeDUrl());
            }
        }
        pageData.setPaymentProcessOnCustomTabs(this.processOnCustomTabs);
        // A null action type makes sendThreeDLogParams choose the page-open log type for the
        // payment type.
        sendThreeDLogParams(threeDData.getThreeDUrl(), threeDData.getThreeDPage(), null, processOnCustomTabs);
    }

    private void directToBankByDataAndMethod(String method, String data) {
        // Any method other than GET is treated as POST HTML to render directly.
        if (GET_TYPE.equals(method)) {
            wvWeb.loadUrl(data);
        } else {
            // Set before loading so the form's submit navigation is routed by
            // shouldOverrideUrlLoading to the custom tab when one is available.
            navigateCustomTabsAfterFirstLaunch = true;
            wvWeb.loadData(data, "text/html", "UTF-8");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebViewForPayment() {
        wvWeb.setWebViewClient(client);
        wvWeb.setWebChromeClient(progressTracker);

        WebSettings settings = wvWeb.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLightTouchEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Mixed content is refused, so a secure bank page cannot pull in non-secure subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wvWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Examples: null or empty list gives GET; formMethod=get gives GET, because the value is
     * upper-cased first; formMethod=PUT or a null value gives POST; a list without formMethod
     * gives POST.
     */
    private String getFormMethodFromPayParamList(List<THYThreeDParam> paramList) {
        if (CollectionUtil.isNullOrEmpty(paramList)) {
            return GET_TYPE;
        }

        for (THYThreeDParam param : paramList) {
            if (FORM_METHOD.contentEquals(param.getKey())) {
                return param.getValue() != null && TextUtils.equals(param.getValue().toUpperCase(), GET_TYPE) ? GET_TYPE : POST_TYPE;
            }
        }
        return POST_TYPE;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // The title comes from the payment type saved in the arguments, not from pageData.
        toolbarProperties.setTitle(getPageTitleByPaymentType(getPaymentTypeFromBundle()));
        return toolbarProperties;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a later onServiceConnected emission from configuring the WebView of a
        // destroyed fragment.
        if (customTabsBehaviorDisposable != null) {
            customTabsBehaviorDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkIfChromeAvailableAndContinue and sendThreeDLogParams read pageData, so it must be
        // set before they run.
        pageData = (BasePage) getPageData();
        // Fires for each intent published by onServiceConnected and repeats the steps of
        // continueWithWebView, then closes the loading dialog, since navigation may now happen in
        // the tab instead of the WebView.
        customTabsBehaviorDisposable = customTabsIntentBehaviorSubject.subscribe(customTabsIntent -> {
            if (customTabsIntent == null) {
                Log.e("customTabsBDisposable", "triggered null");
            } else {
                Log.e("customTabsBDisposable", "triggered NOT null");
                configureWebViewForPayment();
                if (TextUtils.isEmpty(webViewParams.getThreeDUrl())) {
                    navigateWebViewByPaymentInfo();
                } else {
                    BasePage basePage = (BasePage) getPageData();
                    if (basePage.getTokenizationInfo() != null && !TextUtils.isEmpty(basePage.getTokenizationInfo().getAccessTokenUrl())) {
                        sendAccessToken(basePage.getTokenizationInfo());
                    } else {
                        getThreeDParams(webViewParams.getThreeDUrl(), webViewParams, basePage.getTokenizationInfo(), null);
                    }
                }
                sendGTMScreenEvent();
                lottieLoading.dismiss();
            }
        }, error -> {
            Log.e("customTabsError", error.toString());
        });
    }

    @Override
    public void onDialogViewCreated() {
        // Resizing for the soft keyboard keeps bank form fields visible while typing.
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setBackEnable(true);
        // Shown right away; it is closed by progress 100, by the custom tabs subscription, by a
        // token or 3D data error, or in onDismiss.
        lottieLoading = new DGLottieLoading(getContext());
        lottieLoading.show();
        // webViewParams must be read before routing, since both continueWithWebView and the custom
        // tabs subscriber use it.
        readBundleData();
        checkIfChromeAvailableAndContinue();
    }

    private void checkIfChromeAvailableAndContinue() {
        Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        serviceIntent.setPackage("com.android.chrome");
        PackageManager packageManager = requireActivity().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentServices(serviceIntent, 0);
        useCustomTabs = list != null && !list.isEmpty();
        if (pageData.getPaymentType().equals(PaymentType.MILESANDSMILES)) {
            useCustomTabs = false;
        }
        // The remote payment configuration finally decides whether custom tabs are used
        useCustomTabs = THYApp.getInstance().getPayments() != null
                && THYApp.getInstance().getPayments().get(pageData.getPaymentType().name()) != null
                && Boolean.TRUE.equals(THYApp.getInstance().getPayments().get(pageData.getPaymentType().name()));
        Log.e("customTabs", " use custom tabs-> " + useCustomTabs);
        // Credit card payments never bind the service, so they continue in the WebView; the
        // subject stays empty and every custom tabs check later fails.
        if (useCustomTabs && !pageData.getPaymentType().equals(PaymentType.CREDIT_CARD)) {
            String packageNameToServiceGet = CustomTabsHelper.getPackageNameToUse(requireContext());
            // With no usable browser package reported by CustomTabsHelper, the flow falls back to
            // the WebView.
            if (packageNameToServiceGet != null && !packageNameToServiceGet.isEmpty()) {
                processOnCustomTabs = true;
                pageData.setPaymentProcessOnCustomTabs(true);
                serviceConnection = new ServiceConnection(this);
                // Binding is asynchronous; the flow resumes in onServiceConnected, which publishes
                // the intent that the onViewCreated subscriber acts on.
                CustomTabsClient.bindCustomTabsService(requireActivity(), packageNameToServiceGet, serviceConnection);
                sendThreeDLogParams(null, null, null, processOnCustomTabs);
            } else {
                continueWithWebView();
            }
        } else {
            continueWithWebView();
        }
    }

    private void continueWithWebView() {
        configureWebViewForPayment();
        // An empty 3D URL means the bank URL and pay params are used directly; otherwise the
        // backend supplies 3D data, fetched after an access token when tokenization info has an
        // access token URL.
        if (TextUtils.isEmpty(webViewParams.getThreeDUrl())) {
            navigateWebViewByPaymentInfo();
        } else {
            BasePage basePage = (BasePage) getPageData();
            if (basePage.getTokenizationInfo() != null && !TextUtils.isEmpty(basePage.getTokenizationInfo().getAccessTokenUrl())) {
                sendAccessToken(basePage.getTokenizationInfo());
            } else {
                getThreeDParams(webViewParams.getThreeDUrl(), webViewParams, basePage.getTokenizationInfo(), null);
            }
        }
        sendGTMScreenEvent();
    }

    @Subscribe
    public void onPaymentResponse(PaymentResultReceived paymentResultReceived) {
        // URLs reported on the bus through PaymentResultReceived get the same success or fail
        // check as WebView navigations.
        checkHasPaymentEnded(paymentResultReceived.getUrl());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (lottieLoading != null && lottieLoading.isShowing()) {
            lottieLoading.dismiss();
        }
        // Unbinds only when checkIfChromeAvailableAndContinue created a connection.
        if (serviceConnection != null) {
            requireActivity().unbindService(serviceConnection);
        }
        customTabsClient = null;
        customTabsSession = null;

    }

    private void navigateWebViewByPaymentInfo() {

        String bankUrl = webViewParams.getBankUrl();

        // Without a bank URL nothing can be loaded, so the page closes right after the toast.
        if (TextUtils.isEmpty(bankUrl)) {
            DialogUtils.showToast(getActivity(), "url parameter is returned null");
            dismiss();
        } else {
            String method = getFormMethodFromPayParamList(webViewParams.getPayParamList());

            String data;
            if (GET_TYPE.equals(method)) {
                data = payLoadForGet(bankUrl);
            } else {
                data = payLoadForPost(bankUrl);
            }
            // In a custom tab, a GET URL opens directly; POST HTML is still loaded into the
            // WebView, and its submit navigation is then routed to the tab.
            if (useCustomTabs && customTabsIntentBehaviorSubject.getValue() != null) {
                if (GET_TYPE.equals(method)) {
                    customTabsIntentBehaviorSubject.getValue().launchUrl(requireActivity(), Uri.parse(data));
                } else {
                    directToBankByDataAndMethod(method, data);
                }
            } else {
                String finalData = data;
                // Posting to the WebView's queue runs the load on the UI thread after the current
                // work finishes.
                wvWeb.post(() -> directToBankByDataAndMethod(method, finalData));
            }
        }
    }

    /**
     * Custom tabs only open URLs, so a POST is done by writing an auto-submitting form page to a
     * cache file, sharing it through FileProvider with a read grant, and opening that file in the
     * tab.
     */
    private void customTabsForPost(String url, CustomTabsIntent customTabsIntent) {
        try {
            // The file name is fixed, so each call overwrites the previous form page.
            File localFile = new File(requireActivity().getExternalCacheDir(), "redirect.html");
            String template = getStringFromAsset();

            List<String> inputs = new ArrayList<>();
            // Adds one hidden input per pay parameter; it throws if the pay parameter list is
            // null, and that is rethrown as a RuntimeException.
            for (THYThreeDParam entry : webViewParams.getPayParamList()) {
                inputs.add(String.format("<input type=\"hidden\" name=\"%s\" value=\"%s\" />", entry.getKey(), entry.getValue()));
            }
            // The asset template must contain the {{url}}, {{method}} and {{fields}} placeholders;
            // here {{url}} gets the string passed in, which navigateWebViewByThreeDData supplies
            // as the 3D page.
            String html = template
                    .replace("{{url}}", url)
                    .replace("{{method}}", POST_TYPE)
                    .replace("{{fields}}", TextUtils.join("\n", inputs));
            try (FileOutputStream out = new FileOutputStream(localFile)) {
                out.write(html.getBytes());
            } catch (IOException e) {
                Log.e("FileOutputStream", e.toString());
            }

            Uri fileUri = FileProvider.getUriForFile(requireActivity(), "com.weltatix.mobile.provider", localFile);
            Handler handler = new Handler();
            // The file is deleted 5000 ms later, which leaves the tab time to read it.
            handler.postDelayed(localFile::delete, 5000);
            // setFlags replaces any flags already on the intent with NO_HISTORY and the URI read
            // grant.
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            customTabsIntent.launchUrl(requireActivity(), fileUri);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On a read failure the error is logged and an empty template is returned.
     */
    private String getStringFromAsset() {
        String line;
        String templateString = "";
        StringBuilder buf = new StringBuilder();
        try {
            InputStream jsonField = requireActivity().getAssets().open("form_template.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(jsonField, Charset.forName("UTF-8")));
            // readLine drops line terminators, so the template is joined into a single line.
            while ((line = in.readLine()) != null) {
                buf.append(line);
            }
            in.close();
            templateString = buf.toString();
        } catch (IOException e) {
            Log.e("getStringFromAsset", e.toString());
        }

        return templateString;
    }

    private void readBundleData() {
        if (getArguments() == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.Error));
            dismiss();
            return;
        }

        // Many paths dereference webViewParams without a check, so they rely on this being set.
        webViewParams = (PaymentWebViewParams) getArguments().getSerializable(BUNDLE_TAG_WEB_VIEW_PARAMS);
        paymentToken = getArguments().getString(BUNDLE_TAG_PAYMENT_TOKEN);
    }

    private PaymentType getPaymentTypeFromBundle() {

        if (getArguments() == null) {
            return null;
        }

        int val = getArguments().getInt(BUNDLE_TAG_PAYMENT_TYPE);
        // A missing key reads as 0, the first enum constant; an ordinal outside the enum range
        // gives null, which getPageTitleByPaymentType maps to the 3D Security title.
        return val >= 0 && val < PaymentType.values().length ? PaymentType.values()[val] : null;
    }

    private void getThreeDParams(String url, PaymentWebViewParams paymentInfo, THYTokenizationInfo tokenizationInfo, String accessToken) {

        GetThreeDDataRequest request = new GetThreeDDataRequest(url);
        // The action comes from the formMethod pay parameter, so the backend is told GET or POST
        // with the same rules used for local navigation.
        request.setAction(getFormMethodFromPayParamList(paymentInfo.getPayParamList()))
                .setBankUrl(paymentInfo.getBankUrl())
                .setParameters(paymentInfo.getPayParamList())
                .setPaymentToken(this.paymentToken);

        // API credentials are attached only with tokenization info; the authorization is the token
        // from onResponse(AccessTokenThreeDResponse), or null when no token was fetched.
        if (tokenizationInfo != null) {
            request.setApiKey(tokenizationInfo.getApiKey())
                    .setApiSecret(tokenizationInfo.getApiSecret()).setAuthorization(accessToken);
        }

        enqueue(request);
    }

    private void sendAccessToken(THYTokenizationInfo tokenizationInfo) {
        AccessTokenThreeDRequest request = new AccessTokenThreeDRequest(
                tokenizationInfo.getAccessTokenUrl(),
                tokenizationInfo.getClientId(), tokenizationInfo.getClientSecret());

        // The reply arrives in onResponse(AccessTokenThreeDResponse), which goes on to request the
        // 3D data; a failure reaches onError.
        enqueue(request);
    }

    private void sendThreeDLogParams(String url, String content, String actionType, boolean processOnCustomTabs) {
        ThreeDActionLogRequest threeDActionLogRequest = new ThreeDActionLogRequest();
        threeDActionLogRequest.setContent(content);

        // A null action type means a page was opened: card and miles payments log THREED_PAGE_OPEN
        // with the URL, all others log ALTERNATIVE_PAYMENT_PAGE_OPEN without setting a URL.
        if (actionType == null) {
            if (pageData.getPaymentType().equals(PaymentType.MILESANDSMILES) || pageData.getPaymentType().equals(PaymentType.CREDIT_CARD)) {
                threeDActionLogRequest.setActionType(ThreeDActionLogType.THREED_PAGE_OPEN.name());
                threeDActionLogRequest.setUrl(url);
                threeDActionLogRequest.setContent(content);
            } else {
                threeDActionLogRequest.setActionType(ThreeDActionLogType.ALTERNATIVE_PAYMENT_PAGE_OPEN.name());
            }
        } else {
            threeDActionLogRequest.setActionType(actionType);
        }

        threeDActionLogRequest.setOrderId(pageData.getOrderId());
        threeDActionLogRequest.setModuleType(getModuleType().name());
        threeDActionLogRequest.setCustomTabs(processOnCustomTabs);
        if (pageData.getFlowStarterModule() != null) {
            threeDActionLogRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(pageData.getFlowStarterModule()));
        }
        threeDActionLogRequest.setPaymentType(pageData.getPaymentType().getType());
        // Marked async, and its reply is ignored by onResponse(ThreeDActionLogResponse).
        threeDActionLogRequest.setAsync(true);
        enqueue(threeDActionLogRequest);
    }

    private String payLoadForGet(String bankUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(bankUrl);
        if (webViewParams.getPayParamList() != null) {
            for (int i = 0; i < webViewParams.getPayParamList().size(); i++) {
                THYThreeDParam entry = webViewParams.getPayParamList().get(i);
                sb.append(i == 0 && !bankUrl.contains("?") ? "?" : "&").append(String.format("%s=%s", Uri.encode(entry.getKey()), Uri.encode(entry.getValue())));
            }
        }

        return sb.toString();
    }

    private String payLoadForPost(String bankUrl) {
        StringBuilder sb = new StringBuilder();

        sb.append("<html><head></head>");
        // The body's onload submits the form, so loading this HTML posts the hidden fields to the
        // bank URL with no user action.
        sb.append("<body onload=\'form1.submit()\'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", bankUrl, "post"));
        for (THYThreeDParam entry : webViewParams.getPayParamList()) {
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />", entry.getKey(), entry.getValue()));
        }
        sb.append("</form></body></html>");

        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_three_d_web_page;
    }

    private void sendGTMScreenEvent() {
        String pageTitle = getToolbarProperties().getTitle();

        // The screen event is sent only when the title is the 3D Security default, that is for a
        // null type or a type the title switch does not list.
        if (TextUtils.equals(pageTitle, getStrings(R.string.ThreeDSecurity))) {
            sendGTMEventByModule("-3DSecurity");
        }
    }

    private String getPageTitleByPaymentType(PaymentType paymentType) {

        String title = getStrings(R.string.ThreeDSecurity);

        if (paymentType == null) {
            return title;
        }

        // Types not listed here, including credit card and miles, keep the 3D Security title.
        switch (paymentType) {
            case BKM:
                title = getStrings(R.string.BkmExpress);
                break;
            case IDEALBANK:
                title = getStrings(R.string.IdealBank);
                break;
            case PAYPAL:
                title = getStrings(R.string.Paypal);
                break;
            case SOFORT:
                title = getStrings(R.string.Sofort);
                break;
            case UNION:
                title = getStrings(R.string.UnionPay);
                break;
            case SHETAB:
                title = getStrings(R.string.ShetabCard);
                break;
            case SADAD:
                title = getStrings(R.string.Sadad);
                break;
            case ALI_PAY:
                title = getStrings(R.string.AliPay);
                break;
            case FLY_NOW_PAY_LATER:
                title = getStrings(R.string.FlyNowPayLater);
                break;
        }
        return title;
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        Log.e("customTabs", "onServiceConnected");
        customTabsClient = client;
        // Warming up lets the browser prepare before the first launch.
        customTabsClient.warmup(0L);
        CustomTabsSession customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
            @Override
            public void onNavigationEvent(int navigationEvent, Bundle extras) {
                super.onNavigationEvent(navigationEvent, extras);
                Log.e("customTabEvent", String.valueOf(navigationEvent));
                // 4: navigation aborted, 5: tab shown, 6: tab hidden
                if (navigationEvent == 4) {
                    aborted = true;
                } else if (navigationEvent == 5) {
                    tabsShownCounter++;
                } else if (navigationEvent == 6) {
                    tabsHiddenCounter++;
                }
                // Records the latest navigation event of any kind, including those not counted
                // above.
                last_tab_activity = navigationEvent;
            }
        });
        this.customTabsSession = customTabsSession;
        // Publishing the built intent triggers the onViewCreated subscriber, which continues the
        // payment flow.
        customTabsIntentBehaviorSubject.onNext(new CustomTabsIntent.Builder(customTabsSession).build());
    }

    @Override
    public void onServiceDisconnected() {
        Log.e("customTabs", "onServiceDisconnected");
        // Only the client is cleared; the subject keeps its last intent, so custom tabs launches
        // remain possible.
        customTabsClient = null;
    }
}
