/*
 * Read-only result holding a map from string keys to lists of BaggageStatusModel, together with a
 * status code, module code, success flag and combined message.
 */
package com.weltatix.mobile.network.responses.model;

import java.util.HashMap;
import java.util.List;

public class BaggageStatusMapByFlightNumber {

    /**
     * The getter hands out this map itself; a key that is not present yields null from get, not an
     * empty list.
     */
    private HashMap<String, List<BaggageStatusModel>> baggageStatusMapByFlightNumber;
    private String statusCode;
    private String moduleCode;
    private boolean success;
    private String combinedMessage;

    public HashMap<String, List<BaggageStatusModel>> getBaggageStatusMapByFlightNumber() {
        return baggageStatusMapByFlightNumber;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }
}
