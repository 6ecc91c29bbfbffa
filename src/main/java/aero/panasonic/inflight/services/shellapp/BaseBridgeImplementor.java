/*
 * Base for bridge method handlers: a subclass fills sMethods with the names it answers.
 * supportsMethod matches names exactly, and gives false when the array is null. call runs the
 * handler with a host and a UI Handler.
 */
package aero.panasonic.inflight.services.shellapp;

import android.os.Handler;

abstract class BaseBridgeImplementor {

    public String[] sMethods;

    public String[] getMethods() {
        return sMethods;
    }

    public boolean supportsMethod(final String method) {

        if (sMethods != null) {
            int len = sMethods.length;
            for (int i = 0; i < len; i++) {
                if (method.equals(sMethods[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract String call(BridgeHost shellApp, Handler uiHandler);

}
