/*
 * Chrome client installed by PacWebView. Alerts, confirms, prompts, progress and custom views keep
 * the platform's default handling, because each is passed straight to WebChromeClient. The page's
 * JavaScript console output goes into the app log.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BridgeChromeClient extends WebChromeClient {

    private static String TAG = BridgeChromeClient.class.getSimpleName();

    public BridgeChromeClient() {
        super();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    /**
     * Returning true tells the WebView that the message is handled, so the WebView does not also
     * log it. Only the message text is kept, without its source or line.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(TAG, "JSConsole: " + consoleMessage.message());
        return true;
    }
}
