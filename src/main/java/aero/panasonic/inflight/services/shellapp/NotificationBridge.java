/*
 * Bridges JavaScript calls named in PortalMethod to native code. call matches the request's method
 * name to an enum value and parses its arguments as a JSON object. For the notification method it
 * then passes the message and the optional value first to the Portal and then to the JS callbacks.
 * Errors are logged and swallowed, and call always returns null. release drops both references.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

class NotificationBridge extends BaseBridgeImplementor {
    private static final String TAG = "isCurrentWindowSeekable";
    private IPortal portal;
    private IJsCallbacks jsCallbacks;

    /**
     * Each constant maps one JavaScript method name to a case in call.
     */
    public enum PortalMethod {
        NOTIFICATION("ifapi.portal.notification");

        private String mMethodName;

        PortalMethod(String aMethod) {
            this.mMethodName = aMethod;
        }

        public final String getMethodName() {
            return mMethodName;
        }
    }

    public NotificationBridge(IJsCallbacks jsCallbacks, Context context) {
        super();
        // The inherited sMethods array is filled with the method names in enum order, one per
        // constant.
        sMethods = new String[PortalMethod.values().length];
        for (int i = 0; i < PortalMethod.values().length; i++)
            sMethods[i] = PortalMethod.values()[i].getMethodName();

        portal = new Portal(context);
        this.jsCallbacks = jsCallbacks;
    }

    @Override
    public String call(BridgeRequest view, Handler handler) {
        try {
            PortalMethod method = null;
            // Linear search by exact string match; no match leaves method null, and the error
            // branch is taken.
            for (PortalMethod aMethod : PortalMethod.values()) {
                if (view.getMethodName().equals(aMethod.getMethodName())) {
                    method = aMethod;
                    break;
                }
            }

            if (method != null) {

                /* Check to see whether we have any args - default behaviour */
                JSONObject jsonContext = null;
                // Missing or empty arguments leave jsonContext null, which the NOTIFICATION case
                // treats as illegal.
                if (view.getArguments() != null && !view.getArguments().isEmpty()) {
                    jsonContext = new JSONObject(view.getArguments());
                }

                switch (method) {
                    case NOTIFICATION:
                        /* Call the method */
                        Log.d(TAG, "notification recieved");
                        // "message" is required. "value" is optional and becomes null when absent,
                        // for example {"message":"x"} gives ("x", null).
                        if (jsonContext != null && jsonContext.has("message")) {
                            String notification = jsonContext.optString("message");
                            String value = jsonContext.optString("value", null);
                            // The Portal is notified before the JS callbacks; if the cast fails,
                            // the exception is caught below after the portal call has already run.
                            portal.notification(notification, value);
                            ((JsCallbacks) jsCallbacks).stop(notification, value);
                        } else {
                            Log.e(TAG, "Error: notification called with illegal arguments - not executing");
                        }
                        break;

                    default:
                        Log.w(TAG, "Unhandled case: " + method);
                        break;
                }

            } else {
                Log.e(TAG, "Error: could not find method : " + view.getMethodName());
            }
        } catch (Exception e) {
            Log.exception(e);
        }
        return null;
    }

    /**
     * After release, call would fail on the null fields; those exceptions are caught and only
     * logged.
     */
    public final void release() {
        portal = null;
        jsCallbacks = null;
    }
}
