package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Pay Per View service (v1).
 */
public class PayPerViewV1 {

    /**
     * Tag passed to every log call in this class.
     */
    private static final String TAG = "PayPerViewV1";

    /**
     * The interface used when the PayPerView service is ready.
     */
    public interface IPayPerViewReadyListener {
        /**
         * call back method used when the PayPerView service is ready for use.
         *
         * @param payPerViewService reference to an initialized PaymentService.
         */
        public void onPayPerViewReady(PayPerViewV1 payPerViewService);
    }

    public interface Listener {
        public void onPayPerViewError(Error paymentError);
    }

    /**
     * The listener used when requesting payment information.
     */
    public interface PurchaseInfoListener extends Listener {
        /**
         * Callback method used to deliver the requested purchase information.
         *
         * @param success    true on successful of the payment info request, otherwise false.
         * @param purchaseLi requested payment information.
         */
        void itemPurchaseInfo(boolean success, List<PurchasableBundle> purchaseLi);

    }

    /**
     * The Listener interface used when starting a payment transaction.
     */
    public interface StartPaymentTransactionListener extends Listener {
        /**
         * Used to to notify calling method when startPaymentTransaction is complete.
         *
         * @param asset the bundle whose payment transaction was started.
         */
        void onPaymentTransactionStarted(PurchasableBundle asset);

    }

    /**
     * The Listener interface used when completing a payment transaction.
     */
    public interface CompletePaymentTransactionListener extends Listener {

        /**
         * Used to to notify calling method when completePaymentTransaction is complete.
         */
        void onPaymentCompleted(PurchasableBundle bundle);
    }

    /**
     * The Listener interface used when canceling a payment transaction.
     */
    public interface CancelPaymentTransactionListener extends Listener {

        /**
         * Used to to notify calling method when cancelPaymentTransaction is complete.
         */
        void onPaymentCanceled(PurchasableBundle bundle);
    }

    /**
     * Error Type during Payment transaction
     */
    public enum Error {

        /**
         * Each constant's number is kept in value, but getErrorId and getPaymentErrorById go by
         * declaration position. Reordering or inserting constants changes every id.
         */
        ERROR_SERVER_ERROR(5001),
        ERROR_SERVICE_NOT_FOUND(500),
        ERROR_REQUIRED_FIELD_MISSING(400),
        ERROR_MEDIA_NOT_FOUND(404),
        ERROR_INVALID_PARAMETER_VALUE(405),
        ERROR_PURCHASE_DECLINED(406),
        ERROR_MID_NOT_PURCHASABLE(412),
        ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS(415),
        ERROR_PURCHASE_NOT_REQUIRED(475),
        ERROR_INVALID_CARD(480),
        ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE(485),

        UNKNOWN_ERROR(5000);

        private int value;

        Error(int value) {
            this.value = value;
        }

        /**
         * Returns the declaration position, not the number given to the constructor. For example,
         * ERROR_MEDIA_NOT_FOUND gives 3, not 404.
         */
        public final int getErrorId() {
            return ordinal();
        }

        /**
         * Inverse of getErrorId. Any id outside 0 to 11 throws ArrayIndexOutOfBoundsException.
         */
        public static Error getPaymentErrorById(int errorId) {
            return Error.values()[errorId];
        }

        /**
         * A null argument throws NullPointerException from the switch. UNKNOWN_ERROR and
         * ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS have no case, so they get the default
         * text.
         */
        public static String getErrorMessage(PayPerViewV1.Error paymentError) {
            switch (paymentError) {
                case ERROR_MEDIA_NOT_FOUND:
                    return "Media not found.";
                case ERROR_INVALID_PARAMETER_VALUE:
                    return "Invalid parameter.";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Payment request was not successful due to missing required field.";
                case ERROR_MID_NOT_PURCHASABLE:
                    return "Media is not purchasable.";
                case ERROR_PURCHASE_DECLINED:
                    return "Purchase declined. Insufficient funds.";
                case ERROR_INVALID_CARD:
                    return "Card could not be validated.";
                case ERROR_PURCHASE_NOT_REQUIRED:
                    return "Purchase not required.";
                case ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE:
                    return "Purchase is not allowed for card type. ";

                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";

                case ERROR_SERVER_ERROR:
                    return "General server side error.";

                default:
                    return "Error code not found.";
            }
        }
    }

    /**
     * Customized Exception class for Payment
     */
    public static class PayPerViewException extends Exception {

        private Error mError;

        /**
         * The exception message is the text from getErrorMessage for the given error.
         */
        public PayPerViewException(PayPerViewV1.Error paymentError) {
            super(Error.getErrorMessage(paymentError));
            mError = paymentError;
        }

        public Error getError() {
            return mError;
        }
    }

