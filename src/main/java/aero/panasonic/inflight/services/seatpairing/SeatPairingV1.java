/*
 * Gives the app seat pairing as a thin front over one SeatController per instance. initService
 * creates an instance from the application context only when InFlight's compatibility check for
 * the seat pairing service passes, then hands it to the callback. Pairing, unpairing, NFC and
 * listener calls all go straight to that controller. The five seat services are created on first
 * request, each tied to this instance, and reused after that.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

/**
 * Seat pairing service: pairs this device with its seat-back, reports the pair status and gives
 * access to the services that need a paired seat (favorites transfer, seat properties, crew
 * messaging, the remote media queue, transactions). Instances come only from
 * {@link #initService(Context, IInFlightCallback, InFlight)}; every call goes to the
 * {@link SeatController}.
 */
public class SeatPairingV1 {
    private static final String TAG = SeatPairingV1.class.getSimpleName();

    /**
     * Created in the constructor and never replaced, so every forwarding call and every seat
     * service works against the same controller.
     */
    private final SeatController controller;
    /**
     * This and the four fields below stay null until their getter first runs.
     */
    private FavoritesTransferV1 favoritesTransfer;
    private SeatPropertyTransferV1 userPrefsTransfer;
    private CrewMessagingV1 crewMessaging;
    private SeatRemoteMediaQueueV1 seatRemoteMediaQueue;
    private SeatTransactionV1 seatTransaction;

    private SeatPairingV1(Context context) {
        this.controller = new SeatController(context);
    }

    /**
     * A null updater is replaced by a new InFlight. If checkCompatibility returns false, no
     * instance is built and onInitServiceComplete is not called here. The callback is still passed
     * into the check.
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight updater) {
        String serviceName = InFlightServices.SEAT_PAIRING_V1_SERVICE.getServiceName();
        if (updater == null) {
            updater = new InFlight();
        }
        if (updater.checkCompatibility(context, serviceName, "04.27.00.0", callback)) {
            SeatPairingV1 seatPairing = new SeatPairingV1(context.getApplicationContext());
            // With a null callback the instance is still built, but nothing hands it to the
            // caller.
            if (callback != null) {
                callback.onInitServiceComplete(seatPairing, serviceName);
            }
        }
    }

    public SeatController getSeatPairingController() {
        return controller;
    }

    public PairStatus getPairStatus() {
        return controller.getPairStatus();
    }

    public boolean isPaired() {
        return controller.isPaired();
    }

    public SeatController.PairingState getPairingStatusInfo() {
        return controller.getPairingInfo();
    }

    /**
     * Mind the parameter order: here it is seat number, last name, pnr, while pairWithPasscode
     * takes passcode, pnr, last name, seat number. Arguments must match each signature.
     */
    public Status initiatePairingWithSeatNumber(String seatNumber, String lastName, String pnr,
                                                SeatInitiatePairingCompleteListener listener) {
        return controller.initiatePairingWithSeatNumber(seatNumber, lastName, pnr, listener);
    }

    public Status pairWithPasscode(String passcode, String pnr, String lastName, String seatNumber,
                                   SeatPairingCompleteListener listener) {
        return controller.pairWithPasscode(passcode, pnr, lastName, seatNumber, listener);
    }

    public Status unpairFromSeat(SeatUnPairingCompleteListener listener) {
        return controller.unpairFromSeat(listener);
    }

    /**
     * No listener is passed here; NFC results use the one given to setNfcPairingCompleteListener.
     */
    public Status startListeningforNfcPairing(String passcode, String seatNumber) {
        return controller.startListeningforNfcPairing(passcode, seatNumber);
    }

    public void stopNfcListening() {
        controller.stopNfcListening();
    }

    public void setNfcPairingCompleteListener(NfcPairingCompleteListener listener) {
        controller.setNfcPairingCompleteListener(listener);
    }

    /**
     * On the controller this is named setPairingStatusListener, so searches by either name should
     * try both.
     */
    public void setSeatPairingStatusChangedListener(SeatPairingStatusChangedListener listener) {
        controller.setPairingStatusListener(listener);
    }

    public void setSeatPairingInitiatePairRejectedListener(SeatPairingInitiatePairRejectedListener listener) {
        controller.setPairRejectedListener(listener);
    }

    /**
     * Synchronized on this instance, so concurrent first calls build only one object and every
     * caller shares it. The four getters below follow the same pattern.
     */
    public synchronized FavoritesTransferV1 getFavoritesTransfer() {
        if (favoritesTransfer == null) {
            favoritesTransfer = new FavoritesTransferV1(this);
        }
        return favoritesTransfer;
    }

    public synchronized SeatPropertyTransferV1 getUserPrefsTransfer() {
        if (userPrefsTransfer == null) {
            userPrefsTransfer = new SeatPropertyTransferV1(this);
        }
        return userPrefsTransfer;
    }

    public synchronized CrewMessagingV1 getCrewMessaging() {
        if (crewMessaging == null) {
            crewMessaging = new CrewMessagingV1(this);
        }
        return crewMessaging;
    }

    public synchronized SeatRemoteMediaQueueV1 getSeatRemoteMediaQueue() {
        if (seatRemoteMediaQueue == null) {
            seatRemoteMediaQueue = new SeatRemoteMediaQueueV1(this);
        }
        return seatRemoteMediaQueue;
    }

