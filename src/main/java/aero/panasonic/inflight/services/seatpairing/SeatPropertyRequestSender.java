/*
 * Turns a JSON object of seat properties into a set-property remote-control message and sends it
 * through the seat controller taken from the pairing object at construction. A send that is not
 * queued is reported to the listener at once as not paired. Later outcomes arrive through
 * PropertyCallback, which turns success, send errors and data errors into calls on the same
 * transfer listener.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONObject;

/**
 * Sends the seat properties of {@link SeatPropertyTransferV1} to the paired seat as a set-property
 * message and reports the reply to the listener.
 */
class SeatPropertyRequestSender {
    private static final String TAG = SeatPropertyRequestSender.class.getSimpleName();

    private final SeatController seatController;

    public SeatPropertyRequestSender(SeatPairingV1 seatPairingV1) {
        // The controller is read once here and may be null; sendSetSeatPropertyRequest checks for
        // that on every call instead of failing at construction.
        this.seatController = seatPairingV1.getSeatPairingController();
    }

    /**
     * Without a controller, or when the message is not queued, the listener is told the seat is
     * not paired.
     */
    public final void sendSetSeatPropertyRequest(JSONObject properties,
                                                 SeatPropertyTransferV1.SeatPropertyTransferListener listener) {
        String command = RCMessageBuilder.buildSetProperty(properties).toString();
        // Null stands for "no controller", so that case fails the STATUS_QUEUED test below just as
        // a refused send does.
        SeatMediaRemoteController.Status status = null;
        if (seatController != null) {
            status = seatController.sendRemoteMessageSync(command, new PropertyCallback(listener));
        }
        // Any status but STATUS_QUEUED, null included, is reported as ERROR_NOT_PAIRED; with a
        // null listener the failure is dropped silently.
        if (status != SeatMediaRemoteController.Status.STATUS_QUEUED && listener != null) {
            listener.onSeaPropertyTransferError(Error.ERROR_NOT_PAIRED);
        }
    }

    /**
     * Holds the caller's listener for the asynchronous reply; each callback checks it for null
     * before use.
     */
    public final class PropertyCallback implements SeatController.SyncRemoteControlMessageListener {
        private final SeatPropertyTransferV1.SeatPropertyTransferListener listener;

        public PropertyCallback(SeatPropertyTransferV1.SeatPropertyTransferListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject payload) {
            Log.v(TAG, "seat property set: " + payload);
            if (listener != null) {
                listener.onSeatPropertyTransferSuccess();
            }
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError e) {
            if (listener != null) {
                // A transport-level DataError is mapped to this package's Error through
                // fromDataError.
                listener.onSeaPropertyTransferError(Error.fromDataError(e));
            }
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            if (listener != null) {
                // A numeric error code from the seat is mapped through fromApitError instead.
                listener.onSeaPropertyTransferError(Error.fromApitError(errorCode));
            }
        }
    }
}