    /**
     * Status of the payment transaction.
     */
    public enum PaymentStatus {
        /**
         * PurchasableBundle writes and reads this status as its ordinal, so the order of these
         * constants is the JSON format. For example, 4 is PAYMENT_REQUIRED.
         */
        PAYMENT_INITIATED,
        PAYMENT_COMPLETED,
        PAYMENT_CANCELED,
        PAYMENT_NOT_STARTED,
        PAYMENT_REQUIRED,
        PAYMENT_NOT_REQUIRED,
        MEDIA_NOT_PURCHASABLE,
        PAYMENT_FAILED
    }

    // PayPerView Controller reference.
    private PayPerViewController mPayPerViewController = null;

    // IPayPerViewReadyListener reference.
    private IPayPerViewReadyListener mPayPerViewReadyListener = null;

    /**
     * private constructor
     *
     * @param activity             {@link Activity}
     * @param webContainer         {@link View}
     * @param payPerViewReadyLinstener {@link IPayPerViewReadyListener}
     */
    private PayPerViewV1(Activity activity, View webContainer, IPayPerViewReadyListener payPerViewReadyLinstener) {

        // Set before the controller is built, so the ready callback finds it even if the
        // controller signals readiness at once.
        mPayPerViewReadyListener = payPerViewReadyLinstener;

        // The controller gets a callback rather than a reference to the ready listener. The
        // listener is read only when the controller signals readiness.
        mPayPerViewController = new PayPerViewController(activity, webContainer, () -> {
            if (mPayPerViewReadyListener != null) {
                mPayPerViewReadyListener.onPayPerViewReady(this);
            }
        });
    }

    /**
     * Initiate the Pay Per View Service
     *
     * @param activity host application activity
     * @param container        view handed to the controller
     * @param callback         Initialization callback
     * @param inflight         :- {@link InFlight}
     */
    public static void initService(Activity activity, View container, IInFlightCallback callback, InFlight inflight) {

        // This name appears in the log, the compatibility check and both init callbacks.
        final String serviceName = InFlightServices.PAY_PER_VIEW_V1_SERVICE.getServiceName();
        Log.d(TAG, "Service: " + serviceName);

        // validate the client application compatibility with the service
        if (inflight == null) {
            // A null InFlight is replaced by a fresh one so the compatibility check can still run.
            inflight = new InFlight();
        }

        // On a failed check, nothing is built and initService just returns.
        if (!inflight.checkCompatibility(activity, serviceName, "04.27.00.0", callback)) {
            return;
        }

        // payment service not available for seatback
        if (ServiceUtil.isOnSeatback()) {
            // On seatback the service is refused before any controller or view work happens.
            Log.e(TAG, "Service: " + serviceName + " is not available for seatback. ");
            callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
            return;
        }

        // initiate the payment service
        IPayPerViewReadyListener listener = service -> {

            // A null callback is tolerated here, so the ready signal is simply dropped.
            if (callback != null) {
                callback.onInitServiceComplete(service, serviceName);
            }
        };
        // The new instance is not kept. The caller gets it only through onInitServiceComplete once
        // the controller reports ready.
        new PayPerViewV1(activity, container, listener);

    }

    /**
     * Sets the themeId used by all Pay Per View Service forms.
     *
     * @param themeId Theme ID
     */
    public void setThemeId(String themeId) {
        mPayPerViewController.setThemeId(themeId);
    }

    /**
     * Sets the form language.
     *
     * @param formLanguage the form language
     */
    public void setFormLanguage(String formLanguage) {
        mPayPerViewController.setFormLanguage(formLanguage);
    }

    /**
     * Gets the purchasable assets.
     *
     * @param deliveryMedia   the delivery media.
     * @param purchaseListener the payment details listener to invoke.
     */
    public void requestPurchaseInfo(String deliveryMedia, PurchaseInfoListener purchaseListener) {
        mPayPerViewController.requestPurchaseInfo(deliveryMedia, purchaseListener);
    }

    /**
     * Starts a payment transaction for purchasable media.
     *
     * @param asset    the purchasable media.
     * @param listener the start payment transaction listener to invoke.
     */
    public void startPaymentTransaction(PurchasableBundle asset, StartPaymentTransactionListener listener) {
        // All transaction calls forward to the controller. Each one's result or error comes back
        // through the given listener, not as a return value.
        mPayPerViewController.startPaymentTransaction(asset, listener);
    }

    /**
     * To complete the payment transaction after the payment transaction is started.
     *
     * @param listener the complete payment transaction listener to invoke.
     */
    public void completePaymentTransaction(CompletePaymentTransactionListener listener) {
        mPayPerViewController.completePaymentTransaction(listener);
    }

    /**
     * Cancels the payment transaction.
     *
     * @param listener the cancel payment transaction listener to invoke.
     */
    public void cancelPaymentTransaction(CancelPaymentTransactionListener listener) {
        mPayPerViewController.cancelPaymentTransaction(listener);
    }
}
