/*
 * Carries a type string beside the approval code info; neither has a setter, and each stays null
 * when its JSON key is missing.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYDocApprovalCodeInfo;

public class DocApprovalCodeResponse extends BaseResponse {

    private String type;
    private THYDocApprovalCodeInfo resultInfo;

    public String getType() {
        return type;
    }

    public THYDocApprovalCodeInfo getResultInfo() {
        return resultInfo;
    }
}
