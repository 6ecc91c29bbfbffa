/*
 * Displays the URL passed in its arguments in a WebView, with a loading dialog and support for web
 * file inputs. newInstance stores the title and URL; getToolbarProperties reads the title, and
 * onViewCreated configures the WebView and posts the load. progressTracker shows the loading
 * dialog while progress is below 100 and dismisses it at 100. A file input stores the WebView's
 * callback, then passes through requestPermission, onRequestPermissionsResult and openFile to
 * onActivityResult, with request code 103 linking these steps. The stored callback is answered
 * with null when it is replaced, permission is denied or the picker returns no data.
 */
package com.weltatix.mobile.ui.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrHelpWebPageBinding;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRHelpWebPage extends BindableBaseFragment<FrHelpWebPageBinding> {

    /**
     * Created in onViewCreated, so it is null before then; progressTracker checks for that.
     */
    public DGLottieLoading lottieLoading;
    /**
     * Holds the WebView's pending file chooser callback; it is non-null only while a pick is in
     * progress.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    public WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                IntentUtil.startPhoneIntent(getContext(), url);
            } else {
                getBinding().frHelpWebPageWvWeb.loadUrl(url);
            }
            return true;
        }
    };

    /**
     * Set once the user taps the loading dialog and never reset in this class, so the dialog is
     * not shown again for later progress updates.
     */
    private boolean isDissmissed = false;

    /**
     * Title and URL go into the arguments bundle, which the framework keeps across fragment
     * re-creation.
     */
    public static FRHelpWebPage newInstance(String pageTitle, String url) {
        FRHelpWebPage fragment = new FRHelpWebPage();
        Bundle args = new Bundle();
        args.putString("pageTitle", pageTitle);
        args.putString("webUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getArguments().getString("pageTitle"));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().appBarLayout2.setVisibility(View.GONE);

        lottieLoading = new DGLottieLoading(getContext());
        lottieLoading.setOnTapToCancelEnable(true, -1);
        lottieLoading.setOnClickListener(v -> {
            isDissmissed = true;
            lottieLoading.dismiss();
        });

        getBinding().frHelpWebPageWvWeb.setWebViewClient(client);
        getBinding().frHelpWebPageWvWeb.setWebChromeClient(progressTracker);
        getBinding().frHelpWebPageWvWeb.getSettings().setJavaScriptEnabled(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setDomStorageEnabled(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setLoadWithOverviewMode(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setUseWideViewPort(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setBuiltInZoomControls(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setAllowFileAccess(true);
        getBinding().frHelpWebPageWvWeb.getSettings().setAllowContentAccess(true);
        // Posted to the view's message queue, so the load starts after onViewCreated has finished
        // configuring the WebView.
        getBinding().frHelpWebPageWvWeb.post(() -> getBinding().frHelpWebPageWvWeb.loadUrl(getArguments().getString("webUrl")));

    }


    public WebChromeClient progressTracker = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the dialog is dismissed and the method returns, so the show branch below
            // cannot reopen it for the same update; the finishing check avoids touching dialogs of
            // a closing activity.
            if (newProgress == 100 && lottieLoading != null && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                lottieLoading.dismiss();
                return;
            }
            // For example, updates of 10, 40 and 80 show the dialog only at 10, because later
            // updates find it already showing.
            if (!isDissmissed && lottieLoading != null && !lottieLoading.isShowing() && isPageShowing() && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                lottieLoading.show();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            // The WebView expects every chooser callback to get a value, so an older pending one
            // is answered with null before being replaced.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }

            mFilePathCallback = filePathCallback;

            requestPermission();

            // Returning true tells the WebView the chooser is handled and the stored callback will
            // be answered later.
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        // Request code 103 is shared by the permission request and the document picker.
        if (null != mFilePathCallback && requestCode == 103) {
            // check that the response is a good one
            if (resultCode == Activity.RESULT_OK && data != null) {

                String dataString = data.getDataString();
                if (dataString != null) {
                    // Only the single URI from getDataString is passed back; a pick that carries
                    // no data string yields null.
                    results = new Uri[]{Uri.parse(dataString)};
                } else {
                    results = null;

                }
            } else{
                results = null;
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            // Results for other request codes, or with no pending callback, go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void requestPermission() {
        // When the permission is already granted, or is not used on newer versions, the picker
        // opens at once. Otherwise the outcome arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            openFile();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Both branches send the same permission request with code 103; no rationale is shown
            // to the user.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            // You can directly ask for the permission.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        }
    }

    private void openFile() {
        // Opens the system document picker for any MIME type, limited to openable items, with code
        // 103 leading back to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 103);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 103) {
            // An empty grantResults array, as from a cancelled request, counts as a denial.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFile();
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                DialogUtils.showToast(getContext(), getStrings(R.string.FeedbackFilePermissions));
                // After the denial toast, onBackPressed leaves this page.
                onBackPressed();

            }

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_help_web_page;
    }
}
