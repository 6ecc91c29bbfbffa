/*
 * Serializable event carrying an edited contact phone, a code string and a full-phone-empty flag.
 * The flag is set on its own and is not derived from contactPhone, so nothing in this class keeps
 * the two in step.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;

import java.io.Serializable;

public class EventEditContactModel implements Serializable{

    private boolean isFullPhoneEmpty;
    private THYContactPhonePassenger contactPhone;
    private String code;

    public THYContactPhonePassenger getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(THYContactPhonePassenger contactPhone) {
        this.contactPhone = contactPhone;
    }

    public boolean isFullPhoneEmpty() {
        return isFullPhoneEmpty;
    }

    public void setFullPhoneEmpty(boolean fullPhoneEmpty) {
        isFullPhoneEmpty = fullPhoneEmpty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
