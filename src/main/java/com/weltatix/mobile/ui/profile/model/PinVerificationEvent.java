package com.weltatix.mobile.ui.profile.model;

import java.io.Serializable;

/**
 * Result of the PIN verification: whether it succeeded and, if not, the message to show.
 */
public class PinVerificationEvent implements Serializable {

    private boolean success;
    private String description;

    public PinVerificationEvent() {

    }

    public PinVerificationEvent(boolean success, String description) {
        this.success = success;
        this.description = description;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
