/*
 * IIfApi backed by a view group that holds popup web views. Closing a popup removes that web view
 * from the group and blanks it, and reset empties the group.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

class PopupIfApi implements IIfApi {

    private static final String TAG = "BasePlayer";
    private ViewGroup popupViewGroup;

    public PopupIfApi(ViewGroup popupViewGroup) {
        this.popupViewGroup = popupViewGroup;
    }

    @Override
    @JavascriptInterface
    public void closePopup(final PacWebView webView) {
        Log.i(TAG, "closePopup() called:");
        webView.close();
        if (popupViewGroup != null) {
            // Bridge calls arrive off the UI thread, so the view change is posted to the group's
            // queue. The parent check skips views that were already removed or never added to this
            // group.
            popupViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.getParent() == popupViewGroup) {
                        popupViewGroup.removeView(webView);
                        webView.loadUrl("about:blank");
                        webView.clearHistory();
                    }
                }
            });
        }
    }

    @Override
    public void reset() {
        popupViewGroup.removeAllViews();
    }

    @Override
    public void cleanup() {
        popupViewGroup = null;
    }
}
