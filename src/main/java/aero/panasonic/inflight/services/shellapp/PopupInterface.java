/*
 * Implements the JavaScript-facing popup API. It answers which event and feature names are
 * supported, and it opens and closes PopupWebView popups inside a container view. JavaScript
 * interface calls arrive off the UI thread, so every view change is posted and runs later. The
 * container is the shared state: popups are added to it, removed one at a time by closePopup, and
 * removed all at once by reset.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

class PopupInterface implements IIfApi {
	private static final String TAG = "next";

	private ViewGroup container;

	public PopupInterface(ViewGroup container) {
		this.container = container;
	}

	@Override
	@JavascriptInterface
	public boolean hasEventSupport(String eventname) {
		// Names are matched case-insensitively against five fixed event names, and anything else
		// returns false. The name must be non-null.
		if (eventname.equalsIgnoreCase("inflight.app.pa_state")) {
			return true;
		} else if (eventname
				.equalsIgnoreCase("inflight.app.network_connection")) {
			return true;
		} else if (eventname.equalsIgnoreCase("inflight.app.decompression")) {
			return true;
		} else if (eventname
				.equalsIgnoreCase("inflight.app.weight_on_wheels")) {
			return true;
		} else if (eventname.equalsIgnoreCase("inflight.app.wakeup")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	@JavascriptInterface
	public boolean hasFeatureSupport(String featureName) {
		// Only the fixed-position feature name is reported as supported; every other name returns
		// false.
		if (featureName.equalsIgnoreCase("inflight.app.feature.avod.fixed_position")) {
			return true;
		}
		return false;
	}

	@Override
	@JavascriptInterface
	@SuppressLint({ "SetJavaScriptEnabled" })
	public String openPopup(String url, int width, int height, int xOffset,
			int yOffset, String uid, PopupWebView octl) {
		Log.v(TAG, "Open Popup called " + url);
		// The view work is posted because views may only be touched on the UI thread. The returned
		// string means only that the request was queued, not that a popup exists yet.
		this.container.post(new Runnable() {
			@Override
			@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			public final void run() {
				// The activity is checked when the task runs, not when the call was made. A popup
				// requested just before the activity finishes is therefore dropped with an error
				// log.
				if ((ShellAppV1.getParentActivity() == null)
						|| (ShellAppV1.getParentActivity().isFinishing())) {
					Log.e(PopupInterface.TAG,
							"Activity is finishing. Don't add a popup: ");
					return;
				}

				final PopupWebView w = new PopupWebView(ShellAppV1.getParentActivity());
				w.getSettings().setJavaScriptEnabled(true);
				w.setWebViewClient(new PopupWebViewClient());

				ViewGroup.MarginLayoutParams lp;
				int pxw, pxh;
				// Both sizes must be negative to fill the parent (-1 is MATCH_PARENT). If only one
				// is negative, both still go through the size conversion, so width 300 with height
				// -1 is not a full-size popup.
				if ((width < 0) && (height < 0)) {
					lp = new RelativeLayout.LayoutParams(-1, -1);
				} else {
					pxw = Utils.convertSizeToDeviceDependent(width, ShellAppV1.getParentActivity());
					pxh = Utils.convertSizeToDeviceDependent(height, ShellAppV1.getParentActivity());
					lp = new RelativeLayout.LayoutParams(pxw, pxh);
				}
				// pxw and pxh are reused for the offsets. xOffset becomes both the left and right
				// margin and yOffset both the top and bottom margin, so the popup is inset
				// symmetrically.
				pxw = Utils.convertSizeToDeviceDependent(xOffset, ShellAppV1.getParentActivity());
				pxh = Utils.convertSizeToDeviceDependent(yOffset, ShellAppV1.getParentActivity());
				lp.setMargins(pxw, pxh, pxw, pxh);
				// The id is the container's child count before this add plus a fixed base. With
				// two children already present, the new popup gets the base plus 2.
				w.setId(PopupInterface.getContainer(PopupInterface.this).getChildCount() + 109950);
				w.setLayoutParams(lp);

				PopupInterface.getContainer(PopupInterface.this).addView(w);
				Log.i(PopupInterface.TAG, "Loading URL: " + url);
				w.loadUrl(url);
				// The uid and parent are attached only after loadUrl has been started.
				w.setUIdandParent(uid, octl);
			}
		});
		return "Open popup called";
	}

	@Override
	@JavascriptInterface
	public String openPopup(String url, int width, int height, String uid, PopupWebView octl) {
		// Opens at the given size with zero offsets.
		return openPopup(url, width, height, 0, 0, uid, octl);
	}

	@Override
	@JavascriptInterface
	public String openPopup(String url, String uid, PopupWebView parent) {
		// Opens a 200 by 200 popup with zero offsets.
		return openPopup(url, 200, 200, 0, 0, uid, parent);
	}

	@Override
	@JavascriptInterface
	public void closePopup(PopupWebView w) {
		// PopupCloseTask is queued on the popup itself. A separate task on the container then
		// detaches the popup, blanks its page and clears its history.
		w.post(new PopupCloseTask(w));
		
		container.post(new Runnable() {
			@Override
			public final void run() {
				PopupInterface.getContainer(PopupInterface.this).removeView(w);
				// Loading about:blank replaces the popup's page after it is detached, and
				// clearHistory then drops its back entries.
				w.loadUrl("about:blank");
				w.clearHistory();
			}
		});
	}

	@Override
	public void reset() {
		// Removes every child of the container, not only the popups opened through this object.
		container.removeAllViews();
	}

	/**
	 * Static accessor that the posted runnables use to reach the container.
	 */
	public static ViewGroup getContainer(PopupInterface polinterface) {
		return polinterface.container;
	}

	public static String getTag() {
		return TAG;
	}
}
