/*
 * Carries a validation result: status and module codes, a success flag, a list of messages and one
 * combined message string.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.List;

public class THYValidateApprovalCodeInfo {

    private String statusCode;
    private String moduleCode;
    /**
     * This is a primitive boolean, so a missing value reads as false, the same as an explicit
     * false.
     */
    private boolean success;
    private List<String> messagelist;

    public String getCombinedMessage() {
        return combinedMessage;
    }

    private String combinedMessage;


    public String getStatusCode() {
        return statusCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getMessagelist() {
        return messagelist;
    }
}
