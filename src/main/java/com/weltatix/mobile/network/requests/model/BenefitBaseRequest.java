/*
 * Shared string fields for program requests: operation type, partner member id, program partner
 * code and tkMiles. It adds no getCall or getServiceMethod itself, so UpdateProgramRequest
 * supplies them.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.requests.BaseRequest;

/**
 * Base class for program's request
 */

public class BenefitBaseRequest extends BaseRequest {
    private String operationType;
    private String partnerMemberId;
    private String programPartnerCode;
    /**
     * Miles are kept as a string, so any parsing or numeric check has to happen outside this
     * class.
     */
    private String tkMiles;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getPartnerMemberId() {
        return partnerMemberId;
    }

    public void setPartnerMemberId(String partnerMemberId) {
        this.partnerMemberId = partnerMemberId;
    }

    public String getProgramPartnerCode() {
        return programPartnerCode;
    }

    public void setProgramPartnerCode(String programPartnerCode) {
        this.programPartnerCode = programPartnerCode;
    }

    public String getTkMiles() {
        return tkMiles;
    }

    public void setTkMiles(String tkMiles) {
        this.tkMiles = tkMiles;
    }
}
