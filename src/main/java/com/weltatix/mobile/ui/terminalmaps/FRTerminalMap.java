/*
 * Shows a port's terminal map in a WebView, building the page URL from a base URL, the port's
 * mapper code and an optional gate. The inherited loading dialog is shown as soon as the view
 * exists and is updated with load progress. It is hidden at 100 percent or on destroy. A
 * DialogCancel event, posted when the dialog is tapped, hides it and runs the activity's back
 * action.
 */
package com.weltatix.mobile.ui.terminalmaps;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.databinding.FrTerminalMapBinding;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.terminalmaps.events.DialogCancel;
import com.weltatix.mobile.util.MapperUrlBuilder;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.Locale;

public class FRTerminalMap extends FRTerminalBase<FrTerminalMapBinding> {

    /**
     * Packs the base URL, port and gate into the arguments; a null gate is stored as is and passed
     * through to the URL builder.
     */
    public static FRTerminalMap newInstance(String mapUrl, THYPort portCode, String gate) {
        Bundle bundle = new Bundle();
        bundle.putString("bundleTagMapUrl", mapUrl);
        bundle.putSerializable("bundleTagPort", portCode);
        bundle.putString("bundleTagGate", gate);
        FRTerminalMap frTerminalMap = new FRTerminalMap();
        frTerminalMap.setArguments(bundle);
        return frTerminalMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_terminal_map;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        return toolbarProperties;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts before the arguments are read, so it stays up until progress reaches 100,
        // the dialog is cancelled, or the fragment is destroyed.
        showLoading();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("bundleTagMapUrl");
            THYPort port = (THYPort) arguments.getSerializable("bundleTagPort");
            String gate = arguments.getString("bundleTagGate");
            setTitleText(port.getName());
            loadMap(url, port.getCodeForInMapper(), gate);
            setWebLoadListeners();
        }
    }

    private void loadMap(String baseUrl, String codeForInMapper, String gate) {
        String urlForInMapper = MapperUrlBuilder.getUrlForInMapper(baseUrl, codeForInMapper, gate);
        getBinding().frTerminalMapWvMap.loadUrl(urlForInMapper);
    }

    private void setWebLoadListeners() {
        getBinding().frTerminalMapWvMap.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        getBinding().frTerminalMapWvMap.setWebViewClient(new WebViewClient());

        getBinding().frTerminalMapWvMap.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress text with a leading percent sign, e.g. "%42"
                String progressText = String.format(Locale.ENGLISH, "%%%d", newProgress);
                lottieLoading.setPercentage(progressText);
                // Progress below 100 only updates the dialog text; the dialog is shown once in
                // onViewCreated and is never shown again here.
                if (newProgress == 100) {
                    hideLoading();
                }
            }
        });
    }

    @Subscribe
    public void onDialogCancelled(DialogCancel dialogCancelEvent) {
        hideLoading();
        getBaseActivity().onBackPressed();
    }
}
