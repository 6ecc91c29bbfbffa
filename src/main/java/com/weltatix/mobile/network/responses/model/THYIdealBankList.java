package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A bank that can be chosen for iDEAL payments: its code and name. The logo URL is set on the app
 * side from the web URL list.
 */
public class THYIdealBankList implements Serializable {
    private String code;
    private String bankName;
    private String imageUrl;

    public String getCode() {
        return code;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
