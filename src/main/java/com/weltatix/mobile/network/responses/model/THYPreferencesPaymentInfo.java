/*
 * Read-only list of saved payment entries with a fullSaved flag. The getter returns the stored
 * list itself, which may be null.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPreferencesPaymentInfo implements Serializable {
    private boolean fullSaved;
    private ArrayList<THYPreferencesPaymentInfoItem> paymentInfoList;

    public ArrayList<THYPreferencesPaymentInfoItem> getPaymentInfoList() {
        return this.paymentInfoList;
    }

    public boolean isFullSaved() {
        return this.fullSaved;
    }
}
