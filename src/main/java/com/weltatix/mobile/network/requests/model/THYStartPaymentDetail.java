/*
 * Holds the merchant, store, hash and bank values for starting a card payment with 3-D Secure,
 * plus a list of extra THYThreeDParam entries. Only the 3-D URL, store type, card type and
 * parameter list have getters. The other fields have no accessors in this class.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.io.Serializable;
import java.util.ArrayList;

public class THYStartPaymentDetail implements Serializable {

    private String merchantId;

    private String threeDUrl;

    private String cardType;

    private String threeDSuccessURL;

    private String threeDFailURL;

    private String storeKey;

    private String currencyISOCode;

    private String hashString;

    private String hash;

    private String nPhaseID;

    private String rnd;

    private String bankCode;

    private String pgOrderID;

    private String skip3D;

    private String storeType;

    private String threeDBankString;

    private ArrayList<THYThreeDParam> payParamList;

    public String getThreeDUrl() {
        return threeDUrl;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<THYThreeDParam> getPayParamList() {
        return payParamList;
    }
}
