package aero.panasonic.inflight.services.jsbridgeinterface;

import android.os.Handler;

public abstract class BaseBridgeImplementor {

    /**
     * Subclasses fill this with the method names they answer. BridgeInterface routes calls by
     * these names.
     */
    public String[] sMethods;

    /**
     * Called by BridgeInterface for a call whose method this implementor supports.
     * Returns the string handed back to the JavaScript caller, or null.
     */
    public abstract String call(BridgeCall bridgeCall, Handler uiHandler);

    public String[] getMethods() {
        return sMethods;
    }

    /**
     * Matches by exact, case-sensitive equality. method must not be null. Returns false when
     * sMethods is null.
     */
    public boolean supportsMethod(String method) {
        if (sMethods != null) {
            for (String m : sMethods) {
                if (method.equals(m)) {
                    return true;
                }
            }
        }
        return false;
    }
}
