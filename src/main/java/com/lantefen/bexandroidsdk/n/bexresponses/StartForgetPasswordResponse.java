package com.lantefen.bexandroidsdk.n.bexresponses;

import java.util.List;

/**
 * Answer of the password-reset start: sended tells whether a code was sent (to the e-mail or phone number per proccesType); otherwise the user picks one of the numbers (shown as msisdnList, sent back from encryptedList).
 */
public class StartForgetPasswordResponse extends BaseResponse {
    public boolean sended;
    public String proccesType;
    public String email;
    public String msisdn;
    public boolean tcknRequired;
    public List<String> msisdnList;
    public List<String> encryptedList;

    public boolean isSended() {
        return sended;
    }

    public String getProccesType() {
        return proccesType;
    }

    public String getEmail() {
        return email;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isTcknRequired() {
        return tcknRequired;
    }

    public List<String> getMsisdnList() {
        return msisdnList;
    }

    public List<String> getEncryptedList() {
        return encryptedList;
    }
}
