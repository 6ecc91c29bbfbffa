/*
 * Binds to an IFE data service, tracks the pairing with a seat, and passes pairing, unpair, pair
 * status and remote control requests to that service, while seat events and service replies are
 * routed back to registered listeners and request callbacks. Requests made before the bind
 * completes wait in queuedRequests and are replayed when the connection comes up. After that they
 * go straight to RequestThread, whose RequestHandler calls the service and maps each returned
 * request id to its request. Replies arrive on ISeatCallback, are matched by that id, and are
 * posted back through the same thread. Seat events and NFC tag reads feed PairingState and the
 * listeners, and onStop tears it all down.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.nfc.NfcReadActivity;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the pairing with a seat and forwards pairing and remote control requests to the IFE data service.
 */
public class SeatController implements Observer {

    private static final String TAG = SeatController.class.getSimpleName();

    /**
     * Holds the seat details and pair status. It is created in the constructor only when a context
     * is given, and onStop sets it to null, which is why isPaired, unpairFromSeat and
     * onConnectionReset test it for null.
     */
    public PairingState pairingState;
    /**
     * Requests made while serviceConnected is false. onServiceConnected hands them to
     * requestThread in insertion order and then empties the list; if registration throws, it fails
     * each one with a server error instead.
     */
    private List<SeatRequest<?>> queuedRequests;
    /**
     * Binder connection whose callbacks fill dataApi and flush queuedRequests; onStop unregisters,
     * unbinds and nulls it.
     */
    private SeatServiceConnection serviceConnection;

    private Context appContext;
    private SeatEventController seatEventController;

    /**
     * Listeners fed by seatEventListener and PairingState.notifyPairStatus. Each is optional and
     * every call site checks it for null, so an unset listener simply misses its events.
     */
    private FavoritesTransferSeatControllListener seatCapabilitiesListener;
    private RemoteMediaQueueSeatControllListener remoteMediaQueueListener;
    private SeatLoginChangedSeatControlListener seatLoginListener;
    private SeatPairingV1.SeatPairingInitiatePairRejectedListener pairRejectedListener;
    private SeatRemoteControlV1.SeatKeyEventErrorListener keyEventErrorListener;
    private SeatPairingV1.SeatPairingStatusChangedListener pairingStatusListener;

    private SeatRemoteControlEventUpdate remoteControlEventUpdateListener;

    private SeatPairingV1.NfcPairingCompleteListener nfcPairingListener;
    /**
     * Saved by startListeningforNfcPairing together with nfcPasscode. pairFromNfcData later passes
     * them to pairWithPasscode as its lastName and seatNumber arguments, once a tag has been read.
     */
    private String pendingNfcData;
    private String nfcPasscode;

    /**
     * Set once the data service is bound; until then requests are queued.
     */
    private boolean serviceConnected = false;

    /**
     * Enqueued requests using a key value of requestId.
     */
    private Map<String, SeatRequest<?>> pendingRequests = new HashMap<>();
    /**
     * Guards pendingRequests. The send paths hold it across the remote call and the put, and the
     * binder callbacks take it to remove, so a reply that arrives before the put waits until its
     * id is mapped.
     */
    private final Object pendingRequestsLock = new Object();

    /**
     * Client id passed to the data service with each request.
     */
    private int clientMessageId = 0;

    /**
     * Remote interface obtained in onServiceConnected and cleared on disconnect;
     * handlePairingRequest and dispatchRequest send nothing while it is null.
     */
    private IDataApi dataApi = null;

    /**
     * Single handler thread that serialises sending requests and delivering replies. It is null
     * before the constructor starts it and again after onStop.
     */
    private RequestThread requestThread;

