/*
 * Serializable event carrying one visa-selection flag, explicitly initialised to false and exposed
 * through a getter and setter.
 */
package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

public class EventBaeVisaSelected implements Serializable {

   private boolean baeVisaSelectedEvent = false;

    public boolean getBaeVisaSelectedEvent() {
        return baeVisaSelectedEvent;
    }

    public void setBaeVisaSelectedEvent(boolean baeVisaSelectedEvent) {
        this.baeVisaSelectedEvent = baeVisaSelectedEvent;
    }
}
