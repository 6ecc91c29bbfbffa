package com.lantefen.bexandroidsdk.n.bexrequests;

import com.example.DeviceInfo2;

/**
 * Completes a password reset: the id number (when asked for), the code that was sent and the new
 * password.
 */
public class ValidateMsisdnForgetPasswordRequest {
    public String idNo;
    public String code;
    public String newPwd;
    public DeviceInfo2 deviceInfo;

    public ValidateMsisdnForgetPasswordRequest(String idNo, String code, String newPwd, DeviceInfo2 deviceInfo) {
        this.idNo = idNo;
        this.code = code;
        this.newPwd = newPwd;
        this.deviceInfo = deviceInfo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setDeviceInfo(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
