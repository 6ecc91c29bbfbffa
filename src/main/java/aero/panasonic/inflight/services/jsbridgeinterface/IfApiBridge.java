/*
 * Bridge implementor for popup control, held as a process-wide singleton. Its method list is built
 * from the IfApiMethod enum, so BridgeInterface routes each enum name here. call maps the name
 * back to the enum, checks that the arguments parse as JSON and forwards the call to the IIfApi
 * created by setPopupViewGroup. Calls made before setPopupViewGroup, or after destroy, only log an
 * error.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import org.json.JSONObject;

public class IfApiBridge extends BaseBridgeImplementor {

    private static final String TAG = IfApiBridge.class.getSimpleName();

    private static IfApiBridge instance;

    /**
     * Creates the instance on first use. After destroy clears it, the next call builds a fresh
     * instance with no IIfApi set.
     */
    public static IfApiBridge getInstance(Context context) {
        if (instance == null) {
            instance = new IfApiBridge();
        }
        return instance;
    }

    private IIfApi ifApi;

    private IfApiBridge() {
        super();
        // Keeps the enum's declaration order; for example, CLOSE_POPUP gives { "ifapi.closePopup"
        // }.
        this.sMethods = new String[IfApiMethod.values().length];
        for (int i = 0; i < IfApiMethod.values().length; i++) {
            this.sMethods[i] = IfApiMethod.values()[i].getMethodName();
        }
    }

    /**
     * Every path returns null, so the page never gets a value back and failures are only logged.
     */
    @Override
    public String call(final BridgeCall bridgeCall, Handler uiHandler) {
        final String result = null;
        try {
            IfApiMethod matchedMethod = null;
            for (final IfApiMethod ifApiMethod : IfApiMethod.values()) {
                if (bridgeCall.getMethod().equals(ifApiMethod.getMethodName())) {
                    matchedMethod = ifApiMethod;
                    break;
                }
            }
            if (matchedMethod != null) {
                // Empty text and the literal "null" (what optString gives for a JSON null) both
                // count as no arguments.
                if (bridgeCall.getMethodArguments() != null && !bridgeCall.getMethodArguments().isEmpty() &&
                        !bridgeCall.getMethodArguments().equalsIgnoreCase("null")) {
                    // Throws on malformed arguments, aborting the call
                    new JSONObject(bridgeCall.getMethodArguments());
                }
                bridgeCall.getUid();

                final PacWebView webView = bridgeCall.getWebView();

                if (ifApi == null) {
                    Log.e(TAG, "Error: You must initialise the popupViewGroup before you can use the IfApi" +
                            ", " + matchedMethod + " not executed");
                    return result;
                }

                switch (matchedMethod) {
                    case CLOSE_POPUP:
                        ifApi.closePopup(webView);
                        break;
                }
            } else {
                Log.e(TAG, "Error: could not find method : " + bridgeCall.getMethod());
            }
        } catch (Exception e) {
            Log.exception(e);
        }
        return result;
    }

    public void setPopupViewGroup(ViewGroup popupViewGroup) {
        this.ifApi = new PopupIfApi(popupViewGroup);
    }

    public void reset() {
        if (ifApi != null) {
            ifApi.reset();
        }
    }

    /**
     * The singleton is dropped first. Then the IIfApi releases its view group and is cleared, so
     * any reference still held to this object stops executing methods.
     */
    public void destroy() {
        instance = null;
        if (ifApi != null) {
            ifApi.cleanup();
            ifApi = null;
        }
    }

    public enum IfApiMethod {
        CLOSE_POPUP("ifapi.closePopup");

        public final String getMethodName() {
            return methodName;
        }

        private String methodName;

        IfApiMethod(String methodName) {
            this.methodName = methodName;
        }
    }
}