    /**
     * Receives seat events as JSON text. The outer object carries the real message as a JSON
     * string under "message", and that inner object's "type", upper-cased, picks the branch. For
     * example {"message":"{\"id\":\"7\",\"type\":\"unpair_notify\"}"} becomes UNPAIR_NOTIFY and
     * clears the pairing. A parse failure of either level is logged and the event ignored.
     */
    private SeatEventController.SeatEventListener seatEventListener = new SeatEventController.SeatEventListener() {
        @Override
        public final void onSeatEventUpdate(final int eventId, final String message) {
            if (message != null) {
                try {
                    JSONObject eventMessageObj = new JSONObject(message);

                    String wrapperMessage = eventMessageObj.optString("message");

                    if (wrapperMessage != null && !wrapperMessage.isEmpty()) {
                        eventMessageObj.optString("message_digest");
                        JSONObject jMessage = new JSONObject(wrapperMessage);
                        String mId = jMessage.optString("id");
                        String messageType = jMessage.optString("type");
                        if (mId != null && messageType != null) {
                            switch (messageType.toUpperCase()) {
                                case "REMOTE_MESSAGE":
                                    JSONObject payload = null;
                                    try {
                                        // getString throws when there is no payload, so the catch
                                        // logs the whole inner message instead.
                                        Log.d(TAG, "Remote Control Message Rec.: " + jMessage.getString("payload"));
                                    } catch (JSONException e) {
                                        Log.e(TAG, "Remote Control Message Rec.: " + jMessage.toString());
                                        Log.exception(e);
                                    }
                                    if (jMessage.has("payload")) {
                                        try {
                                            // The payload is itself a JSON string nested in the
                                            // inner message, so it is parsed a second time.
                                            payload = new JSONObject(jMessage.getString("payload"));
                                        } catch (JSONException e) {
                                            Log.exception(e);
                                        }
                                    } else {
                                        Log.e(TAG, "Remote Control Message payload empty");
                                        break;
                                    }

                                    RCMessage processedMessage = null;
                                    try {
                                        // RCMessage throws JSONException when required fields are
                                        // absent; the event is then logged and not routed further.
                                        processedMessage = new RCMessage(payload);
                                    } catch (JSONException e) {
                                        Log.e(TAG, "Failed parsing Remote Control Message, please check that it contains all req fields");
                                        Log.exception(e);
                                        break;
                                    }

                                    // A fault reply ends handling here. Only code 4008 is
                                    // reported, as a dropped key event, and only when a key event
                                    // listener is set.
                                    if (processedMessage.isFaultResponse()) {
                                        // Handle downstream error
                                        JSONObject mfault = processedMessage.fault;
                                        if (keyEventErrorListener != null && mfault.has("code")) {
                                            // The code is matched both as the string "4008" and as
                                            // the number 4008, so either JSON form is accepted.
                                            if (mfault.optString("code").equals("4008") || mfault.optInt("code") == 4008) {
                                                keyEventErrorListener.onKeyEventError(SeatRemoteControlV1.KeyEventError.ERROR_KEY_EVENT_DROPPED);
                                            }
                                        }
                                        break;
                                    }

                                    // Property updates: "now_playing" goes to the remote control
                                    // listener and takes priority over "remote_media_queue", which
                                    // goes to the media queue listener; other properties are
                                    // ignored.
                                    if (processedMessage.isSetProperty()) {
                                        JSONObject propArgs = processedMessage.args;
                                        if (propArgs.has("now_playing")) {
                                            if (remoteControlEventUpdateListener != null) {
                                                remoteControlEventUpdateListener.onSeatRemoteControlEventUpdate(propArgs);
                                            }
                                        } else if (propArgs.has("remote_media_queue")
                                                && remoteMediaQueueListener != null) {
                                            remoteMediaQueueListener.onSetProperty(propArgs);
                                        }
                                    } else {
                                        // Non-property messages are routed by event kind, checked
                                        // in this order: media queue, favourites list, seat login;
                                        // anything else is ignored.
                                        if (processedMessage.isMediaQueueEvent()) {
                                            JSONObject mediaQueueArgs = processedMessage.args;
                                            if (remoteMediaQueueListener != null) {
                                                remoteMediaQueueListener.onEventFromSeat(mediaQueueArgs);
                                            }
                                        } else if (processedMessage.isFavListEvent()) {
                                            JSONObject favListArgs = processedMessage.args;
                                            if (seatCapabilitiesListener != null) {
                                                seatCapabilitiesListener.onEventFromSeat(favListArgs);
                                            }
                                        } else if (processedMessage.isSeatLoginEvent()) {
                                            JSONObject args = processedMessage.args;
                                            if (seatLoginListener != null) {
                                                seatLoginListener.onLoginEventFromSeat(args);
                                            }
                                        }
                                    }

                                    break;
                                case "UNPAIR_NOTIFY":
                                    // The seat ended the pairing, so local state is cleared and
                                    // listeners are told NOT_PAIRED.
                                    pairingState.resetPairing();
                                    break;
                                case "REJECT_INITIATE_PAIR":
                                    // The seat number defaults to an empty string when the field
                                    // is absent.
                                    String seatNumber = jMessage.optString("seat_number", "");
                                    if (pairRejectedListener != null) {
                                        pairRejectedListener.onSeatPairingInitiatePairRejected(seatNumber);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Log.e(TAG, "Message received is empty");
                    }
                } catch (JSONException e) {
                    Log.exception(e);
                }
            }
        }

        @Override
        public final void onConnectionReset() {
            Log.v(TAG, "seatController.onConnectionReset()");
            // After the event connection is reset, the pair status is asked for again; the null
            // check skips this once onStop has run.
            if (pairingState != null) {
                enqueueRequest(new PairStatusRequest(SeatController.this, null));
            }
        }
    };

    /**
     * Status of a current pairing/unpairing request.
     */
    public final class PairingState {

        /**
         * Outer controller, used by notifyPairStatus to reach the listeners.
         */
        private SeatController controller = SeatController.this;
        /**
         * Current paired state with a seat.
         */
        private boolean paired = false;
        /**
         * Starts as PAIR_STATUS_UNKNOWN, and resetPairing sets NOT_PAIRED. It is independent of
         * the paired flag: setPairStatus never touches paired, and isPaired reads only the flag.
         */
        private SeatPairingV1.PairStatus pairStatus = SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN;
        private String deviceName, frequentFlyerNumber, pedId, seatClass;
        private String seatNumber, cabinZoneIndex, authToken;
        private boolean hasReadBooster;

        /**
         * Returns current paired state with a seat.
         */
        public final boolean isPaired() {
            return paired;
        }

        public final SeatPairingV1.PairStatus getPairStatus() {
            return pairStatus;
        }

        public final SeatPairingV1.PairStatus getStatus() {
            // Returns the same field as getPairStatus.
            return pairStatus;
        }

        /** A pairing reply's status: set and told to the listeners as setPairStatus does. */
        public final void setStatus(SeatPairingV1.PairStatus status) {
            setPairStatus(status);
        }

        public final String getmSeatNumber() {
            return seatNumber;
        }

        public final void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public final String getmCabinZoneIndex() {
            return cabinZoneIndex;
        }

        public final void setCabinZoneIndex(String cabinZoneIndex) {
            this.cabinZoneIndex = cabinZoneIndex;
        }

        public final String getAuthToken() {
            return authToken;
        }

        public final void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public final boolean hasReadBooster() {
            return hasReadBooster;
        }

        public final void setHasReadBooster(boolean hasReadBooster) {
            this.hasReadBooster = hasReadBooster;
        }

        public final void setPedId(String pedId) {
            // This id is sent with every remote control, capability and crew message in
            // dispatchRequest, and unpairFromSeat reads it.
            this.pedId = pedId;
        }

        /**
         * Returns the device name.
         */
        public final String getDeviceName() {
            return deviceName;
        }

        public final void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Returns the id sent with remote control and unpair requests.
         */
        public final String getPedId() {
            return pedId;
        }

        public final void setFrequentFlyerNumber(String frequentFlyerNumber) {
            this.frequentFlyerNumber = frequentFlyerNumber;
        }

        /**
         * Returns the frequent flyer number.
         */
        public final String getFrequentFlyerNumber() {
            return frequentFlyerNumber;
        }

        public final void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        /**
         * Get Traveller Class
         */
        public final String getSeatClass() {
            return seatClass;
        }

        public final void setPairStatus(final SeatPairingV1.PairStatus pairStatus) {
            Log.d(TAG, "setPairStatus() to " + pairStatus.name());

            // The field is stored first so that the delayed capabilities callback reads the latest
            // status at the time it fires, which may differ from the one passed here.
            this.pairStatus = pairStatus;

            // For PAIRED, listeners are told only after SeatCapabilitiesManager reports the seat's
            // capabilities. Any other status clears cached capabilities and notifies at once.
            if (pairStatus == SeatPairingV1.PairStatus.PAIRED) {
                // Captured so the anonymous listener can reach this PairingState.
                final PairingState self = this;
                // listeners are notified once the seat capabilities are known
                SeatCapabilitiesManager.getInstance(controller).requestCapabilities(new SeatServiceCapabilitiesReceivedListener() {
                    @Override
                    public final void onSeatServiceCapabilitiesReceived() {
                        Log.v(TAG, "onSeatServiceCapabilitiesReceived()");
                        self.notifyPairStatus(self.pairStatus);
                    }
                });
            } else {
                Log.v(TAG, "Notify pair status: Unpair()");
                if (SeatCapabilitiesManager.peekInstance() != null) {
                    SeatCapabilitiesManager.peekInstance();
                    SeatCapabilitiesManager.clearCapabilities();
                }
                notifyPairStatus(this.pairStatus);
            }
        }

        public final void notifyPairStatus(SeatPairingV1.PairStatus status) {

            // Only the remote control and media queue listeners receive the status itself. The
            // pairing status listener gets a bare change signal, and the seat login and
            // capabilities listeners are given onConnectionReset instead.
            if (controller.remoteControlEventUpdateListener != null) {
                Log.v(TAG, "Call remote control pair status");
                controller.remoteControlEventUpdateListener.onSeatPairingStatusChanged(status);
            }
            if (controller.remoteMediaQueueListener != null) {
                controller.remoteMediaQueueListener.onSeatPairingStatusChanged(status);
            }
            if (controller.pairingStatusListener != null) {
                controller.pairingStatusListener.onSeatPairingStatusChange();
            }
            if (controller.seatLoginListener != null) {
                controller.seatLoginListener.onConnectionReset();
            }
            if (controller.seatCapabilitiesListener != null) {
                controller.seatCapabilitiesListener.onConnectionReset();
            }
        }

        /**
         * @param paired current paired state with a seat.
         */
        public final void setPaired(boolean paired) {
            // Only this setter changes the flag read by isPaired and by sendRequest's paired
            // check; setPairStatus leaves it unchanged.
            this.paired = paired;
        }

        /**
         * Clears the pairing state and notifies the listeners that the seat is not paired.
         */
        public final void resetPairing() {
            // Unlike setPairStatus, this writes pairStatus directly and notifies at once. Seat
            // number, cabin zone, auth token, seat class and the read-booster flag keep their
            // values; only the fields below are cleared.
            paired = false;
            deviceName = "";
            pedId = "";
            frequentFlyerNumber = "";
            pairStatus = SeatPairingV1.PairStatus.NOT_PAIRED;
            if (SeatCapabilitiesManager.peekInstance() != null) {
                SeatCapabilitiesManager.peekInstance();
                SeatCapabilitiesManager.clearCapabilities();
            }
            notifyPairStatus(this.pairStatus);
        }
    }

    /**
     * Connection to the IFE data service.
     */
    public class SeatServiceConnection implements ServiceConnection {

        /**
         * Binder callback registered with the data service. Each reply carries the request id the
         * service returned; that id is removed from pendingRequests and the request is handed to
         * requestThread, so its own callbacks run on the handler thread. An unknown or already
         * removed id yields null, which notifyResponse and notifyError ignore.
         */
        private ISeatCallback setOnSeatLoginStateChangedListener = new ISeatCallback.Stub() {

            @Override
            public void onSeatDataError(String requestId, int errorId, String errorMsg) throws RemoteException {
                SeatRequest<?> request;
                synchronized (pendingRequestsLock) {
                    request = pendingRequests.remove(requestId);
                }
                requestThread.notifyError(request, errorId, errorMsg);
            }

            @Override
            public void onSeatDataSuccess(String requestId, Bundle response) throws RemoteException {
                SeatRequest<?> request;
                synchronized (pendingRequestsLock) {
                    request = pendingRequests.remove(requestId);
                }
                requestThread.notifyResponse(request, response);
            }
        };

        /**
         * Instances are created only from SeatController's constructor.
         */
        private SeatServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            Log.v(TAG, "onServiceConnected(" + name + ", " + service.toString() + ")");
            // An interface already held is kept on a repeat connect; otherwise asInterface wraps
            // the binder.
            if (dataApi == null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(TAG, "Service bound succeed!");

                try {
                    Log.v(TAG, "SeatPairingApi version = " + dataApi.getServiceVersion());
                    // Registration comes before the flush so that replies to the replayed requests
                    // have a callback to arrive on.
                    dataApi.registerSeatPairing(clientMessageId, setOnSeatLoginStateChangedListener);
                    // Queued requests go to requestThread in the order they were added.
                    for (SeatRequest request : queuedRequests) {
                        requestThread.enqueue(request);
                    }
                    // since we copied the items from the queue, we need to clear it
                    queuedRequests.clear();
                    // Set only after the flush, so enqueueRequest keeps adding to queuedRequests
                    // until the replay has been handed over.
                    serviceConnected = true;
                } catch (RemoteException e) {
                    // On failure every queued request gets DATA_ERROR_SERVER_ERROR and
                    // serviceConnected stays false, so later requests keep queuing.
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                    for (SeatRequest request : queuedRequests) {
                        request.onError(DataError.DATA_ERROR_SERVER_ERROR);
                    }
                    queuedRequests.clear();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected(" + name + ")");

            // After a disconnect, new requests queue again and are replayed by the next
            // onServiceConnected.
            serviceConnected = false;
            dataApi = null;
        }

        public final void unregister() {
            Log.v(TAG, "unregister()");
            // Skipped when no interface is held. A RemoteException is only logged, so onStop can
            // go on to unbind.
            if (dataApi != null) {
                try {
                    dataApi.unregisterSeatPairing(clientMessageId);
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                }
            }
        }

        public final void handlePairingRequest(SeatRequest<?> request, Bundle data) {
            // Expects the parcelable that RequestThread.enqueue stored under "RequestParcelable".
            // Without it, or without dataApi, the method logs and returns without calling the
            // request's callbacks; a RemoteException is likewise only logged.
            SeatPairingRequestParcelable parcelable = data.getParcelable("RequestParcelable");
            Log.v(TAG, "Request " + request + "Request Parcelable " + parcelable + "mSeatPairingDataApi " + dataApi
                    + "mSeatConnection " + serviceConnection);
            if (parcelable != null && dataApi != null) {
                Log.v(TAG, "Request " + request + "Request Parcelable " + parcelable);
                try {
                    synchronized (pendingRequestsLock) {
                        // initiateSeatPairing returns the id that the callback later uses to find
                        // this request.
                        String requestId = dataApi.initiateSeatPairing(parcelable, clientMessageId);
                        Log.d(TAG, "RequestId received " + requestId);
                        pendingRequests.put(requestId, request);
                    }
                    return;
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                    return;
                }
            }
            Log.e(TAG, "Request is null");
        }

        public final void dispatchRequest(SeatRequest<?> request, String encodedOriginalMessage) {
            // Picks the service call from the request type. Sync remote, capability and crew
            // messages have their own calls, while REQUEST_REMOTE_MESSAGE_ASYNC and any other type
            // use sendRemoteControlMessage; each call carries the current ped id. A
            // RemoteException fails the request with DATA_ERROR_SERVER_ERROR, and a null request
            // or dataApi sends nothing.
            if (request != null && dataApi != null) {
                try {
                    synchronized (pendingRequestsLock) {
                        String requestId = null;
                        if (request.getRequestType() == RequestType.REQUEST_REMOTE_MESSAGE_SYNC) {
                            requestId = dataApi.sendRemoteControlMessageSync(encodedOriginalMessage, pairingState.getPedId(), clientMessageId);
                        } else if (request.getRequestType() == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY) {
                            requestId = dataApi.sendGetSeatServiceCapabilityMessage(encodedOriginalMessage, pairingState.getPedId(), clientMessageId);
                        } else if (request.getRequestType() == RequestType.REQUEST_CREW_MESSAGE_SYNC) {
                            requestId = dataApi.sendCrewMessageSync(encodedOriginalMessage, pairingState.getPedId(), clientMessageId);
                        } else {
                            requestId = dataApi.sendRemoteControlMessage(encodedOriginalMessage, pairingState.getPedId(), clientMessageId);
                        }
                        // The returned id keys the request until onSeatDataSuccess or
                        // onSeatDataError removes it.
                        pendingRequests.put(requestId, request);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, e.toString());
                    request.onError(DataError.DATA_ERROR_SERVER_ERROR);
                }
            }
        }
    }

    /**
     * Owns the RequestHandler. The handler exists only once onLooperPrepared has run on the new
     * thread, so messages posted earlier are buffered in pendingMessages and replayed in order.
     * pendingMessages also serves as the lock for handler.
     */
    public static class RequestThread extends HandlerThread {

        private RequestHandler handler;
        private List<Message> pendingMessages;
        private SeatServiceConnection serviceConnection;

        private final static String TAG = RequestThread.class.getSimpleName();

        public RequestThread(SeatServiceConnection serviceConnection) {
            super(TAG + ".HandlerThread", Thread.MAX_PRIORITY);
            this.handler = null;
            this.serviceConnection = serviceConnection;
            pendingMessages = new ArrayList<>();
        }

        public final void enqueue(SeatRequest<?> request) {
            Log.v(TAG, "sendRequestToHandler() " + request.toString());

            // Create and send the message to the handler thread here
            Message message = new Message();
            message.obj = request;
            Bundle data = new Bundle();

            RequestType requestType = request.getRequestType();

            // Each pairing request type stores its own parcelable under "RequestParcelable", and
            // the four remote control types store their payload under "messagePayload". These keys
            // must match what handlePairingRequest and RequestHandler read back. A type not listed
            // returns without sending anything.
            switch (requestType) {
                case REQUEST_INITIATE_PAIRING:
                    data.putParcelable("RequestParcelable", ((InitiatePairingRequest) request).buildRequest());
                    break;
                case REQUEST_PED_PAIR_STATUS:
                    data.putParcelable("RequestParcelable", ((PairStatusRequest) request).createRequest());
                    break;
                case REQUEST_SWITCH_PAIR_MODE:
                    data.putParcelable("RequestParcelable", ((SwitchPairModeRequest) request).toParcelable());
                    break;
                case REQUEST_UNPAIR:
                    data.putParcelable("RequestParcelable", ((UnpairRequest) request).buildRequest());
                    break;
                case REQUEST_INITIATE_PAIRING_WITH_PASSCODE:
                    data.putParcelable("RequestParcelable", ((SeatPairingInitiateRequest) request).buildRequest());
                    break;
                case REQUEST_REMOTE_MESSAGE_SYNC:
                case REQUEST_GET_SEATSERVICE_CAPABILITY:
                case REQUEST_CREW_MESSAGE_SYNC:
                case REQUEST_REMOTE_MESSAGE_ASYNC:

                    data.putString("messagePayload", ((RemoteControlMessageRequest) request).getPayload());
                    break;
                default:
                    return;
            }

            message.setData(data);

            // The message id follows the class, not the request type: a
            // RemoteControlMessageRequest goes to dispatchRequest, and every other request goes to
            // handlePairingRequest.
            if (request instanceof RemoteControlMessageRequest) {
                message.what = RequestHandler.MessageId.sendControlMessage.ordinal();
            } else {
                message.what = RequestHandler.MessageId.sendPairingMessage.ordinal();
            }

            // Posting and buffering happen under the same lock that onLooperPrepared and
            // clearHandlerMessages use, so no message slips between the null check and the handler
            // being created or removed.
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        public final void notifyResponse(SeatRequest<?> request, Bundle response) {
            Log.d(TAG, "notifyResponse()");
            // A null request means the id was not found in pendingRequests, so the reply is
            // discarded.
            if (request == null) {
                Log.d(TAG, "Request is null");
                return;
            }
            // Create and send the message to the handler thread here
            Message message = new Message();
            message.obj = request;
            Bundle data = new Bundle();
            // The reply bundle is nested under "RESPONSE" for the handler to unwrap.
            data.putParcelable("RESPONSE", response);
            message.setData(data);

            message.what = RequestHandler.MessageId.notifyResponse.ordinal();

            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        public final void notifyError(SeatRequest<?> request, int errorId, String errorMsg) {
            Log.d(TAG, "notifyError()");
            if (request == null) {
                return;
            }
            // Create and send the message to the handler thread here
            Message message = new Message();
            message.obj = request;
            Bundle data = new Bundle();
            // Both the id and the text are stored, but RequestHandler passes only the id on,
            // converted through DataError.getDataErrorById.
            data.putInt("ERROR_ID", errorId);
            data.putString("ERROR_MSG", errorMsg);
            message.setData(data);

            message.what = RequestHandler.MessageId.notifyError.ordinal();

            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // Runs on the new thread just before its loop starts. Creating the handler here ties
            // it to that looper, and draining from the front keeps the original order.
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), serviceConnection);
                while (!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Removes every queued message of the four kinds and drops the handler, so anything
         * enqueued afterwards only lands in pendingMessages. onStop calls this before quitting the
         * thread.
         */
        public final void clearHandlerMessages() {
            synchronized (pendingMessages) {
                if (handler != null) {
                    handler.removeMessages(RequestHandler.MessageId.sendPairingMessage.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.sendControlMessage.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.notifyResponse.ordinal());
                    handler.removeMessages(RequestHandler.MessageId.notifyError.ordinal());
                    handler = null;
                }
            }
        }
    }

    // Handler class for sending each request to a handler Thread
    public final static class RequestHandler extends Handler {

        private SeatServiceConnection serviceConnection;

        /**
         * Ordinals are stored in Message.what and turned back with values()[what], so the sender
         * and the handler must use this same enum.
         */
        public enum MessageId {
            sendPairingMessage, sendControlMessage, notifyResponse, notifyError;
        }

        public RequestHandler(final Looper looper, SeatServiceConnection serviceConnection) {
            super(looper);

            this.serviceConnection = serviceConnection;
        }

        @Override
        public final void handleMessage(final Message msg) {

            Log.v(TAG, "handleMessage() " + msg.toString());
            // Every message posted by RequestThread sets what from a MessageId ordinal, so the
            // index is in range.
            MessageId msgId = MessageId.values()[msg.what];
            Bundle data = msg.getData();
            SeatRequest request = (SeatRequest) msg.obj;
            switch (msgId) {
                case sendPairingMessage:
                    Log.v(TAG, "sendPairingMessage");

                    if (request != null) {
                        serviceConnection.handlePairingRequest(request, data);
                    }
                    break;
                case sendControlMessage:
                    Log.v(TAG, "sendControlMessage");
                    if (request != null) {
                        String encodedOriginalMessage = data.getString("messagePayload");
                        serviceConnection.dispatchRequest(request, encodedOriginalMessage);
                    }
                    break;
                case notifyResponse:
                    Log.d(TAG, "handleMessage NotifyResponse");
                    // Unwraps the service reply bundle stored by notifyResponse.
                    Bundle response = data.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onResponse(response);
                    }
                    break;

                case notifyError:
                    Log.e(TAG, "handleMessage NotifyError");

                    if (request != null) {
                        request.onError(DataError.getDataErrorById(data.getInt("ERROR_ID")));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the pairing passcode from an NFC tag.
     */
    public final class NfcReadTask extends AsyncTask {

        /**
         * doInBackground runs off the main thread and yields the passcode string or null;
         * onPostExecute then acts on that result on the main thread.
         */
        private SeatController controller = SeatController.this;

        private NfcReadTask() {

        }

        @Override
        public final Object doInBackground(Object[] params) {

            // Expects the Tag[] passed by update; only its first tag is read.
            Tag tag = ((Tag[]) params)[0];
            Ndef ndef = Ndef.get(tag);
            if (ndef == null) {
                // NDEF is not supported by this Tag.
                return null;
            }

            // Uses the NDEF message cached when the tag was discovered, so no I/O with the tag
            // happens here.
            NdefMessage ndefMessage = ndef.getCachedNdefMessage();
            if (ndefMessage == null) {
                // The tag holds no NDEF message.
                return null;
            }
            NdefRecord[] records = ndefMessage.getRecords();

            // Only the first record is inspected.
            NdefRecord ndefRecord = records[0];
            Log.v(TAG, "Record Tnf=" + ndefRecord.getTnf());

            // The record must be of the well-known type and carry the expected id; only then is
            // its payload decoded as text.
            if (ndefRecord.getTnf() == NdefRecord.TNF_WELL_KNOWN) {
                String recordId = new String(ndefRecord.getId());

                if ("aero.inflightpanasonic.ca.pairing".equals(recordId)) {
                    return readText(ndefRecord);
                } else {
                    Log.e(TAG, "Invalid NDEF ID: " + ndefRecord.getId());
                    return null;
                }
            } else {
                Log.e(TAG, "Invalid Tnf");
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object result) {

            String nfcData = (String) result;
            SeatPairingV1.Error error = null;
            // A null result becomes NFC_DATA_ERROR for the listener, and a text result starts
            // pairing through pairFromNfcData. Listening is stopped in both cases.
            if (nfcData != null) {
                Log.v(TAG, "Read content received");
            } else {
                error = SeatPairingV1.Error.NFC_DATA_ERROR;
                nfcData = "";
            }

            if (error == null) {
                controller.pairFromNfcData(nfcData);
            } else {
                // Callback to the Inflight app with the 'error' data
                if (controller.nfcPairingListener != null) {
                    controller.nfcPairingListener.onNfcPairingError(error);
                }
            }
            controller.stopNfcListening();
        }

        /**
         * Reads the text of a well-known text record, skipping the status byte and the language code.
         */
        private String readText(NdefRecord record) {
            Log.v(TAG, "readText");

            // Decodes the NDEF text record layout: bit 7 of the status byte picks UTF-16 over
            // UTF-8, and its low six bits give the language code length. For the payload
            // {0x02,'e','n','1','2','3','4'}, the encoding is UTF-8 and the code length is 2, so
            // the 4 bytes from offset 3 give "1234".
            byte[] payload = record.getPayload();

            if (payload == null) {
                Log.d(TAG, "payload NULL");
                return null;
            }
            if (payload.length <= 0) {
                Log.d(TAG, "payload empty");
                return null;
            }
            /*
             * First byte for Status.
             */
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";

            // Get the Language Code
            int languageCodeLength = payload[0] & 0077;
            /*
             * Get the Text
             */
            String payloadStr = null;
            // At least one text byte must follow the status byte and the language code. A 3-byte
            // payload with a 2-byte code therefore returns null.
            if (payload.length <= languageCodeLength + 1) {
                Log.d(TAG, "payload.length=" + payload.length + "; languageCodeLength=" + languageCodeLength);
                return null;
            }
            try {
                // The text starts after the status byte and the language code, and runs to the end
                // of the payload.
                payloadStr = new String(payload, 1 + languageCodeLength, payload.length - 1 - languageCodeLength, textEncoding);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
            return payloadStr;
        }
    }

    public interface UserPrefsTransferSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus);
        void onEventFromSeat(JSONObject seatCapabilitiesArgs);
    }

    /**
     * Gets favourites list events from the seat, and onConnectionReset on every pair status
     * notification.
     */
    public interface FavoritesTransferSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus);
        void onEventFromSeat(JSONObject seatCapabilitiesArgs);

        void onConnectionReset();
    }

    /**
     * onSetProperty receives remote_media_queue property updates, onEventFromSeat receives media
     * queue events, and onSeatPairingStatusChanged receives every status notification.
     */
    public interface RemoteMediaQueueSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus);

        void onSetProperty(JSONObject args);

        void onEventFromSeat(JSONObject mediaQueueArgs);
    }

    /**
     * Gets seat login events, and onConnectionReset on every pair status notification.
     */
    public interface SeatLoginChangedSeatControlListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus);

        void onLoginEventFromSeat(JSONObject args);

        void onConnectionReset();
    }

    public interface RemoteControlMessageListener {
        /**
         * Called when a command could not be sent, e.g. with DataError.DATA_ERROR_NOT_PAIRED if not paired.
         *
         * @param errorReason The reason of the failure
         */
        void onSeatRemoteControlCommandSendError(DataError errorReason);

        void onSeatRemoteControlCommandDataError(int errorId);


    }

    public interface SyncRemoteControlMessageListener extends RemoteControlMessageListener {
        /**
         * Responsible for notifying successful completion event of remote control sync command.
         *
         * @param args JSONObject received as response from remote control command.
         */
        void onSeatRemoteControlCommandSendSuccess(JSONObject args);
    }

    public interface AsyncRemoteControlMessageListener extends RemoteControlMessageListener {
        /**
         * Responsible for notifying successful completion event of remote control async command.
         */
        void onSeatRemoteControlCommandSendSuccess();
    }

    /**
     * The status overload taking a PairStatus and onSeatRemoteControlEventUpdate are the ones this
     * controller calls; the latter receives now_playing property updates.
     */
    public interface SeatRemoteControlEventUpdate {
        /**
         * Used to notify if the user is paired with a valid seat
         *
         * @param pairStatus {@link SeatPairingV1.PairStatus} of the user
         */
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus pairStatus);

        void onSeatPairingStatusChanged(boolean seatPairingStatus);

        /**
         * <p/>
         * Called when a remote control property update is received from the seat.
         *
         * @param args the {@link JSONObject} containing the 'args' segment of the remote control property update
         */
        void onSeatRemoteControlEventUpdate(JSONObject args);
    }

    /**
     * Passed to SeatCapabilitiesManager by setPairStatus, which notifies the PAIRED status from
     * this callback.
     */
    public interface SeatServiceCapabilitiesReceivedListener {
        void onSeatServiceCapabilitiesReceived();
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param context An instance of the app Context.
     */
    public SeatController(final Context context) {
        // Without a context the constructor returns early, leaving requestThread and pairingState
        // null, so enqueueRequest only logs and isPaired returns false.
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }

        appContext = context.getApplicationContext();

        // Identity hash of this instance: the id this controller registers under and sends with
        // each request.
        clientMessageId = hashCode();

        queuedRequests = new ArrayList<>();

        serviceConnection = new SeatServiceConnection();

        // start thread for queuing messages from app to be forwarded to service;
        requestThread = new RequestThread(serviceConnection);
        // Started before any request can be enqueued. Its handler appears asynchronously, and
        // RequestThread buffers messages until it does.
        requestThread.start();

        pairingState = new PairingState();

        // Seat events are delivered to seatEventListener above.
        seatEventController = new SeatEventController(appContext, seatEventListener);

        serviceConnection = new SeatServiceConnection();

        Intent remoteServiceIntent = new Intent();
        remoteServiceIntent.putExtra("data", "seatpairing");
        remoteServiceIntent.setComponent(new ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService"));

        Intent localServiceIntent = new Intent("aero.panasonic.inflight.local.service");
        localServiceIntent.putExtra("data", "seatpairing");
        localServiceIntent.setComponent(new ComponentName(appContext.getPackageName(), "aero.panasonic.inflight.services.service.IfeDataService"));

        // The remote service component is tried first. If that bind fails, the same service class
        // inside this app's own package is tried, with the same connection and flags.
        if (appContext.bindService(remoteServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT)) {
            Log.v(TAG, "bind to remote service");
        } else if (appContext.bindService(localServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT)) {
            Log.v(TAG, "bind to local service");
        } else {
            Log.e(TAG, "bind error");
        }

        if (pairingState != null) {
            // This first pair status query is made while serviceConnected is still false, so it
            // waits in queuedRequests until the bind completes.
            enqueueRequest(new PairStatusRequest(this, null));
        }

        // Tag reads published by NfcData arrive in update.
        NfcData.getInstance().addObserver(this);
    }

    /**
     * Get PairingState object.
     */
    public final PairingState getPairingState() {
        return pairingState;
    }

    /**
     * Seat details of the current pairing, as the pair status and pairing replies report them: the pairing state.
     */
    public final PairingState getPairingInfo() {
        return pairingState;
    }

    /**
     * Sets the listener that is notified when an NFC pairing is completed or had errors.
     *
     * @param nfcPairingListener A NfcPairingCompleteListener object that is notified when an NFC pairing is completed.
     */
    public final void setNfcPairingCompleteListener(SeatPairingV1.NfcPairingCompleteListener nfcPairingListener) {
        this.nfcPairingListener = nfcPairingListener;
    }

    /**
     * Start listening to NFC for a new pairing Intent.
     *
     * @param startListeningforNfcPairing Data used with the passcode read from the tag.
     * @param seatNumber                  The current seat number of the Pax.
     * @return Returns {@link SeatPairingV1.Status#SEAT_PARING_RESULT_QUEUED} if the Intent was sent to NFC.
     * Returns {@link SeatPairingV1.Status#SEAT_PAIRING_RESULT_NFC_UNAVAILABLE} if NFC is unavailable.
     */
    public final SeatPairingV1.Status startListeningforNfcPairing(String startListeningforNfcPairing, String seatNumber) {
        // Nothing is read here: the arguments are kept for pairFromNfcData. The read activity is
        // started in a new task because appContext is not an activity context.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(appContext);
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            pendingNfcData = startListeningforNfcPairing;
            nfcPasscode = seatNumber;
            Intent nfcReadIntent = new Intent(appContext, NfcReadActivity.class);
            nfcReadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(nfcReadIntent);
            return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
        }
        return SeatPairingV1.Status.SEAT_PAIRING_RESULT_NFC_UNAVAILABLE;
    }

    /**
     * Stop NFC listening by sending a broadcast that causes the NFC service to stop.
     */
    public final void stopNfcListening() {
        appContext.sendBroadcast(new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC"));
    }

    /**
     * Pairs with the passcode read from an NFC tag.
     * This is a utility method which calls {@link #pairWithPasscode(String, String, String, String, SeatPairingV1.SeatPairingCompleteListener)}
     *
     * @param passcode the passcode read from the NFC tag
     */
    public final void pairFromNfcData(final String passcode) {
        // The pnr argument is always empty here, and the stored pendingNfcData and nfcPasscode
        // fill the lastName and seatNumber slots. Both outcomes are forwarded to the NFC pairing
        // listener.
        pairWithPasscode(passcode, "", pendingNfcData, nfcPasscode, new SeatPairingV1.SeatPairingCompleteListener() {
            @Override
            public final void onSeatPairingError(final SeatPairingV1.Error error) {
                if (nfcPairingListener != null) {
                    nfcPairingListener.onNfcPairingError(error);
                }
            }

            @Override
            public final void onSeatPairingComplete() {
                if (nfcPairingListener != null) {
                    nfcPairingListener.onNfcPairingComplete();
                }
            }
        });
    }

    /**
     * Used in the pairing process to initiate the pair to the Seat Service.
     *
     * @param seatNumber          The current seat number of the PAx.
     * @param lastName            The Last Name of the Pax.
     * @param pnr                 The Last Name or the Passanger + PNR.
     * @param onPairingCompleteLs A listener that will be called when the request completes.
     * @return {@link SeatPairingV1.Status#SEAT_PARING_RESULT_QUEUED} if the request was issued,
     * {@link SeatPairingV1.Status#SEAT_PAIRING_RESULT_INVALID_PARAMS} if the seat number is missing.
     * @see SeatPairingV1.SeatInitiatePairingCompleteListener
     */
    public final SeatPairingV1.Status initiatePairingWithSeatNumber(String seatNumber, String lastName, String pnr, SeatPairingV1.SeatInitiatePairingCompleteListener onPairingCompleteLs) {
        // Only the seat number is validated; lastName and pnr are passed on as given.
        if (seatNumber == null || seatNumber.isEmpty()) {
            Log.e(TAG, "Seat Number missing in pair request");
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        }

        Log.i(TAG, "Processing Initiate Seat Pairing request");

        List<String> pairingModes = new ArrayList<String>();
        // NFC is offered as a pairing mode only when the adapter exists and is enabled; otherwise
        // the list is empty.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(appContext);
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            pairingModes.add(SeatPairingV1.PairingMode.NFC.name());
        }
        new InitiatePairingRequest(this, seatNumber, lastName, pnr, pairingModes, onPairingCompleteLs).execute();

        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    public final void enqueueRequest(SeatRequest<?> request) {

        // Routing depends on serviceConnected: before the bind completes, requests are held in
        // queuedRequests, and afterwards they go straight to requestThread. After onStop
        // requestThread is null, and the request is only logged.
        Log.d(TAG, "executeRequest()");
        if (requestThread != null) {
            if (serviceConnected) {
                requestThread.enqueue(request);

            } else {
                queuedRequests.add(request);
            }
        } else {
            Log.e(TAG, "Request Handler Thread is not created.");
        }

    }

    /**
     * Checks for an existing pairing with a seat.
     *
     * @return true if and only if the user is paired with a seat.
     */
    public final boolean isPaired() {
        // pairingState is null after onStop or after a constructor call without a context; either
        // case counts as not paired.
        if (pairingState != null) {
            return pairingState.isPaired();
        } else {
            return false;
        }
    }

    public final SeatPairingV1.PairStatus getPairStatus() {
        return pairingState.getPairStatus();
    }

    /**
     * Pairs to the Seat Service.<br>
     *
     * @param passcode            the passcode used for pairing
     * @param pnr                 The passenger ID + The PNR.
     * @param lastName            The Last Name of the Pax.
     * @param seatNumber          The current seat number of the PAx.
     * @param onPairingCompleteLs Notfies the success status of the pairing.
     * @return {@link SeatPairingV1.Status#SEAT_PARING_RESULT_QUEUED} if the request was issued,
     * {@link SeatPairingV1.Status#SEAT_PAIRING_RESULT_INVALID_PARAMS} if the passcode is missing.
     * @see SeatPairingV1.SeatPairingCompleteListener
     */
    public final SeatPairingV1.Status pairWithPasscode(String passcode, String pnr, String lastName, String seatNumber, SeatPairingV1.SeatPairingCompleteListener onPairingCompleteLs) {

        // Only the passcode is validated; the other arguments may be empty, as in
        // pairFromNfcData's call with an empty pnr.
        if (passcode == null || passcode.isEmpty()) {
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        }

        (new SeatPairingInitiateRequest(this, pnr, passcode, lastName, seatNumber, onPairingCompleteLs)).execute();

        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * Unpairs from the Seat Service.
     *
     * @param listener Notifies after the completion of the unpair request.
     * @return {@link SeatPairingV1.Status#SEAT_PARING_RESULT_QUEUED} if the request was issued,
     * {@link SeatPairingV1.Status#SEAT_PAIRING_RESULT_NOT_PAIRED} if there is no pairing state
     */
    public final SeatPairingV1.Status unpairFromSeat(SeatPairingV1.SeatUnPairingCompleteListener listener) {
        // Retrieve PEDId
        if (pairingState == null) {
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_NOT_PAIRED;
        } else {
            // The ped id is read now and travels with the request; the paired flag is not
            // consulted.
            String pIdToUnpair = pairingState.getPedId();
            (new UnpairRequest(this, pIdToUnpair, listener)).execute();
            return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
        }
    }

    /**
     * Sets the listener that is notified when a remote control event update or a pair status change is received.
     *
     * @param listener The {@link SeatRemoteControlEventUpdate} to register.
     */
    public final void setRemoteControlEventUpdateListener(SeatRemoteControlEventUpdate listener) {
        this.remoteControlEventUpdateListener = listener;
    }

    /**
     * Sets the listener that will notify when a remote control key event was dropped.
     *
     * @param listener The {@link SeatRemoteControlV1.SeatKeyEventErrorListener} to register.
     */
    public final void setKeyEventErrorListener(SeatRemoteControlV1.SeatKeyEventErrorListener listener) {
        // Only fault code 4008 on remote messages reaches this listener.
        this.keyEventErrorListener = listener;
    }

    @Override
    public void update(Observable obs, Object arg) {
        // Called by NfcData when it changes. An error is forwarded, and NFC listening stopped,
        // only when a listener is set; otherwise the tag is read on a background task.
        Log.d(TAG, "update since NfcData change");
        NfcData nfcData = (NfcData) obs;
        if (nfcData.getError() != null) {
            if (nfcPairingListener != null) {
                nfcPairingListener.onNfcPairingError(nfcData.getError());
                appContext.sendBroadcast(new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC"));
            }
        } else {
            // The Tag[] array matches the cast in doInBackground.
            new NfcReadTask().execute(new Tag[]{nfcData.getTag()});
        }
    }

    /**
     * Send a seat service capability request to the Seat Service.
     *
     * @param encodedPassengerMessage An encoded RCMessage string.
     * @param listener                a listener to notify failure or success of the request
     */
    public final SeatMediaRemoteController.Status requestSeatServiceCapability(String encodedPassengerMessage, SyncRemoteControlMessageListener listener) {
        // Like the other message senders, this is refused unless paired.
        return sendRequest(encodedPassengerMessage, RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY, listener);
    }

    /**
     * Send a sync remote control message.
     *
     * @param encodedPassengerMessage An encoded RCMessage string.
     * @param listener                a listener to notify failure or success of the request
     */
    public final SeatMediaRemoteController.Status sendRemoteMessageSync(String encodedPassengerMessage, SyncRemoteControlMessageListener listener) {
        return sendRequest(encodedPassengerMessage, RequestType.REQUEST_REMOTE_MESSAGE_SYNC, listener);
    }

    public final SeatMediaRemoteController.Status sendRemoteMessageAsync(String encodedPassengerMessage, AsyncRemoteControlMessageListener listener) {
        return sendRequest(encodedPassengerMessage, RequestType.REQUEST_REMOTE_MESSAGE_ASYNC, listener);
    }

    public final SeatMediaRemoteController.Status sendCrewMessageSync(String encodedPassengerMessage, SyncRemoteControlMessageListener listener) {
        return sendRequest(encodedPassengerMessage, RequestType.REQUEST_CREW_MESSAGE_SYNC, listener);
    }

    private SeatMediaRemoteController.Status sendRequest(final String encodedPassengerMessage, final RequestType requestType, final RemoteControlMessageListener listener) {
        // The paired flag is the only gate. The JSON parse in the second log line also acts as
        // validation: malformed text throws into the catch and yields STATUS_INTERNAL_ERROR before
        // any request is built.
        SeatMediaRemoteController.Status status = null;

        //First validate that client is paired.
        if (isPaired()) {
            try {
                Log.d(TAG, "**GET STRING**Remote Control Message Rec.: " + encodedPassengerMessage);
                Log.d(TAG, "* sending RMC message: " + new JSONObject(encodedPassengerMessage).toString(4));

                RemoteControlMessageRequest rcMsg = new RemoteControlMessageRequest(SeatController.this, encodedPassengerMessage, requestType, listener);
                rcMsg.execute();

                status = SeatMediaRemoteController.Status.STATUS_QUEUED;
            } catch (Exception e) {
                Log.exception(e);
                status = SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR;
            }
        } else {
            // When not paired, the listener hears DATA_ERROR_NOT_PAIRED synchronously and
            // STATUS_NOT_PAIRED is returned as well.
            if (listener != null) {
                listener.onSeatRemoteControlCommandSendError(DataError.DATA_ERROR_NOT_PAIRED);
            }
            status = SeatMediaRemoteController.Status.STATUS_NOT_PAIRED;
        }
        return status;
    }

    public final void onStop() {
        // The handler messages are cleared and the thread quit first. Then the service is
        // unregistered and unbound, then the seat event connection is released, and NFC
        // observation and listening are stopped last. Nulling requestThread and pairingState makes
        // later enqueueRequest calls only log and isPaired return false.
        Log.v(TAG, "SeatController stopped");

        if (requestThread != null) {
            requestThread.clearHandlerMessages();
            requestThread.quit();
            requestThread = null;

        }
        if (serviceConnection != null) {
            serviceConnection.unregister();
            appContext.unbindService(serviceConnection);
            serviceConnection = null;
            pairingState = null;
            pendingRequests = null;
        }
        if (seatEventController != null) {
            seatEventController.unbindIfeService();
            seatEventController = null;

            remoteControlEventUpdateListener = null;
        }
        pairRejectedListener = null;
        pairingStatusListener = null;
        NfcData.getInstance().deleteObserver(this);


        appContext.sendBroadcast(new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC"));
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Collection runs the same teardown; the null checks in onStop let a second run skip the
        // parts already released.
        onStop();
    }

    /**
     * Each setter replaces any earlier listener, and passing null stops delivery, because every
     * call site checks for null.
     */
    public final void setPairingStatusListener(SeatPairingV1.SeatPairingStatusChangedListener listener) {
        this.pairingStatusListener = listener;
    }

    public final void setPairRejectedListener(SeatPairingV1.SeatPairingInitiatePairRejectedListener listener) {
        this.pairRejectedListener = listener;
    }

    public final void setRemoteMediaQueueListener(RemoteMediaQueueSeatControllListener listener) {
        this.remoteMediaQueueListener = listener;
    }

    public final void setSeatCapabilitiesListener(FavoritesTransferSeatControllListener listener) {
        this.seatCapabilitiesListener = listener;
    }

    public final void setSeatLoginListener(SeatLoginChangedSeatControlListener seatLoginListener) {
        this.seatLoginListener = seatLoginListener;
    }

}
