package aero.panasonic.inflight.services.jsbridgeinterface;

import org.json.JSONObject;

/**
 * What the native side calls on a web view that hosts page JavaScript: answers to bridge calls,
 * events dispatched to the page, hyperlinks to load and the wake-up of the application.
 */
public interface IJsCallbacks {

    void onCallback(String callbackId, String message);

    void onDispatchEvent(String eventName, String queueName, JSONObject data);

    void onDispatchEvent(String eventName, JSONObject data);

    void loadHyperlinkUrl(String url);

    void onAppWakeUp();
}
