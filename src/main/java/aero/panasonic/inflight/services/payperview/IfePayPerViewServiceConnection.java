/*
 * Binds to IfeAodService on construction and, once connected, passes pay-per-view state (payment
 * and PPV tokens, payment status, purchasable bundle) to and from that service. Each accessor
 * checks isServiceBound first. Until onServiceConnected runs, or after a disconnect, setters do
 * nothing and getters return "" or an empty PurchasableBundle. Most calls also swallow any
 * exception, so a failure looks like the unbound case. The transaction reference is kept locally,
 * not in the service, and unbind detaches the connection listener.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

final class IfePayPerViewServiceConnection implements ServiceConnection {

    private final static String TAG = IfePayPerViewServiceConnection.class.getSimpleName();

    private Context context;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; isServiceBound tests
     * exactly this.
     */
    private IfeAodService aodService = null;
    private IAodConnectionListener listener;
    private String transactionRef;

    public IfePayPerViewServiceConnection(Context context) {
        this.context = context;
        Log.v(TAG, "Binding to IfeAodService");
        // Binding starts here, so the service may connect before setConnectionListener is called;
        // a listener set after that misses the callback, and the caller can check isServiceBound
        // instead.
        new ServiceUtil(context).bindToIfeAodService(IfeAodService.AOD_SERVICE_ACTION, this, 73);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.v(TAG, "onServiceDisconnected(" + name + ")");
        aodService = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");
        // The binder is cast to the service's LocalBinder; any other binder type throws
        // ClassCastException.
        aodService = ((IfeAodService.LocalBinder) service).getService();

        if (listener != null) {
            listener.onAodServiceConnected();
        }
    }

    public final void setConnectionListener(IAodConnectionListener listener) {
        this.listener = listener;
    }

    public final boolean isServiceBound() {
        return aodService != null;
    }

    public final void setPaymentToken(String paymentToken) {
        try {
            if (isServiceBound()) {
                aodService.updatePaymentToken(paymentToken);
            }
        } catch (Exception ignore) { }
    }

    public final String getPaymentToken() {
        try {
            if (isServiceBound()) {
                return aodService.getPaymentToken();
            }
        } catch (Exception ignore) { }
        return "";
    }

    public final void completePayment(String ppvToken) {
        try {
            if (isServiceBound()) {
                aodService.updatePpvToken(ppvToken);
                // The PPV token is stored first, then the payment is marked completed; the status
                // is sent as the enum's ordinal.
                aodService.updatePaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED.ordinal());
            }
        } catch (Exception ignore) { }
    }

    public final String getPpvToken() {
        try {
            if (isServiceBound()) {
                return aodService.getPpvToken();
            }
        } catch (Exception ignore) { }
        return "";
    }

    public final void setPpvToken(String ppvToken) {
        try {
            if (isServiceBound()) {
                aodService.updatePpvToken(ppvToken);
            }
        } catch (Exception ignore) { }
    }

    /** The reference of the running payment transaction, as last set with setTransactionState; "" when none. */
    public final String getTransactionRef() {
        return transactionRef == null ? "" : transactionRef;
    }

    public final void setTransactionState(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    public final PurchasableBundle getPurchasableBundle() {
        try {
            if (isServiceBound()) {
                // The service holds the bundle as JSON; any failure reading or parsing it falls
                // back to an empty bundle.
                return PurchasableBundle.fromJson(aodService.getPurchasableBundle());
            }
        } catch (Exception ignore) { }
        return new PurchasableBundle();
    }

    public final void setPurchasableBundle(PurchasableBundle bundle) {
        try {
            if (isServiceBound()) {
                aodService.setPurchasableBundle(bundle.toJson());
            }
        } catch (Exception ignore) { }
    }

    public final void setPaymentStatus(PayPerViewV1.PaymentStatus status) {
        if (isServiceBound()) {
            // Unlike the other service calls, an exception here reaches the caller.
            aodService.updatePaymentStatus(status.ordinal());
        }
    }

    public final void unbind() {
        try {
            Log.v(TAG, "Unbinding the service connection");

            // Only unbind when a context exists; the binding may be registered before or after a connection
            if (context != null) {
                context.unbindService(this);
            }
            // The listener is cleared even when there is no context to unbind.
            listener = null;
        } catch (Exception e) {
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        }
    }

    public interface IAodConnectionListener {
        void onAodServiceConnected();
    }
}
