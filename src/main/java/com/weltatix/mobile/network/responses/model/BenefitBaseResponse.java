/*
 * Plain result for a partner benefit call holding a partner member id, an approval code, a partner
 * point count and a success flag, all read-only; it does not extend BaseResponse.
 */
package com.weltatix.mobile.network.responses.model;

public class BenefitBaseResponse {
    private String partnerMemberId;
    private String approvalCode;
    private int partnerPoints;
    private boolean success;

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getPartnerMemberId() {
        return partnerMemberId;
    }

    public int getPartnerPoints() {
        return partnerPoints;
    }

    public boolean isSuccess() {
        return success;
    }
}
