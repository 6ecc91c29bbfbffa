/*
 * Shows either a remote URL or an inline HTML string inside a WebView dialog, or hands a URL off
 * to a Custom Tab when asked to. The static factories pack the title, the content and flags into
 * the arguments Bundle, and every later step reads those arguments back. onDialogViewCreated
 * configures the WebView, attaches the navigation client and the progress client, then posts the
 * actual load. A loading overlay is shown and hidden from progress callbacks. Web file inputs go
 * through a permission check, a document picker and onActivityResult, which share one pending
 * callback and request code 103.
 */
package com.weltatix.mobile.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrHelpWebPageBinding;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.miles.view.FRMileConverter;
import com.weltatix.mobile.ui.reissue.FRAssistanceOption;
import com.weltatix.mobile.ui.reissue.FRBaggageOption;
import com.weltatix.mobile.ui.reissue.FRMealOption;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FRWebPage extends BindableBaseDialogFragment<FrHelpWebPageBinding> implements ZoomButtonsController.OnZoomListener {
    private static final String BUNDLE_TAG_PAGE_TITLE = "pageTitle";
    private static final String BUNDLE_TAG_WEB_URL = "webUrl";
    private static final String BUNDLE_TAG_WEB_DATA = "webData";
    private static final String BUNDLE_TAG_FROM_CLASS = "fromClass";
    private static final String BUNDLE_TAG_URL_KEY = "urlKey";
    private static final String BUNDLE_TAG_DISABLE_BROWSING = "bundleTagDisableBrowsing";
    private static final String BUNDLE_TAG_IS_BOOK_A_HOTEL = "bookAHotel";
    private static final String BUNDLE_TAG_ALIGN_LEFT = "bundleTagAlignLeft";
    private static final String BUNDLE_TAG_CUSTOM_TABS = "customTabs";

    /**
     * Built at the end of onDialogViewCreated around the binding's WebView, with both zoom
     * directions enabled; it stays null until then.
     */
    public ZoomButtonsController zoomButtonsController;
    /**
     * Created in onDialogViewCreated, so it is null before that; the progress callbacks check for
     * null before touching it.
     */
    public DGLottieLoading lottieLoading;

    public static FRWebPage newInstanceWithAlignment(String pageTitle, String webData, boolean isDataContainsUrl, boolean alignLeft) {
        return newInstance(pageTitle, webData, isDataContainsUrl, null, null, false, alignLeft);
    }

    public static FRWebPage newInstance(String pageTitle, String webData, boolean isDataContainsUrl) {
        return newInstance(pageTitle, webData, isDataContainsUrl, null, null);
    }

    /**
     * When isData is true the string is stored under the URL key, otherwise under the inline HTML
     * key. Only a URL entry can trigger the Custom Tab path in onDialogViewCreated.
     */
    public static FRWebPage customTabsInstance(String pageTitle, String url, boolean isData, boolean isCustomTabs) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_PAGE_TITLE, pageTitle);

        if (isData) {
            bundle.putString(BUNDLE_TAG_WEB_URL, url);
        } else {
            bundle.putString(BUNDLE_TAG_WEB_DATA, url);
        }

        bundle.putBoolean(BUNDLE_TAG_CUSTOM_TABS, isCustomTabs);
        // The hotel flag comes from comparing the title with the localized BookAHotel string, so a
        // caller passing that exact title gets the early overlay dismissal at 75 percent progress.
        bundle.putBoolean(BUNDLE_TAG_IS_BOOK_A_HOTEL, pageTitle.equals(Strings.getString(R.string.BookAHotel)));

        FRWebPage frWebPage = new FRWebPage();
        frWebPage.setArguments(bundle);

        return frWebPage;
    }

    public static FRWebPage newInstance(String pageTitle, String url, boolean isData, String fromClass, String key) {
        return newInstance(pageTitle, url, isData, fromClass, key, false, false);
    }

    /**
     * hideAppBar is stored as the browsing-disabled flag, which makes any navigation inside the
     * page close the dialog. A null pageTitle throws here, because equals is called on it.
     */
    public static FRWebPage newInstance(String pageTitle, String url, boolean isData, String fromClass, String key, boolean hideAppBar, boolean alignLeft) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TAG_PAGE_TITLE, pageTitle);
        bundle.putString(BUNDLE_TAG_FROM_CLASS, fromClass);
        bundle.putString(BUNDLE_TAG_URL_KEY, key);

        if (isData) {
            bundle.putString(BUNDLE_TAG_WEB_URL, url);
        } else {
            bundle.putString(BUNDLE_TAG_WEB_DATA, url);
        }

        bundle.putBoolean(BUNDLE_TAG_ALIGN_LEFT, alignLeft);
        bundle.putBoolean(BUNDLE_TAG_IS_BOOK_A_HOTEL, pageTitle.equals(Strings.getString(R.string.BookAHotel)));
        bundle.putBoolean(BUNDLE_TAG_DISABLE_BROWSING, hideAppBar);

        FRWebPage frWebPage = new FRWebPage();
        frWebPage.setArguments(bundle);

        return frWebPage;
    }

    public WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With browsing disabled, the first navigation away from the initial content closes
            // the dialog instead of following the link.
            if (isBrowsingDisabled()) {
                // First stop the loading and close screen
                view.stopLoading();
                dismiss();
                return false;
            }

            if (url.startsWith("mailto")) {
                IntentUtil.startMailIntent(requireContext(), url);
                return true;
            } else if (url.endsWith(".pdf")) {
                IntentUtil.startPDFIntent(requireContext(), url);
                return true;
            }

            if (getBinding() != null) {
                getBinding().frHelpWebPageWvWeb.loadUrl(url);
            }

            return true;
        }
    };

    /**
     * Set once the user taps the loading overlay, and never reset, so later progress updates do
     * not bring the overlay back.
     */
    private boolean isDissmissed = false;

    /**
     * Branch order matters. A progress of 100 always hides the overlay. On hotel pages, a progress
     * of 75 or more (for example 80) also hides it. Any other value shows the overlay, unless it
     * is already showing or the user dismissed it. On a non-hotel page, progress 80 therefore
     * re-shows a hidden overlay.
     */
    public WebChromeClient progressTracker = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100 && lottieLoading != null && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                lottieLoading.dismiss();
            } else if (getArguments().getBoolean(BUNDLE_TAG_IS_BOOK_A_HOTEL, false)
                    && progress >= 75 && lottieLoading != null && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                // Hotel booking pages are dismissed early, before reaching 100
                lottieLoading.dismiss();
            } else if (!isDissmissed && lottieLoading != null && !lottieLoading.isShowing() && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                lottieLoading.show();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The WebView expects each file-chooser callback to be answered exactly once. A
            // request still pending is answered with null before the new one is stored.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }

            mFilePathCallback = filePathCallback;

            // Returning true tells the WebView the app will answer filePathCallback later, either
            // from onActivityResult or from a permission denial.
            requestPermission();
            return true;
        }
    };


    /**
     * Holds the single outstanding file-chooser request between onShowFileChooser and the picker
     * or permission result. It is cleared after every answer.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getPageTitle());
        return toolbarProperties;
    }

    /**
     * Maps the calling screen and the URL key to an analytics screen name. The first match wins,
     * and null means no name. Under REISSUE, the hotel, car and e-invoice keys yield a name only
     * for a logged-in member. TermsAndConditions splices in the reissue type from the activity.
     */
    @Nullable
    @Override
    public String getGAScreenName() {
        String fromClass = getArguments().getString(BUNDLE_TAG_FROM_CLASS, null);
        String urlKey = getArguments().getString(BUNDLE_TAG_URL_KEY, null);
        THYMemberDetailInfo loginInfo = THYApp.getInstance().getLoginInfo();
        boolean isLoggedIn = loginInfo != null;

        if (TextUtils.equals(fromClass, FRManageBooking.class.getName())) {
            if (getModuleType() == ModuleType.REISSUE) {
                switch (urlKey) {
                    case "ReserveHotel":
                        return isLoggedIn ? "Miles_Smiles_My_Reservation_Selected_Flight_Reserve_Hotel_Room" : null;
                    case "RentACar":
                        return isLoggedIn ? "Miles_Smiles_My_Reservation_Selected_Flight_Rent_A_Car" : null;
                    case "EINVOICE_URL":
                        return isLoggedIn ? "Miles_Smiles_My_Reservation_Selected_Flight_e_invoice" : null;
                    case "TermsAndConditions":
                        return "My_Trips" + getBaseActivity().getReissueTypeForGTM((BasePage) getPageData()) + "_TermsAndConditions";
                    default:
                        break;
                }
            }
        } else if (TextUtils.equals(fromClass, FRMileConverter.Companion.class.getName())) {
            if (TextUtils.equals(urlKey, "UserAgreement")) {
                return "Miles_Smiles_My_Miles_Transactions_Convert_Miles_Terms_And_Conditions";
            }
        } else if (TextUtils.equals(fromClass, FRBaggageOption.class.getName())) {
            if (TextUtils.equals(urlKey, "ExcessLuggage")) {
                return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Mobile_Excess_Luggage";
            }
        } else if (TextUtils.equals(fromClass, FRMealOption.class.getName())) {
            if (TextUtils.equals(urlKey, "SpecialMeal")) {
                return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Meal_Selection_Special_Meal";
            }
        } else if (TextUtils.equals(fromClass, FRAssistanceOption.class.getName())) {
            if (TextUtils.equals(urlKey, "SpecialAssistance")) {
                return "My_Trips_Manage_Reservation_Manage_Selected_Flight_Special_Assistance_Web_Page";
            }
        }

        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onDialogViewCreated() {
        // A non-empty URL with the Custom Tabs flag opens in a Custom Tab and dismisses this
        // dialog. If no activity can handle the intent, the exception is logged, and the WebView
        // setup below still loads the same URL.
        if (getArguments() != null && getArguments().getBoolean(BUNDLE_TAG_CUSTOM_TABS, false)
                && !TextUtils.isEmpty(getArguments().getString(BUNDLE_TAG_WEB_URL))) {
            try {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(requireContext(), Uri.parse(getArguments().getString(BUNDLE_TAG_WEB_URL)));
                dismiss();
            } catch (ActivityNotFoundException e) {
                L.e(e);
            } catch (Exception ignored) {
            }
        }

        String key = null;

        if (getArguments() != null) {
            key = getArguments().getString(BUNDLE_TAG_URL_KEY, null);
        }

        final WebView webView = getBinding().frHelpWebPageWvWeb;

        WebSettings webSettings = webView.getSettings();

        webView.setBackgroundColor(Utils.getColor(requireContext(), R.color.boarding_background));

        // Tapping the overlay hides it and sets isDissmissed, which stops onProgressChanged from
        // showing it again.
        lottieLoading = new DGLottieLoading(getContext());

        lottieLoading.setOnTapToCancelEnable(true, -1);

        lottieLoading.setOnClickListener(v -> {
            isDissmissed = true;
            lottieLoading.dismiss();
        });

        webView.setWebViewClient(client);
        webView.setWebChromeClient(progressTracker);

        // A default font size of 30 is applied to every key except FlyDifferent, compared without
        // regard to case. A null key also gets the larger size.
        if (key == null || !key.equalsIgnoreCase("FlyDifferent")) {
            webSettings.setDefaultFontSize(30);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Pinch zoom is turned off only for the GiftCard, Insurance and ShopMiles keys, compared
        // case-sensitively. The on-screen zoom buttons are hidden in every case.
        boolean enableZoom = !Objects.equals(key, "GiftCard") && !Objects.equals(key, "Insurance") && !Objects.equals(key, "ShopMiles");
        webSettings.setBuiltInZoomControls(enableZoom);
        webSettings.setDisplayZoomControls(false);

        // The load is posted so it runs after the view is attached. The isAdded check skips it if
        // the fragment was removed before the post ran. Inline HTML wins over a URL when both are
        // present, and it is loaded with a null base URL.
        webView.post(() -> {
            if (!isAdded()) {
                return;
            }
            if (!TextUtils.isEmpty(getArguments().getString(BUNDLE_TAG_WEB_DATA))) {
                webView.loadDataWithBaseURL(null, getArguments().getString(BUNDLE_TAG_WEB_DATA, ""), "text/html", "UTF-8", null);
            } else if (!TextUtils.isEmpty(getArguments().getString(BUNDLE_TAG_WEB_URL))) {
                webView.loadUrl(getArguments().getString(BUNDLE_TAG_WEB_URL, ""));
            }
        });

        zoomButtonsController = new ZoomButtonsController(getBinding().frHelpWebPageWvWeb);
        zoomButtonsController.setZoomInEnabled(true);
        zoomButtonsController.setZoomOutEnabled(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }


    private String getPageTitle() {
        return getArguments().getString(BUNDLE_TAG_PAGE_TITLE);
    }


    /**
     * Back first walks the WebView's own history, and closes the dialog only when there is no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        if (getBinding().frHelpWebPageWvWeb.canGoBack()) {
            getBinding().frHelpWebPageWvWeb.goBack();
        } else {
            dismiss();
        }
    }

    private boolean isBrowsingDisabled() {
        return getArguments() != null && getArguments().getBoolean(BUNDLE_TAG_DISABLE_BROWSING);
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    /**
     * Listener callback for the zoom buttons; it maps each direction to the matching WebView zoom
     * step.
     */
    @Override
    public void onZoom(boolean zoomIn) {
        if (zoomIn) {
            getBinding().frHelpWebPageWvWeb.zoomIn();
        } else {
            getBinding().frHelpWebPageWvWeb.zoomOut();
        }
    }


    /**
     * When the picker opens at once, the answer arrives in onActivityResult. Otherwise the
     * permission dialog's answer arrives in onRequestPermissionsResult, which opens the picker on
     * grant.
     */
    private void requestPermission() {
        // Both the rationale branch and the first-request branch ask for the permission directly.
        // Request code 103 is also used for the document picker result. On newer versions the
        // permission is not used, and the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openFile();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        }
    }

    /**
     * Asks for a single openable document of any MIME type. The result returns under code 103 and
     * goes to the pending web callback.
     */
    private void openFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseResult turns the picker's result code and intent into a Uri array, or into null
        // when the user cancels. The callback is cleared so the next file input starts fresh.
        if (requestCode == 103 && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 103) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial. The pending web callback still gets null, so the page is not left
            // waiting, and a toast explains why.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFile();
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                DialogUtils.showToast(getContext(), getStrings(R.string.FeedbackFilePermissions));
            }
        }
    }

    private Map<String, String> getCustomHeaders() {

        Map<String, String> customHeaders = new HashMap<>();
        customHeaders.put("akamai_access", "allowed");

        return customHeaders;
    }

    /**
     * Both layout getters return the same layout, so the standard layout and the custom layout use
     * one view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fr_help_web_page;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_help_web_page;
    }
}
