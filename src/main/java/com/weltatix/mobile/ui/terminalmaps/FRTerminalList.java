/*
 * Displays a map page in a WebView from a URL passed in the fragment arguments, and closes itself
 * through the activity's back action when the URL is missing. The WebView runs JavaScript, keeps
 * every requested link inside itself, and drives a loading dialog from page progress. Back presses
 * step through the WebView's history first, and back is reported as enabled only while that
 * history holds an earlier page.
 */
package com.weltatix.mobile.ui.terminalmaps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrTerminalListBinding;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class FRTerminalList extends BindableBaseFragment<FrTerminalListBinding> {

    /**
     * Shown while page progress is below 100 and dismissed at 100.
     */
    private DGLottieLoading lottieLoading;

    public static FRTerminalList newInstance(String mapUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("bundleTagMapUrl", mapUrl);
        FRTerminalList terminalList = new FRTerminalList();
        terminalList.setArguments(bundle);
        return terminalList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_terminal_list;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.TerminalMaps));
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.CANCEL);
        return toolbarProperties;
    }

    /**
     * True only while the WebView has an earlier page; onBackPressed below then steps back in that
     * history.
     */
    @Override
    public boolean isBackEnable() {
        return getBinding().frTerminalWvMap.canGoBack();
    }

    @Override
    public void onBackPressed() {
        getBinding().frTerminalWvMap.goBack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String mapUrl = getMapUrlFromBundle();
        lottieLoading = new DGLottieLoading(getContext());
        // An empty or null URL leaves nothing to load, so the activity's back action runs instead.
        if (TextUtils.isEmpty(mapUrl)) {
            getBaseActivity().onBackPressed();
        } else {
            configureWebView();
            getBinding().frTerminalWvMap.loadUrl(mapUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        getBinding().frTerminalWvMap.getSettings().setJavaScriptEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress events repeat during a load, so the isShowing checks stop show and
                // dismiss from running twice; both are skipped while the activity is paused.
                if (newProgress == 100) {
                    if (isLoadingActive() && activityNotFinishing()) {
                        lottieLoading.dismiss();
                    }
                } else {
                    if (!isLoadingActive() && activityNotFinishing()) {
                        lottieLoading.show();
                    }
                }
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                getBinding().frTerminalWvMap.loadUrl(url);
                return true;
            }
        };
        getBinding().frTerminalWvMap.setWebViewClient(webViewClient);
        getBinding().frTerminalWvMap.setWebChromeClient(webChromeClient);
    }

    private boolean activityNotFinishing() {
        return getBaseActivity() != null && !getBaseActivity().isActivityPaused();
    }

    private boolean isLoadingActive() {
        return lottieLoading != null && lottieLoading.isShowing();
    }

    /**
     * Returns null when the arguments are absent or lack the URL key, which onViewCreated treats
     * like an empty URL.
     */
    private String getMapUrlFromBundle() {
        if (getArguments() != null && getArguments().containsKey("bundleTagMapUrl")) {
            return getArguments().getString("bundleTagMapUrl");
        }
        return null;
    }

}
