/*
 * Hosts a portal web view with a media layer nested inside that web view and a popup layer stacked
 * above it, all built in initialise only when ShellAppV1 reports a parent activity. A local
 * broadcast receiver, registered on attach and unregistered on detach, turns shell app events into
 * delayed reload messages on PortalHandler: a loading error schedules a reload five seconds later,
 * and loading complete cancels it. Back and forward presses deal with popups first, then hand off
 * to web view navigation when the matching flag is set. After clearWebView, the methods guarded by
 * a webView null check do nothing.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class PortalView extends RelativeLayout {
    private static String TAG = PortalView.class.getSimpleName();
    private PortalWebView webView;
    private RelativeLayout mediaView;
    private RelativeLayout popupView;
    private String portalUrl;
    /**
     * Back and forward handling both start disabled and are switched on only through
     * setWebViewShouldHandleBack and setWebViewShouldHandleForward.
     */
    private boolean backEnabled = false;
    private boolean forwardEnabled;
    private BroadcastReceiver receiver;
    private PortalHandler handler;


    public PortalView(Context context) {
        super(context);
        initialise();
    }

    public PortalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public PortalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise();
    }

    /**
     * When there is no parent activity, nothing is created and every view field, the handler and
     * the receiver stay null, so onAttachedToWindow registers nothing. Any exception is caught and
     * logged, which can leave the view partly built.
     */
    private void initialise() {
        try {
            if (ShellAppV1.getParentActivity() != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                Log.i(TAG, "Initializing PortalView ");
                this.setLayoutParams(layoutParams);

                if (webView == null) {
                    Log.v(TAG, "Creating ShellAppWebView ");
                    webView = new PortalWebView(ShellAppV1.getParentActivity());
                }
                webView.setLayoutParams(layoutParams);

                mediaView = new RelativeLayout(ShellAppV1.getParentActivity());
                // The media layer is given fixed pixel layout params and is added as a child of
                // the web view, not of this layout.
                RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(20000, 20000);
                mediaView.setLayoutParams(mediaLayoutParams);
                mediaView.setId(99996);
                mediaView.setBackgroundColor(Color.TRANSPARENT);

                popupView = new RelativeLayout(ShellAppV1.getParentActivity());
                popupView.setId(99995);
                popupView.setBackgroundColor(Color.TRANSPARENT);

                // A view that already has a parent makes addView throw IllegalStateException, so
                // each child is detached from any previous parent before it is added.
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                this.addView(webView);
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                Log.v(TAG, "Creating MediaView ");
                webView.addView(mediaView);
                if (popupView.getParent() != null) {
                    ((ViewGroup) popupView.getParent()).removeView(popupView);
                }
                Log.v(TAG, "Creating PopupView ");
                // The popup layer is added after the web view, so RelativeLayout draws it on top.
                this.addView(popupView);

                webView.setMediaViewGroup(this, mediaView);
                webView.setPopupViewGroup(popupView);
                if (portalUrl != null) {
                    webView.loadUrl(portalUrl);
                }


                handler = new PortalHandler();

                // Create the shell app event receiver; it is registered once the view is attached
                receiver = new BroadcastReceiver() {

                    @Override
                    public final void onReceive(Context context, Intent intent) {
                        // retrieve the extended data from the intent
                        String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());

                        // The handler is null after clearWebView, so events that arrive later are
                        // ignored.
                        if (handler != null) {
                            // handle portal load errors
                            if (eventName.equals(ShellAppV1Events.PORTAL_LOADING_ERROR.toString())) {

                                Log.i(TAG, "Received Portal Error, will reload in 5 seconds");

                                // Message 1 is the only code PortalHandler acts on. An error at 0
                                // s followed by loading complete at 3 s removes the pending
                                // message, so no reload happens. Each repeated error queues
                                // another message.
                                handler.sendEmptyMessageDelayed(1, 5000);

                            }

                            // handle portal loading complete
                            if (eventName.equals(ShellAppV1Events.PORTAL_LOADING_COMPLETE.name())) {

                                Log.i(TAG, "Received Portal loading complete");

                                handler.removeMessages(1);

                            }
                        }
                    }
                };
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error while initializing PortalView. " + ex.getMessage());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The receiver is null when initialise skipped its setup, so nothing is registered in that
        // case.
        if (receiver != null) {

            // register to receive broadcasts that match the expected filter set
            IntentFilter filter = new IntentFilter();
            filter.addAction(InFlightIntentActions.ACTION_SHELLAPP_EVENT.getIntentAction());
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // unregister the receiver from the local broadcast manager
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    public final String getPortalUrl() {
        return portalUrl;
    }

    /**
     * The URL is stored either way, but it is loaded only if the web view exists.
     */
    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
        if (webView != null) {
            webView.loadUrl(this.portalUrl);
        }
    }

    /**
     * Handle the back press
     * <p/>
     * If a popup view is present, the topmost popup is closed.
     * Otherwise, when enabled, the web view is asked to navigate back.
     *
     * @return true if the back press was handled
     */
    public final boolean onBackPressed() {
        if (webView != null) {
            // Popups close topmost first. The popup's callback id is reported to the main web view
            // with an empty result before the popup is removed, and each popup child is expected
            // to be a PortalWebView.
            if (popupView != null && popupView.getChildCount() > 0) {
                // if there is a popup view present then close the popup
                webView.onCallback(((PortalWebView) popupView.getChildAt(popupView.getChildCount() - 1)).getCallbackId(), "");
                popupView.removeViewAt(popupView.getChildCount() - 1);
                return true;
            } else if (backEnabled) {
                // The result comes from the web view's own navigation, so false means it could not
                // go back.
                return webView.navigateBack();
            }
        }
        return false;
    }

    public final boolean onForwardPressed() {
        if (webView != null && forwardEnabled) {
            boolean returnVal = webView.navigateForward();
            // Only a successful forward navigation discards every open popup.
            if (returnVal && popupView != null) {
                if (popupView.getChildCount() > 0) {
                    Log.v(TAG, "mPopupViewGroup remove all children");
                    popupView.removeAllViews();
                }
            }
            return returnVal;
        }
        return false;
    }

    public final void reloadPage() {

        if (webView != null) {

            webView.reload();
        }
    }

    public void setWebViewShouldHandleBack(boolean shouldHandle) {
        this.backEnabled = shouldHandle;
    }

    public void setWebViewShouldHandleForward(boolean shouldHandle) {
        this.forwardEnabled = shouldHandle;
    }

    /**
     * The session is cleared before reloading. If portalUrl is null, the session is cleared but
     * nothing is loaded.
     */
    public final void resetPortal() {
        if (webView != null) {
            webView.clearSession();
            if (portalUrl != null) {
                webView.loadUrl(portalUrl);
            }
        }
    }


    /**
     * Runs delayed reload requests queued by the event receiver. It acts only on message code 1,
     * and only while the web view exists and is shown. It then clears the cache and the session
     * before reloading the current page.
     */
    public final class PortalHandler extends Handler {
        private PortalView owner = PortalView.this;

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what != 1) {

                Log.w(PortalView.TAG, "Warning received unrecognised message, " + message.what);

            } else {

                Log.i(PortalView.TAG, "Attempting to reload the portal...");

                // ensure the web view is valid and shown before reloading
                if (owner.webView != null && owner.webView.isShown()) {

                    owner.webView.clearCache(true);
                    owner.webView.clearSession();
                    owner.webView.reload();

                }
            }
        }
    }

    /**
     * The cache, history and content are released first. The handler's pending callbacks and
     * messages are then removed so that a queued reload cannot reach the destroyed web view. Next
     * the media, popup and web views are detached from their parents, and finally the web view is
     * destroyed. All of these fields are left null.
     */
    public final void clearWebView() {
        try {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
                webView.releaseContent();

                // Ensure that any requests to reload our webpage have been removed
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }

                if (mediaView != null) {
                    if (mediaView.getParent() != null) {
                        ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                    }
                    mediaView = null;
                }
                if (popupView != null) {
                    if (popupView.getParent() != null) {
                        ((ViewGroup) popupView.getParent()).removeView(popupView);
                    }
                    popupView = null;
                }
                if (webView != null) {
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    webView.destroy();
                }
                webView = null;
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error While clearing webview." + ex.getMessage());
        }
    }

    /**
     * This and the following lifecycle, audio and video methods pass straight through to the web
     * view and do nothing once it has been cleared.
     */
    public final void onAppResume() {
        if (webView != null) {
            webView.onAppWakeUp();
        }
    }

    public final void onAppPause() {
        if (webView != null) {
            webView.onAppPause();
        }
    }

    public final void setAudioSessionActive(boolean active) {
        if (webView != null) {
            webView.setAudioSessionActive(active);
        }
    }

    public void setVideoFullScreenMode(VideoFullScreenOrientationMode mode) {
        if (webView != null) {
            Log.v(TAG, "setVideoPlaybackOrientationMode..." + mode);
            webView.setVideoFullScreenMode(mode);
        }
    }
}
