/*
 * Runs on the controller's main handler to pull "event_name" from a JSON info string and pass it
 * to the controller's info-changed listener. An empty, unnamed or unparsable info string all
 * produce an empty event name.
 */
package aero.panasonic.inflight.services.connectinggate;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that dispatches connecting gate info to the listener on the controller's handler
 */
final class ConnectingGateInfoTask implements Runnable {
    private ConnectingGateController controller;
    private String info;

    public ConnectingGateInfoTask(ConnectingGateController controller, String info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        // Checked again here because the listener can be cleared between posting and running.
        if (controller.getListener() != null) {
            try {
                String eventName = "";
                // An empty info string from a connection reset skips parsing and reports an empty
                // name.
                if (!info.equals("")) {
                    JSONObject jsonObject = new JSONObject(info);
                    if (!jsonObject.isNull("event_name")) {
                        eventName = jsonObject.getString("event_name");
                    }
                    Log.d(ConnectingGateController.getTag(), "EventName for Connecting Gate :   " + eventName);
                }
                controller.getListener().onConnectingGateInfoChanged(eventName);
            } catch (JSONException e) {
                e.printStackTrace();
                controller.getListener().onConnectingGateInfoChanged("");
            }
        }
    }
}
