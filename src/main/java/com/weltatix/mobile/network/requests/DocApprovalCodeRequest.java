package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Asks for a one-time approval code for a document (e.g. a PNR) of a passenger; the code is sent
 * to the passenger's contact details.
 */
public class DocApprovalCodeRequest extends BaseRequest {

    private String pnr;
    private String docIssueDate;
    private String reason;
    private String reasonCode;
    private String docType;
    private String docNumber;
    private String name;
    private String lastName;

    @Override
    public Call getCall() {
        // The hash token is sent as the "t" header along with this request as the body.
        return ServiceProvider.getProvider().docApprovalCode(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.DOC_APPROVAL_CODE;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setDocIssueDate(String docIssueDate) {
        this.docIssueDate = docIssueDate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
