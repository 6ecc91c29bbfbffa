/*
 * Serializable result holder whose success flag is set only by the constructor and has no setter.
 */
package com.weltatix.mobile.ui.common.util.model;

import java.io.Serializable;

public class OtpEvent implements Serializable {
    private boolean isSuccess;

    public OtpEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
