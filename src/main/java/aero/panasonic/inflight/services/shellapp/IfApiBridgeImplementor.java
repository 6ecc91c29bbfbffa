/*
 * Sends calls from web content whose method names start with "ifapi." to an IIfApi that handles
 * popups and support queries, and returns any result as a string. One shared instance is built
 * lazily by getInstance and cleared by destroy. setPopupViewGroup must run before call can do
 * anything: it creates the PopupIfApi that every branch delegates to. call matches the renderer's
 * method name to IfApiMethod, parses its JSON params, then runs the matching case. A missing
 * method, a missing IIfApi, bad arguments or any exception all end in a log entry and a null
 * return.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import org.json.JSONObject;

class IfApiBridgeImplementor extends BaseBridgeImplementor {
    private static final String TAG = "getContentDuration";
    private static IfApiBridgeImplementor instance;
    private Context context;
    private IIfApi ifApi;

    private IfApiBridgeImplementor(Context context2) {
        // Fills the inherited sMethods array with the name of every IfApiMethod, in enum order.
        this.sMethods = new String[IfApiMethod.values().length];
        for (int i = 0; i < IfApiMethod.values().length; i++) {
            this.sMethods[i] = IfApiMethod.values()[i].getMethodName();
        }
        this.context = context2;
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance and ignore their argument until destroy clears it.
     */
    public static IfApiBridgeImplementor getInstance(Context context2) {
        if (instance == null) {
            instance = new IfApiBridgeImplementor(context2);
        }
        return instance;
    }

    @Override
    public String call(BaseRenderer renderer, Handler handler) {
        try {
            // Find the bridge method whose name matches the requested one
            IfApiMethod method = null;
            for (IfApiMethod candidate : IfApiMethod.values()) {
                if (renderer.getMethodName().equals(candidate.getMethodName())) {
                    method = candidate;
                    break;
                }
            }
            // Stays null when params are null or empty, and each case that needs arguments then
            // rejects the call.
            JSONObject jsParams = null;
            if (method != null) {
                if (!(renderer.getParams() == null || renderer.getParams().isEmpty())) {
                    jsParams = new JSONObject(renderer.getParams());
                }
                String urlLink = renderer.getUrlLink();
                RequestStream stream = renderer.getStream();
                if (this.ifApi == null) {
                    Log.e(TAG, "Error: You must initialise the popupViewGroup before you can use the IfApi, " + method + " not executed");
                } else {
                    switch (method) {
                        // closePopup produces no value, so the method falls through to return
                        // null.
                        case CLOSE_POPUP:
                            this.ifApi.closePopup(stream);
                            break;
                        case EVENT_SUPPORT:
                            if (jsParams != null && jsParams.has("event")) {
                                String eventName = jsParams.optString("event");
                                // The boolean is returned as the text "true" or "false".
                                return String.valueOf(this.ifApi.hasEventSupport(eventName));
                            }
                            Log.e(TAG, "Error: hasEventSupport called with illegal arguments - not executing");
                            break;
                        case FEATURE_SUPPORT:
                            if (jsParams != null && jsParams.has("name")) {
                                String featureName = jsParams.optString("name", "");
                                return String.valueOf(this.ifApi.hasFeatureSupport(featureName));
                            }
                            Log.e(TAG, "Error: hasFeatureSupport called with illegal arguments - not executing");
                            break;
                        case OPEN_POPUP:
                            if (jsParams == null || !jsParams.has("url")) {
                                Log.e(TAG, "Error: OpenPupup called with illegal arguments - not executing");
                                break;
                            } else {
                                String url = jsParams.optString("url");
                                // Missing coordinates default to 0 and a missing width or height
                                // to -1. Note that openPopup takes width and height before x and
                                // y; for example {"url":"u","x":5} calls openPopup("u", -1, -1, 5,
                                // 0, ...).
                                int x = jsParams.optInt("x", 0);
                                int y = jsParams.optInt("y", 0);
                                int width = jsParams.optInt("width", -1);
                                int height = jsParams.optInt("height", -1);
                                return this.ifApi.openPopup(url, width, height, x, y, urlLink, stream);
                            }
                        default:
                            break;
                    }
                }
            } else {
                Log.e(TAG, "Error: could not find method : " + renderer.getMethodName());
            }
        } catch (Exception e) {
            Log.exception(e);
        }
        return null;
    }

    /**
     * Each call replaces the current IIfApi with a new PopupIfApi on the given view group.
     */
    public final void setPopupViewGroup(ViewGroup viewGroup) {
        this.ifApi = new PopupIfApi(viewGroup);
    }

    /**
     * Does nothing if no view group has been set yet.
     */
    public final void reset() {
        IIfApi iIfApi = this.ifApi;
        if (iIfApi != null) {
            iIfApi.reset();
        }
    }

    /**
     * After this, the next getInstance call builds a new instance, and that instance has no IIfApi
     * until setPopupViewGroup is called again.
     */
    public static void destroy() {
        instance = null;
    }

    public enum IfApiMethod {
        /**
         * Each constant's string is the exact name that call compares against the renderer's
         * method name.
         */
        EVENT_SUPPORT("ifapi.hasEventSupport"),
        FEATURE_SUPPORT("ifapi.hasFeatureSupport"),
        OPEN_POPUP("ifapi.openPopup"),
        CLOSE_POPUP("ifapi.closePopup");

        private String mMethodName;

        private IfApiMethod(String methodName) {
            this.mMethodName = methodName;
        }

        public final String getMethodName() {
            return this.mMethodName;
        }
    }
}
