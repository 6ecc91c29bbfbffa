/*
 * Holds the current and new PIN for a password change and hands itself to the provider's
 * updatePassword when getCall is invoked, tagged as UPDATE_PASWORD.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * A request class to update password
 */

public class UpdatePasswordRequest  extends BaseRequest{
    /**
     * Both PINs are kept exactly as set; nothing here checks their format or emptiness, or that
     * the two differ.
     */
    private String currentPin;
    private String newPin;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().updatePassword(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.UPDATE_PASWORD;
    }

    public String getCurrentPin() {
        return currentPin;
    }

    /**
     * Setter for current password
     * @param currentPin
     */
    public void setCurrentPin(String currentPin) {
        this.currentPin = currentPin;
    }

    public String getNewPin() {
        return newPin;
    }

    /**
     * Setter for new password
     * @param newPin
     */
    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
