/*
 * Reports a save result: status and module codes, a success flag, a fully-saved flag, a message
 * list with a combined message string, and payment info items. It implements Serializable and
 * exposes read-only getters.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;

import java.io.Serializable;
import java.util.List;

public class THYResultInfo implements Serializable {

    private String statusCode;
    private String moduleCode;
    private List<THYPreferencesPaymentInfoItem> paymentInfoList;
    /**
     * Kept separate from success, so callers read each flag on its own.
     */
    private boolean fullSaved;
    private boolean success;
    /**
     * Holds separate messages; combinedMessage is a distinct string held alongside them.
     */
    private List<String> messagelist;
    private String combinedMessage;

    public String getStatusCode() {
        return statusCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public List<THYPreferencesPaymentInfoItem> getPaymentInfoList() { return paymentInfoList; }

    public boolean isFullSaved() {
        return fullSaved;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getMessagelist() {
        return messagelist;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }
}
