/*
 * Mutable payload holding a form type, a passenger and a flag. The fields start as null, null and
 * false and are filled through setters. The instance held by BusEvent.CheckinAdditionalInfoEvent
 * is shared, so values set on it persist between uses.
 */
package com.weltatix.mobile.util.busevent;

import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.ui.checkin.util.enums.ApisFormTypeCode;

public class CheckinAdditionalInfo {
    private ApisFormTypeCode formTypeCode;
    private THYPassenger passenger;
    private boolean isAdditional;

    public ApisFormTypeCode getFormTypeCode() {
        return formTypeCode;
    }

    public void setFormTypeCode(ApisFormTypeCode formTypeCode) {
        this.formTypeCode = formTypeCode;
    }

    public THYPassenger getPassenger() {
        return passenger;
    }

    public void setPassenger(THYPassenger passenger) {
        this.passenger = passenger;
    }

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }
}