    public synchronized SeatTransactionV1 getSeatTransacionV1() {
        if (seatTransaction == null) {
            seatTransaction = new SeatTransactionV1(this);
        }
        return seatTransaction;
    }

    /**
     * Only the controller is stopped; this method does not touch the seat services built by the
     * getters.
     */
    public void onStop() {
        Log.v(TAG, "onStop()");
        controller.onStop();
    }

    /** Pairing state of this device with its seat. */
    public enum PairStatus {
        /**
         * PAIR_STATUS_UNKNOWN is a value of its own, so a test for NOT_PAIRED alone does not cover
         * it.
         */
        PAIRED, NOT_PAIRED, PAIR_STATUS_UNKNOWN;
    }

    /** Result of queuing a pairing call. */
    public enum Status {
        SEAT_PARING_RESULT_QUEUED,
        SEAT_PAIRING_RESULT_INVALID_PARAMS,
        SEAT_PAIRING_RESULT_NOT_PAIRED,
        SEAT_PAIRING_RESULT_NFC_UNAVAILABLE;
    }

    /** How a pairing may be started, as the seat reports it in its capabilities. */
    public enum PairingMode {
        LOCAL_INITIATED,
        REMOTE_INITIATED,
        NFC;

        /** The mode with that name (any case), or null for an unknown name. */
        public static PairingMode fromString(String mode) {
            // Trims and ignores case, so " nfc " maps to NFC. Null, empty or unmatched text
            // returns null, which callers have to check for.
            if (mode != null) {
                for (PairingMode pairingMode : values()) {
                    if (pairingMode.name().equalsIgnoreCase(mode.trim())) {
                        return pairingMode;
                    }
                }
            }
            return null;
        }
    }

    /** Errors reported to the pairing listeners. */
    public enum Error {
        /**
         * The prefixes group errors by operation: SEAT_PAIRING_ for pairing,
         * SEAT_INITIATE_PAIRING_ for initiating, SEAT_UNPAIRING_ for unpairing, and the last three
         * for passcode display and NFC.
         */
        SEAT_PAIRING_ERROR_UNKNOWN,
        SEAT_PAIRING_ERROR_BAD_REQUEST,
        SEAT_PAIRING_ERROR_INTERNAL,
        SEAT_PAIRING_ERROR_SERVICE_NOT_FOUND,
        SEAT_PAIRING_ERROR_INVALID_PASSCODE,
        SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED,
        SEAT_PAIRING_ERROR_SEAT_REJECTED_PAIRING_REQUEST,
        SEAT_PAIRING_ERROR_SEAT_IN_USE,
        SEAT_PAIRING_ERROR_SEAT_BAD_RESPONSE,
        SEAT_PAIRING_ERROR_SEAT_TIMEOUT,
        SEAT_PAIRING_ERROR_SEAT_NOT_RESPONDING,
        SEAT_PAIRING_ERROR_TEMPORARILIY_BLOCKED,
        SEAT_INITIATE_PAIRING_ERROR_UNKNOWN,
        SEAT_INITIATE_PAIRING_ERROR_CONNECTION_ERROR,
        SEAT_INITIATE_PAIRING_ERROR_SERVICE_NOT_FOUND,
        SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED,
        SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS,
        SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE,
        SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED,
        SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS,
        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND,
        SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT,
        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING,
        SEAT_UNPAIRING_ERROR_UNKNOWN,
        SEAT_UNPAIRING_ERROR_BAD_REQUEST,
        SEAT_UNPAIRING_ERROR_INTERNAL_ERROR,
        SEAT_UNPAIRING_ERROR_CONNECTION_ERROR,
        SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND,
        SEAT_UNPAIRING_ERROR_UNPAIR_FAILED,
        SHOW_PASSCODE_ERROR,
        NFC_DATA_ERROR,
        NFC_CANCELED;
    }

    /** Base of the listeners of the services that talk to the paired seat. */
    public interface SeatParingListener {
    }

    public interface SeatPairingCompleteListener {
        void onSeatPairingComplete();

        /**
         * Error here is the nested enum of this class, which shadows java.lang.Error inside it.
         * Outside code must refer to it as SeatPairingV1.Error.
         */
        void onSeatPairingError(Error error);
    }

    public interface SeatInitiatePairingCompleteListener {
        /**
         * Two completion overloads; an implementer has to provide both, including the one that
         * receives the list of pairing modes.
         */
        void onSeatInitiatePairingComplete();

        void onSeatInitiatePairingComplete(List<PairingMode> pairingModes);

        void onSeatPairingError(Error error);
    }

    public interface SeatUnPairingCompleteListener {
        void onSeatUnPairingComplete();

        void onSeatUnpairError(Error error);
    }

    public interface SeatShowPasscodeCompleteListener {
        void onSeatShowPasscodeComplete();

        void onSeatShowPasscodeError(Error error);
    }

    public interface SeatPairingStatusChangedListener {
        void onSeatPairingStatusChange();
    }

    public interface SeatPairingInitiatePairRejectedListener {
        /**
         * The seat number arrives as a String, the same type the pairing calls accept.
         */
        void onSeatPairingInitiatePairRejected(String seatNumber);
    }

    public interface NfcPairingCompleteListener {
        void onNfcPairingComplete();

        void onNfcPairingError(Error error);
    }
}
