/*
 * Mutable event holding the newly changed password string, which stays null until
 * setChangedPassword runs.
 */
package com.weltatix.mobile.ui.common.util.model;

public class ForcePasswordChangedEvent {
    private String changedPassword;

    public String getChangedPassword() {
        return changedPassword;
    }

    public void setChangedPassword(String changedPassword) {
        this.changedPassword = changedPassword;
    }
}
