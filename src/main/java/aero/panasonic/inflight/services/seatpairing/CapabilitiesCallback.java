/*
 * Receives the outcome of a capabilities request sent to the seat and stores the result in
 * SeatCapabilitiesManager's shared static field before notifying the waiting listener. A
 * successful reply is parsed into new SeatCapabilities, and both failure paths fall back to the
 * default capabilities, so the listener is notified in all three cases.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;

import org.json.JSONObject;

final class CapabilitiesCallback implements SeatController.SyncRemoteControlMessageListener {
    private SeatController.SeatServiceCapabilitiesReceivedListener listener;

    public CapabilitiesCallback(SeatController.SeatServiceCapabilitiesReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSeatRemoteControlCommandSendSuccess(JSONObject payload) {
        SeatCapabilitiesManager.capabilities = new SeatCapabilities(payload);
        listener.onSeatServiceCapabilitiesReceived();
    }

    @Override
    public final void onSeatRemoteControlCommandSendError(DataError e) {
        SeatCapabilitiesManager.capabilities = SeatCapabilitiesManager.getDefaultCapabilities();
        listener.onSeatServiceCapabilitiesReceived();
    }

    @Override
    public final void onSeatRemoteControlCommandDataError(int errorCode) {
        SeatCapabilitiesManager.capabilities = SeatCapabilitiesManager.getDefaultCapabilities();
        listener.onSeatServiceCapabilitiesReceived();
    }
}
