/*
 * Holds one mutable flag that stays false until setAdditional is called.
 */
package com.weltatix.mobile.util.busevent;

public class ApisAdditionalInfoEvent {
    private boolean isAdditional;

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }
}
