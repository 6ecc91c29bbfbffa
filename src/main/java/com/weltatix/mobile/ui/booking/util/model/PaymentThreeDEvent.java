/*
 * Mutable Serializable bundle of PaymentWebViewParams, a list of THYThreeDParam query parameters
 * and a success flag, each with its own setter and getter.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentThreeDEvent implements Serializable {
    private PaymentWebViewParams clientViewParams;
    /**
     * The list is kept by reference, so later edits by the caller show up here; it stays null
     * until setQueryParams runs.
     */
    private ArrayList<THYThreeDParam> queryParams;

    /**
     * False until setSuccess is called with true.
     */
    private boolean isSuccess;

    public PaymentWebViewParams getClientViewParams() {
        return clientViewParams;
    }

    public ArrayList<THYThreeDParam> getQueryParams() {
        return queryParams;
    }

    public void setClientViewParams(PaymentWebViewParams clientViewParams) {
        this.clientViewParams = clientViewParams;
    }

    public void setQueryParams(ArrayList<THYThreeDParam> queryParams) {
        this.queryParams = queryParams;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
