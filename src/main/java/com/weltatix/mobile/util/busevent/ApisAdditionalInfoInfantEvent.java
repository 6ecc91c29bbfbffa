/*
 * Holds one mutable flag, false until setAdditional is called; same shape as
 * ApisAdditionalInfoEvent.
 */
package com.weltatix.mobile.util.busevent;

public class ApisAdditionalInfoInfantEvent {
    private boolean isAdditional;

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }
}
