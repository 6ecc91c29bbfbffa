/*
 * Sends seat login requests over the paired seat controller and reports login state, both for
 * request replies and for events the seat pushes on its own. The constructor registers the handler
 * as the controller's login listener, so the controller must exist when the handler is created.
 * Every request goes through sendRequest, which needs a paired controller and wraps the caller's
 * listener in a SeatRequestCallback that chooses the reply handling by the listener's runtime
 * type. Pushed events are parsed into an RCMessage from a "payload" string and checked for the
 * method "seatLoginEvent". Their state string is then mapped to a SeatLoginStatus and given to the
 * listener set through setOnSeatLoginStateChangedListener.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.SeatController.SeatLoginChangedSeatControlListener;
import aero.panasonic.inflight.services.seatpairing.SeatController.SyncRemoteControlMessageListener;
import aero.panasonic.inflight.services.seatpairing.SeatLoginV1.OnSeatLoginFieldsListener;
import aero.panasonic.inflight.services.seatpairing.SeatLoginV1.OnSeatLoginListener;
import aero.panasonic.inflight.services.seatpairing.SeatLoginV1.OnSeatLoginStateChangedListener;
import aero.panasonic.inflight.services.seatpairing.SeatLoginV1.SeatLoginError;
import aero.panasonic.inflight.services.seatpairing.SeatLoginV1.SeatLoginStatus;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1.PairStatus;
import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SeatLoginHandler implements SeatLoginChangedSeatControlListener {
	private final static String TAG = "fromDataError";

    /**
     * Receives pushed login events and the replies of callbacks built with a null listener; it
     * stays null until set, and events arriving before that are dropped.
     */
    private OnSeatLoginStateChangedListener seatLoginStateListener;

    private SeatController seatController;
	
	public SeatLoginHandler(SeatPairingV1 seatPairing) {
		// The controller is dereferenced on the next line, so it has to be non-null here.
		this.seatController = seatPairing.getSeatPairingController();
        // registers this handler for login events coming from the seat
        seatController.setSeatLoginListener(this);
	}

	public final void loginSeatWithCredentials(SeatLoginAttr seatLoginAttr, final OnSeatLoginListener callback) {
		String message = RCMessageBuilder.buildRequest("loginSeat", seatLoginAttr.toJson()).toString();
        sendRequest(message, callback);
    }

    /**
     * Each map entry becomes a string-valued field of the request arguments.
     */
    public final void login(Map<String,String> params, final OnSeatLoginListener callback) {
        String message = RCMessageBuilder.buildRequest("loginSeat",
                toJsonObject(params)).toString();
        sendRequest(message, callback);
    }

    private static JSONObject toJsonObject(Map<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null map throws inside the try, and the generic catch turns that into an empty
            // argument object.
            for(String key : params.keySet()) {
                jsonObject.put(key, params.get(key));
            }
        } catch (JSONException e) {
            Log.exception(e);
        } catch (Exception e) {
            Log.exception(e);
        }
        return jsonObject;
    }

	public final void getLoginFieldsNeeded(final OnSeatLoginFieldsListener callback) {
		// This request carries no arguments.
		String message = RCMessageBuilder.buildRequest("getLoginFieldsNeeded", null).toString();
        sendRequest(message, callback);
    }
	
	public final void getSeatLoginState(SeatLoginAttr seatLoginAttr, final OnSeatLoginStateChangedListener callback) {
        String message = RCMessageBuilder.buildRequest("getSeatLoginState", seatLoginAttr.toJson()).toString();
        // The state listener goes through sendRequest as an OnSeatLoginListener, so the reply
        // callback tells it apart later with instanceof.
        sendRequest(message, callback);
    }
	
	
	
	public final void setOnSeatLoginStateChangedListener(OnSeatLoginStateChangedListener seatLoginStateChangeListener) {
		this.seatLoginStateListener = seatLoginStateChangeListener;
	}

    private void sendRequest(String message, OnSeatLoginListener callback) {
        Log.d(TAG, "mSeatController=" + seatController);
        // A controller that exists but is not paired is treated like a missing one, and the caller
        // gets ERROR_NOT_PAIRED synchronously.
        if (seatController != null && seatController.isPaired()) {
            seatController.sendRemoteMessageSync(message, new SeatRequestCallback(callback));
        } else {
            callback.onSeatLoginError(SeatLoginError.ERROR_NOT_PAIRED);
        }
    }

    @Override
    public void onLoginEventFromSeat(JSONObject jsonObject) {
        Log.v(TAG, "onLoginEventFromSeat: " + jsonObject);
        // The raw event is parsed from its "payload" string twice, once for the method check and
        // again for the status.
        if (isSeatLoginEvent(jsonObject)) {
            SeatLoginStatus loginStatus = parseLoginStatus(jsonObject);
            if (seatLoginStateListener != null)
                seatLoginStateListener.onSeatLoginStateReceived(loginStatus);
        }
    }

    @Override
    public void onConnectionReset() {
        Log.v(TAG, "LOGIN onConnectionReset() ");
    }

    /**
     * Routes one reply to the listener it was created with, falling back to the handler's
     * registered state listener when that listener is null.
     */
    public final class SeatRequestCallback implements SyncRemoteControlMessageListener {
        private SeatLoginHandler handler;
        private OnSeatLoginListener listener;

        public SeatRequestCallback(OnSeatLoginListener listener) {
            // Keeps the outer handler so the callback can reach its state listener and status
            // parsing.
            this.handler = SeatLoginHandler.this;
            this.listener = listener;
        }

        @Override
        public final void onSeatRemoteControlCommandSendError(DataError error) {
            if(listener != null){
                listener.onSeatLoginError(SeatLoginError.fromDataError(error));
            }
        }

        @Override
        public final void onSeatRemoteControlCommandDataError(int errorCode) {
            if(listener != null){
                listener.onSeatLoginError(SeatLoginError.fromApiError(errorCode));
            }
        }

        @Override
        public final void onSeatRemoteControlCommandSendSuccess(JSONObject data) {
            if (listener != null) {
                // The order of the checks matters: a listener implementing both subtypes is
                // handled as a state listener, and only a plain login listener gets
                // onSeatLoginSuccess.
                if (listener instanceof OnSeatLoginStateChangedListener) {
                    ((OnSeatLoginStateChangedListener) listener).onSeatLoginStateReceived(
                            handler.getLoginStatus(data));
                } else if (listener instanceof OnSeatLoginFieldsListener) {
                    // The reply is unwrapped to its "data" object when present; optJSONObject
                    // yields null if "data" is not an object, so the fields listener may receive
                    // null.
                    if (data.has("data"))
                        data = data.optJSONObject("data");
                    ((OnSeatLoginFieldsListener) listener).onSeatLoginFieldsReceived(data);
                } else {
                    listener.onSeatLoginSuccess();
                }
            } else {
                if (handler.getStateListener() != null) {
                    handler.getStateListener().onSeatLoginStateReceived(
                            handler.getLoginStatus(data));
                }
            }
        }
    }

	private RCMessage parseRCMessage(JSONObject jsonObject) {
		try {
			// The payload must hold JSON text; without a "payload" key the result is null.
			if (jsonObject.has("payload")) {
				JSONObject payloadObject = new JSONObject(jsonObject.getString("payload"));
                return new RCMessage(payloadObject);
			}
		} catch(JSONException jsonError) {
			if(seatLoginStateListener != null) {
				seatLoginStateListener.onSeatLoginError(SeatLoginError.ERROR_UNKNOWN);
			}
			Log.exception(jsonError);
		}
		return null;
	}

	private boolean isSeatLoginEvent(JSONObject jsonObject) {
		try {
			RCMessage receivedRCMessage = parseRCMessage(jsonObject);
			// The method name is compared without regard to case; a null message or any other
			// method counts as not a login event.
			if (receivedRCMessage != null && receivedRCMessage.methodName.equalsIgnoreCase("seatLoginEvent")) {
				return true;
			}
		} catch (Exception e) {
			if (seatLoginStateListener != null) {
				seatLoginStateListener.onSeatLoginError(SeatLoginError.ERROR_UNKNOWN);
			}
			Log.exception(e);
		}
		return false;
	}

	private SeatLoginStatus parseLoginStatus(JSONObject jsonObject) {
		try {
			RCMessage receivedRCMessage = parseRCMessage(jsonObject);
			// Expected args shape:
			// {"value":"seat_login_state_changed","payload":{"state":"logged_in"}}; any other
			// shape falls through to STATUS_UNKNOWN.
			if (receivedRCMessage != null && receivedRCMessage.args.has("value")) {
				String typeValue = receivedRCMessage.args.getString("value");
				if (typeValue.equalsIgnoreCase("seat_login_state_changed")
						&& receivedRCMessage.args.has("payload")) {
					JSONObject payloadObject = receivedRCMessage.args.getJSONObject("payload");
					if (payloadObject != null && payloadObject.has("state")) {
						String loginState = payloadObject.getString("state");
						return statusFromState(loginState);
					}
				}
			}
		} catch (JSONException e) {
			if (seatLoginStateListener != null) {
                seatLoginStateListener.onSeatLoginError(SeatLoginError.ERROR_UNKNOWN);
			}
			Log.exception(e);
		}
		return SeatLoginStatus.STATUS_UNKNOWN;
	}

	@Override
	public void onSeatPairingStatusChanged(PairStatus status) {
		// Pairing changes are only logged; the login state is left untouched.
		Log.v(TAG, "onLoginEventFromSeat: " + status.name());
	}

    OnSeatLoginStateChangedListener getStateListener() {
        return seatLoginStateListener;
    }

    private SeatLoginStatus getLoginStatus(JSONObject jsonObject) {
        return parseLoginStatusFromData(jsonObject);
    }

    private static SeatLoginStatus parseLoginStatusFromData(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("data")) {
                // Here "data" is read as text and parsed again, so
                // {"data":"{\"state\":\"logged_in\"}"} gives STATUS_LOGGED_IN, while a parse
                // failure is logged and yields STATUS_UNKNOWN without notifying anyone.
                JSONObject payloadObject = new JSONObject(jsonObject.getString("data"));
                if (payloadObject.has("state")) {
                    String loginState = payloadObject.getString("state");
                    return statusFromState(loginState);
                }
            }
        } catch (JSONException jsonError) {
            Log.exception(jsonError);
        }
        return SeatLoginStatus.STATUS_UNKNOWN;
    }

    private static SeatLoginStatus statusFromState(String state) {
        try {
            // Matching is exact and case-sensitive, so "LOGGED_IN" yields STATUS_UNKNOWN; a null
            // state throws in the switch, is caught, and also yields STATUS_UNKNOWN.
            switch (state) {
                case "logged_in":
                    return SeatLoginStatus.STATUS_LOGGED_IN;
                case "not_logged_in":
                    return SeatLoginStatus.STATUS_NOT_LOGGED_IN;
                default:
                    break;
            }
        } catch (Exception error) {
            Log.exception(error);
        }
        return SeatLoginStatus.STATUS_UNKNOWN;
    }
	
}
