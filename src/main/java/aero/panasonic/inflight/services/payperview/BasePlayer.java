/*
 * WebView-based player. During initialise, which each constructor calls, it installs a
 * PacWebViewClient and adds the IfApiBridge instance for its hosting Activity to the inherited
 * bridge interface. A PaymentFormFragment, when set, is hidden on close. release drops the
 * Activity and fragment references and tears down the bridge, after which updatePopupViewGroup
 * does nothing.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.jsbridgeinterface.IfApiBridge;
import aero.panasonic.inflight.services.jsbridgeinterface.PacWebView;
import aero.panasonic.inflight.services.jsbridgeinterface.PacWebViewClient;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

class BasePlayer extends PacWebView {

    private static final String TAG = BasePlayer.class.getSimpleName();

    private Activity activity;
    private PaymentFormFragment paymentFormFragment;

    private IfApiBridge apiBridge;

    public BasePlayer(Context context) {
        super(context);
        // The context must be an Activity; any other Context throws ClassCastException here.
        activity = (Activity) context;
        initialise();
    }

    public BasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initialise();
    }

    public BasePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initialise();
    }

    @Override
    public void initialise() {

        super.initialise();

        Log.v(TAG, "initialise(): ");

        // Both the client and the bridge use the activity the constructor stored.
        setupWebViewClient();

        // The activity is passed to getInstance, which returns the bridge that is added to the
        // inherited bridge interface.
        apiBridge = IfApiBridge.getInstance(activity);
        mBridgeInterface.addBridgeImplementor(apiBridge);
    }

    public final void setPaymentFormFragment(PaymentFormFragment paymentFormFragment) {
        this.paymentFormFragment = paymentFormFragment;
    }

    public final void updatePopupViewGroup(ViewGroup popupViewGroup) {
        if (apiBridge != null) {
            apiBridge.setPopupViewGroup(popupViewGroup);
        }
    }

    private void setupWebViewClient() {
        mWebViewClient = new PacWebViewClient(activity);
        setWebViewClient(mWebViewClient);
    }

    @Override
    public void close() {
        if (paymentFormFragment != null) {
            paymentFormFragment.hidePaymentForm();
        }
    }

    @Override
    public void clearBridge() {
        // Destroys and drops this bridge before the superclass clears its own state; a repeated
        // call skips the destroy.
        if (apiBridge != null) {
            apiBridge.destroy();
            apiBridge = null;
        }
        super.clearBridge();
    }

    public final void release() {
        activity = null;
        paymentFormFragment = null;
        clearBridge();
    }
}
