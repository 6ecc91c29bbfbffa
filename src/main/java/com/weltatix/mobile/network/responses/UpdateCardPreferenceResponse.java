/*
 * Read-only response carrying a type string, a THYResultInfo and a THYQueryInfo on top of
 * BaseResponse. It has no setters, so its fields are filled by reflective deserialization rather
 * than by callers.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYQueryInfo;

public class UpdateCardPreferenceResponse extends BaseResponse {

    private String type;
    private THYResultInfo resultInfo;
    private THYQueryInfo updatePaymentPreferenceInfo;

    public String getType() {
        return type;
    }

    public THYResultInfo getResultInfo() {
        return resultInfo;
    }

    public THYQueryInfo getUpdatePaymentPreferenceInfo() {
        return updatePaymentPreferenceInfo;
    }

}
