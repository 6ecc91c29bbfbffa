/*
 * A web view client for popups that logs each finished page under the popup tag and keeps link
 * navigation inside the same view.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PopupWebViewClient extends WebViewClient {

	public PopupWebViewClient() {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Log.v(PopupInterface.getTag(), "Finished loading page: " + url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps each navigation in this view instead of
		// letting the system choose another handler.
		view.loadUrl(url);
		return true;
	}
}
