/*
 * Shows a dialog that loads the "VideoCallCenter" web page in a WebView once camera and microphone
 * permissions are held. onDialogViewCreated checks CAMERA and RECORD_AUDIO and either configures
 * the WebView at once or requests the permissions under code 104. onRequestPermissionsResult then
 * either configures the WebView or shows an error and goes back. configureWebView stores the
 * page's URI in videoCallUri, which the chrome client's onPermissionRequest later compares with
 * each requesting origin to grant or deny media access. The same chrome client shows the loading
 * animation while progress is below 100 and dismisses it at 100.
 */
package com.weltatix.mobile.ui.services;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.dialog.DGLottieLoading;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;

public class FRVideoAssistance extends BaseDialogFragment
{
    /**
     * Assigned by the view binding from the layout and set back to null on unbind, so it is only
     * usable while the view is bound.
     */
    @BindView(R.id.frVideoAssistance_wvRoot)
    public WebView wvRoot;

    private WebViewClient client = new WebViewClient();
    private DGLottieLoading lottieLoading;
    /**
     * Stays null until configureWebView parses the configured URL, and while it is null
     * isVideoCallOrigin rejects every origin, so every page permission request is denied.
     */
    private Uri videoCallUri;

    private WebChromeClient progressTracker = new WebChromeClient()
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // At 100 the loader is dismissed, and any other value shows it if it is not already
            // showing. Both branches are skipped when the activity is missing or finishing, so a
            // late progress callback never touches a dialog whose window is going away.
            if (newProgress == 100 && lottieLoading != null && getBaseActivity() != null && !getBaseActivity().isFinishing())
                lottieLoading.dismiss();
            else if (lottieLoading != null && !lottieLoading.isShowing() && getBaseActivity() != null && !getBaseActivity().isFinishing())
            {
                lottieLoading.show();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request)
        {
            // All requested resources are granted only to a page whose scheme, host and port match
            // the video call URL, and every other origin is denied.
            if (isVideoCallOrigin(request.getOrigin()))
                request.grant(request.getResources());
            else
                request.deny();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage)
        {
            // Every page console message is logged at error level, and returning the superclass
            // result keeps the default handling.
            L.e(consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };

    public static FRVideoAssistance newInstance()
    {
        Bundle bundle = new Bundle();
        FRVideoAssistance fragment = new FRVideoAssistance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_video_assistance;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.VideoCallCenter));
        return toolbarProperties;
    }

    @Override
    public void onDialogViewCreated()
    {
        // Created before the permission check so the chrome client has a loader to show as soon as
        // the page starts loading.
        lottieLoading = new DGLottieLoading(getContext());
        if (PermissionsUtil.isPermissionGranted(getContext(), "android.permission.CAMERA")
                && PermissionsUtil.isPermissionGranted(getContext(), "android.permission.RECORD_AUDIO"))
            configureWebView();
        else
        {
            // The rationale toast only covers the microphone, but the request still asks for
            // camera, audio recording and audio settings together.
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
            {
                Toast.makeText(getBaseActivity(), getStrings(R.string.RecordAudioPermissionRationaleMessage), Toast.LENGTH_LONG).show();
            }
            // 104 is the request code that onRequestPermissionsResult matches.
            requestPermission(104, "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 104)
        {
            // permissionsGranted decides over the whole grantResults array. On refusal the user
            // sees an error toast and leaves the screen through onBackPressed.
            boolean isGranted = PermissionsUtil.permissionsGranted(grantResults);
            if (isGranted)
            {
                configureWebView();
            }
            else
            {
                DialogUtils.showToast(getContext(), getStrings(R.string.Error));
                onBackPressed();
            }
        }
        else
        {
            // Results for any other request code go to the base class unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private boolean isVideoCallOrigin(Uri origin)
    {
        // Ports are compared as Uri.getPort returns them, which is -1 when a URI names no port. So
        // an origin written with an explicit :443 does not match a configured https URL that omits
        // the port.
        if (videoCallUri == null || origin == null || origin.getScheme() == null || origin.getHost() == null)
            return false;
        return origin.getScheme().equalsIgnoreCase(videoCallUri.getScheme())
                && origin.getHost().equalsIgnoreCase(videoCallUri.getHost())
                && origin.getPort() == videoCallUri.getPort();
    }

    /**
     * Used when no web entry is configured. Unlike the permission-refusal path, it closes the
     * dialog directly instead of going back.
     */
    private void showErrorAndDismiss()
    {
        DialogUtils.showToast(getContext(), getStrings(R.string.Error));
        dismiss();
    }

    private void configureWebView()
    {
        wvRoot.setWebViewClient(client);
        wvRoot.setWebChromeClient(progressTracker);
        // Font size, wide viewport, overview mode and zoom controls only affect how the page is
        // laid out.
        wvRoot.getSettings().setDefaultFontSize(30);
        wvRoot.getSettings().setJavaScriptEnabled(true);
        wvRoot.getSettings().setDomStorageEnabled(true);
        wvRoot.getSettings().setDefaultTextEncodingName("utf-8");
        wvRoot.getSettings().setLoadWithOverviewMode(true);
        wvRoot.getSettings().setUseWideViewPort(true);
        wvRoot.getSettings().setBuiltInZoomControls(true);
        wvRoot.getSettings().setMediaPlaybackRequiresUserGesture(false);

        THYWebInfo webInfo = THYAppData.getInstance().getWebUrl("VideoCallCenter");
        if (webInfo != null)
        {
            // Parsed before loading so the page's permission requests already have an origin to
            // compare against. A null URL leaves videoCallUri null, and every request is then
            // denied.
            videoCallUri = webInfo.getUrl() != null ? Uri.parse(webInfo.getUrl()) : null;

            // Posted to the view's queue, so loading starts only after the current callback, such
            // as the permission result, has returned.
            wvRoot.post(() ->
            {
                wvRoot.loadUrl(webInfo.getUrl());
            });
        }
        else
        {
            // With no "VideoCallCenter" entry the dialog closes with an error toast and nothing is
            // loaded.
            showErrorAndDismiss();
            return;
        }
    }

    private void loadIvrTestUrl()
    {
        wvRoot.loadUrl("ivrtest.example");
    }

    @Override
    public void onDestroy()
    {
        // wvRoot is null once bindings are cleared, hence the check before destroying the WebView.
        if (wvRoot != null)
        {
            wvRoot.destroy();
        }
        super.onDestroy();
    }
}
